/*
 * Binds goods entries for a collection list into rows with image, name, city, market price and a
 * member price line. Whether the member line shows depends only on the member price string, with
 * no check of the entry's type.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.NewGoodsListBean;
import com.example.yjf.tata.shouye.view.RoundUpImageView;

public class GoodsCollectAdapter extends BaseQuickAdapter<NewGoodsListBean.ListBean, BaseViewHolder> {

    public GoodsCollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsListBean.ListBean item) {
        RoundUpImageView ivHead = helper.getView(R.id.iv_head);
        LinearLayout llAll = helper.getView(R.id.ll_all);

        String shop_img = item.getShop_img();
        // An empty image URL cancels any pending load and clears the recycled view.
        if (!TextUtils.isEmpty(shop_img))
            Glide.with(App.context).load(shop_img).into(ivHead);
        else
            Glide.with(App.context).load((String) null).into(ivHead);
        helper.setText(R.id.tv_name, item.getShop_name());
        //城市
        helper.setText(R.id.tv_city, item.getCity_name());
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvVipPrice = helper.getView(R.id.tv_vip_price);
        // The member price text is set even when the line is then hidden, so a row made visible
        // later never shows a previous row's price.
        tvVipPrice.setText("会员价\u00A5" + item.getMember_price() );
        tvPrice.setText("\u00A5"+ item.getMarket_price());

        String member_price = item.getMember_price();
        // Only an empty or null value or the exact string "0" hides the line; "0.0" or "0.00"
        // keeps it visible.
        if (TextUtils.isEmpty(member_price) || "0".equals(member_price))
            tvVipPrice.setVisibility(View.GONE);
        else
            tvVipPrice.setVisibility(View.VISIBLE);

    }
}
