/*
 * Binds rental car listings to rows: cover image, title, member ticket price, shop name and a spec
 * line. Taps on the row container go to the adapter's child click listener.
 */
package com.example.yjf.tata.rentcar.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.rentcar.bean.RentCarListBean;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class RentCarAdapter extends BaseQuickAdapter<RentCarListBean.DataBean, BaseViewHolder> {
    public RentCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCarListBean.DataBean item) {
        CustomShapeImageView riv = helper.getView(R.id.riv_bg);
        if(!TextUtils.isEmpty(item.getImg())){
            // The img field holds comma-separated URLs, and only the first is loaded:
            // "a.jpg,b.jpg" loads "a.jpg". The tata image shows while loading and on failure.
            List<String> images = Arrays.asList(item.getImg().split(","));
            if(images.size() > 0){

                Picasso.with(mContext)
                        .load(images.get(0))
                        .placeholder(R.mipmap.tata)
                        .error(R.mipmap.tata)
                        .into(riv);
            }
        }
        helper.setText(R.id.tv_title,""+item.getTitle());
        helper.setText(R.id.tvVipMoney,""+item.getMember_ticket_price());
        helper.setText(R.id.tv_shop_name,""+item.getShop_name());
        // Joins three specs with hyphens, so displacement 1.5L, seat 5 and transmission auto give
        // "1.5L-5-auto".
        helper.setText(R.id.tvContent,item.getDisplacement()+"-"+item.getSeat()+"-"+item.getTransmission());
        helper.addOnClickListener(R.id.llAll);
    }
}
