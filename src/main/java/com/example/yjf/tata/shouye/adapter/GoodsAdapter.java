/*
 * Binds goods list entries into rows showing image, name, city, market price and a member price
 * line. The member price line is shown only when the entry's type is not "1" and its member price
 * is neither empty nor "0". Both price texts are always filled, and only the member line's
 * visibility varies.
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

public class GoodsAdapter extends BaseQuickAdapter<NewGoodsListBean.ListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGoodsListBean.ListBean item) {
        RoundUpImageView ivHead = helper.getView(R.id.iv_head);
        LinearLayout llAll = helper.getView(R.id.ll_all);

        String shop_img = item.getShop_img();
        // An empty image URL loads nothing, so the view is cleared instead of keeping its last image.
        if (!TextUtils.isEmpty(shop_img)) {
            Glide.with(App.context).load(shop_img).into(ivHead);
        } else {
            Glide.with(App.context).load((String) null).into(ivHead);
        }
        helper.setText(R.id.tv_name, item.getShop_name());
        //城市
        helper.setText(R.id.tv_city, item.getCity_name());
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvVipPrice = helper.getView(R.id.tv_vip_price);
        // The member text is set before the visibility checks, so whenever the line is made
        // visible it shows this row's price, not a recycled one.
        tvVipPrice.setText("会员价 \u00A5" + item.getMember_price());
        tvPrice.setText("\u00A5" + item.getMarket_price());

        String member_price = item.getMember_price();
        if ("1".equals(item.getType())) {//类型为1时不显示会员价
            tvVipPrice.setVisibility(View.GONE);
        } else {
            // Made visible first so a view hidden for an earlier type-1 row comes back before the
            // price check decides.
            tvVipPrice.setVisibility(View.VISIBLE);

            // Only an empty or null value or the exact string "0" hides the line; a member price
            // of "0.00" still shows.
            if (TextUtils.isEmpty(member_price) || "0".equals(member_price))
                tvVipPrice.setVisibility(View.GONE);
            else
                tvVipPrice.setVisibility(View.VISIBLE);
        }

    }
}
