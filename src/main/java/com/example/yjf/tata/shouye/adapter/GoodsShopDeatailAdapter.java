/*
 * Binds a shop's goods into cards whose price is split into an integer part and a separate decimal
 * part. An optional coupon label shows the value computed from the market and member prices. The
 * first row's top area is forced to 400 pixels tall, and other rows get back the layout params
 * their view had before any resizing, kept in a view tag. The category label is hidden when empty
 * or equal to 其他.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.utils.BigDecimalUtils;
import com.example.yjf.tata.wode.xiaodian.bean.DianPuXiangQingBean;

public class GoodsShopDeatailAdapter extends BaseQuickAdapter<DianPuXiangQingBean.ListBean, BaseViewHolder> {

    public GoodsShopDeatailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianPuXiangQingBean.ListBean item) {
        CustomShapeImageView ivHead = helper.getView(R.id.iv_head);
        RelativeLayout rlTop = helper.getView(R.id.rlTop);

        TextView tvCity = helper.getView(R.id.tv_city);
        TextView tvVipPrice = helper.getView(R.id.tv_vip_price);//价格整数部分
        TextView tvVipMoneyEnd = helper.getView(R.id.tvVipMoneyEnd);//价格小数部分
        TextView tvViPBT = helper.getView(R.id.tvViPBT);//领券立减

        String shop_img = item.getShop_img();
        if (!TextUtils.isEmpty(shop_img)) {
            Glide.with(App.context).load(shop_img).into(ivHead);
        } else {
            Glide.with(App.context).load((String) null).into(ivHead);
        }

        // The original layout params are stored in the view's own tag on its first bind, before
        // any resizing, so a recycled view that once served row 0 can be restored to its inflated
        // size.
        if (rlTop.getTag(R.id.rlTop) == null) {
            rlTop.setTag(R.id.rlTop, rlTop.getLayoutParams());
        }
        if (helper.getPosition() == 0) {
            // 400 is in raw pixels, since the value goes straight into the layout params.
            rlTop.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 400));
        } else {
            rlTop.setLayoutParams((ViewGroup.LayoutParams) rlTop.getTag(R.id.rlTop));
        }

        //分类
        String class_name = item.getClass_name();
        if (!TextUtils.isEmpty(class_name) && !class_name.equals("其他")) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(class_name);
        } else {
            tvCity.setVisibility(View.GONE);
        }

        //goodName
        helper.setText(R.id.tv_name, item.getShop_name());

        // When the market price is empty, the price views are cleared and the coupon label is
        // hidden for this row.
        if (!TextUtils.isEmpty(item.getMarket_price())){

            // A price with a dot is split at the first dot: "12.50" shows "12." and "50". Without
            // a dot, "30" shows "30." and "0".
            if (item.getMarket_price().contains(".")){

                String market_price = item.getMarket_price();
                int dotIndex = market_price.indexOf('.');
                String integerPart = market_price.substring(0, dotIndex);
                String decimalPart = market_price.substring(dotIndex + 1, market_price.length());
                tvVipPrice.setText(integerPart + ".");
                tvVipMoneyEnd.setText(""+decimalPart);

            }else {
                tvVipPrice.setText(item.getMarket_price() +  "."  );
                tvVipMoneyEnd.setText("0");
            }


        // BigDecimalUtils.jian is given the market and member prices, and its string result is
        // checked against the zero spellings "0", "0.0" and "0.00". Any other result shows the
        // label; a result of 5 shows 领券立减¥5.
        String bt = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());

        if (bt.equals("0") || bt.equals("0.0") || bt.equals("0.00")) {
            tvViPBT.setVisibility(View.GONE);
        } else {
            tvViPBT.setVisibility(View.VISIBLE);
            tvViPBT.setText("领券立减" + "¥"+bt);
        }
        } else {
            // Both price views are cleared so a recycled card does not keep the previous row's
            // price.
            tvVipPrice.setText("");
            tvVipMoneyEnd.setText("");
            tvViPBT.setVisibility(View.GONE);
        }
    }
}
