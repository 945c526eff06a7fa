/*
 * Binds local-product shop beans to list rows: shop image, a category label, the shop name, and a
 * market price split at the decimal point across two text views. A badge's visibility depends on
 * the string that BigDecimalUtils.jian returns for the market and member prices. Images go through
 * Glide with the application context.
 */
package com.example.yjf.tata.shouye.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.base.view.CustomShapeImageView;
import com.example.yjf.tata.shouye.bean.TeChanListBean;
import com.example.yjf.tata.utils.BigDecimalUtils;

public class NationGoodsListAdapter extends BaseQuickAdapter<TeChanListBean.DataBean, BaseViewHolder> {
    public NationGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeChanListBean.DataBean item) {
        CustomShapeImageView ivHead = helper.getView(R.id.iv_head);
        RelativeLayout rlTop = helper.getView(R.id.rlTop);
        TextView tvCity = (TextView) helper.getView(R.id.tv_city);
        TextView tvVipPrice = (TextView) helper.getView(R.id.tv_vip_price);
        TextView tvVipMoneyEnd = (TextView) helper.getView(R.id.tvVipMoneyEnd);
        TextView tvViPBT = (TextView) helper.getView(R.id.tvViPBT);
        String icon = item.getShop_img();
        if (!TextUtils.isEmpty(icon)) {
            // Glide's into() replaces any request already attached to the view, so a recycled row
            // starts loading this shop's image.
            Glide.with(App.context).load(icon).into(ivHead);
        } else {
            // Loading a null model still goes through Glide, so an older shop image on a recycled
            // view is not left in place.
            Glide.with(App.context).load((String) null).into(ivHead);
        }
        String class_name = item.getClass_name();
        // The category label is hidden when it is null, empty or exactly "其他"; any other name is
        // shown as is.
        if (!TextUtils.isEmpty(class_name) && !class_name.equals("其他")) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(class_name);
        } else {
            tvCity.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getShop_name());
        // Without a market price, the price views are cleared and the badge is hidden in this bind.
        if (!TextUtils.isEmpty(item.getMarket_price())) {
            //设置会员价格
            if (item.getMarket_price().contains(".")) {
                // The split happens at the first dot. "12.50" shows "12." then "50", and "12."
                // shows "12." then an empty string.
                String market_price = item.getMarket_price();
                int index = market_price.indexOf('.');
                //小数点前面
                String start = market_price.substring(0, index);
                //小数点后面
                String end = market_price.substring(index + 1, market_price.length());
                tvVipPrice.setText(start + ".");
                tvVipMoneyEnd.setText("" + end);
            } else {
                //没有点 只有整数
                tvVipPrice.setText(item.getMarket_price() + ".");
                // An integer price such as "12" reads as "12." followed by "0", so both views are
                // always filled.
                tvVipMoneyEnd.setText("0");
            }
            //设置会员价和市场价 后面的叉叉
            String jian = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());
            // The badge is hidden only when the returned text is exactly "0", "0.0" or "0.00". Any
            // other string, e.g. "-1.00" or "0.000", shows it.
            if (jian.equals("0") || jian.equals("0.0") || jian.equals("0.00")) {
                tvViPBT.setVisibility(View.GONE);
            } else {
                tvViPBT.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing both texts keeps a recycled row from showing the previous shop's price.
            tvVipPrice.setText("");
            tvVipMoneyEnd.setText("");
            tvViPBT.setVisibility(View.GONE);
        }
    }
}
