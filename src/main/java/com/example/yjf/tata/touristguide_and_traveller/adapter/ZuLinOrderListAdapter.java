/*
 * Lists rental orders from ZuLinOrderListBean.DataBean. Each row shows the total price, order name
 * and order number, uses the first image in a comma-separated image field as the cover, and turns
 * the t_status code into a status label and colour. A tap on llAll goes to the adapter's
 * child-click listener.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.touristguide_and_traveller.bean.ZuLinOrderListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class ZuLinOrderListAdapter extends BaseQuickAdapter<ZuLinOrderListBean.DataBean, BaseViewHolder> {

    public ZuLinOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ZuLinOrderListBean.DataBean item) {
        CustomShapeImageView ivCover = helper.getView(R.id.ivCover);
        TextView tvState = helper.getView(R.id.tvState);

        helper.setText(R.id.tvType,"¥"+item.getTotal_price());
        helper.setText(R.id.tvName,item.getOrder_name()+"");
        helper.setText(R.id.tvOrderNum,"订单号:"+item.getOrder_num());

        // getImg() must not be null. Splitting "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"] and the
        // cover is "a.jpg"; an empty string splits to [""], so the size check passes and the
        // empty-string check chooses the default picture.
        List<String> stringList = Arrays.asList(item.getImg().split(","));

        // Picasso rejects an empty path, so skip loading when there is no image
        if (stringList.size() >0 && !TextUtils.isEmpty(stringList.get(0))) {
            Picasso.with(mContext).load(stringList.get(0))
                    .placeholder(R.mipmap.tata)
                    .error(R.mipmap.tata)
                    .into(ivCover);
        } else {
            // Cancelling stops a load still pending for the previous order in this recycled view
            // from replacing the default cover.
            Picasso.with(mContext).cancelRequest(ivCover);
            ivCover.setImageResource(R.mipmap.tata);
        }

        // Statuses are compared as strings; "0" to be used, "1" clothes picked up, "2" clothes
        // returned, "4" deposit refunded, and any other value, including "3" or null, is shown as
        // cancelled.
        String t_status = item.getT_status();

        if ("0".equals(t_status)) {
            tvState.setText("待使用");
            tvState.setTextColor(Color.parseColor("#0868D3"));
        } else if ("1".equals(t_status)) {
            tvState.setText("已取衣服");
            tvState.setTextColor(Color.parseColor("#0868D3"));
        }else if ("2".equals(t_status)) {
            tvState.setText("已还衣服");
            tvState.setTextColor(Color.parseColor("#FF387E"));
        }else if ("4".equals(t_status)) {
            tvState.setText("已退押金");
            tvState.setTextColor(Color.parseColor("#FF387E"));
        }else {
            tvState.setText("已取消");
            tvState.setTextColor(Color.parseColor("#868484"));
        }

        // Clicks on llAll reach the OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.llAll);
    }
}
