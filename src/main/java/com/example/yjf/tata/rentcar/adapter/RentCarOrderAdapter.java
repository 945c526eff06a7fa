/*
 * Binds rental car orders to rows with car info, cover image, pickup and return times, a day count
 * and a status label. The label's text and color follow the order's status code, and taps on the
 * row container go to the adapter's child click listener.
 */
package com.example.yjf.tata.rentcar.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.rentcar.bean.RentCarOrderListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class RentCarOrderAdapter extends BaseQuickAdapter<RentCarOrderListBean.DataBean, BaseViewHolder> {
    public RentCarOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCarOrderListBean.DataBean item) {
        CustomShapeImageView riv = helper.getView(R.id.ivCover);
        TextView tvState = helper.getView(R.id.tvState);
        helper.setText(R.id.tvType,""+item.getCar_info());

        String img = item.getImg();
        // A null img is treated as empty. An empty value or one with a leading comma such as
        // ",b.jpg" yields an empty first entry, which the check below skips, so no image is
        // requested.
        List<String> images = Arrays.asList((img == null ? "" : img).split(","));
        if(images.size() > 0 && !TextUtils.isEmpty(images.get(0))){
            Picasso.with(mContext)
                    .load(images.get(0))
                    .placeholder(R.mipmap.tata)
                    .error(R.mipmap.tata)
                    .into(riv);
        }
        helper.setText(R.id.tvStartTime,""+item.getQc_time());
        helper.setText(R.id.tvEndTime,""+item.getHc_time());
        // A user_num of 3 shows "共 3 天", a total of 3 days.
        helper.setText(R.id.tvTotalDays,"共 " + item.getUser_num() +" 天");

        String status = item.getT_status();
        // Codes "0" (awaiting pickup) and "1" (awaiting return) share one color, and "2"
        // (completed) has another. Any other value, null included, is shown as refunded.
        if("0".equals(status)){
            tvState.setText("待取车");
            tvState.setTextColor(Color.parseColor("#0868D3"));
        }else if("1".equals(status)){
            tvState.setText("待还车");
            tvState.setTextColor(Color.parseColor("#0868D3"));
        }else if("2".equals(status)){
            tvState.setText("已完成");
            tvState.setTextColor(Color.parseColor("#FF387E"));
        }else{
            tvState.setText("已退款");
            tvState.setTextColor(Color.parseColor("#868484"));
        }
        helper.addOnClickListener(R.id.llAll);
    }
}
