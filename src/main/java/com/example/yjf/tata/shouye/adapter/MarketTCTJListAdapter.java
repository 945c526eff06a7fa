/*
 * Binds specialty-product rows: the shop image, an optional category tag, the name, and the market
 * price split across two text views so the decimals can be styled apart from the whole part. A
 * subsidy badge is shown when the market price and member price differ, judged from the string
 * that BigDecimalUtils.jian returns.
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

public class MarketTCTJListAdapter extends BaseQuickAdapter<TeChanListBean.DataBean, BaseViewHolder> {
    public MarketTCTJListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeChanListBean.DataBean item) {
        CustomShapeImageView iv_head = helper.getView(R.id.iv_head);
        RelativeLayout rlTop = helper.getView(R.id.rlTop);
        TextView tv_city = helper.getView(R.id.tv_city);
        TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
        TextView tvVipMoneyEnd = helper.getView(R.id.tvVipMoneyEnd);
        TextView tvViPBT = helper.getView(R.id.tvViPBT);

        String shop_img = item.getShop_img();

        if (!TextUtils.isEmpty(shop_img)) {
            Glide.with(App.context).load(shop_img).into(iv_head);
        } else {
            // Loading null still goes through Glide, so a recycled view's previous image is
            // replaced rather than kept.
            Glide.with(App.context).load((String) null).into(iv_head);
        }

        String class_name = item.getClass_name();

        // The tag is hidden when the class name is empty or equals "其他".
        if (!TextUtils.isEmpty(class_name)&&!class_name.equals("其他")){
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setText(class_name);
        }else{
            tv_city.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name,item.getShop_name());

        if(!TextUtils.isEmpty(item.getMarket_price())){
            // E.g. "12.50" gives dotIndex 2, so the first view shows "12." and the second shows
            // "50".
            if (item.getMarket_price().contains(".")){
                String price = item.getMarket_price();
                int dotIndex = price.indexOf('.');
                String integerPart = price.substring(0, dotIndex);
                String decimalPart = price.substring(dotIndex + 1, price.length());
                tv_vip_price.setText(integerPart+".");
                tvVipMoneyEnd.setText(""+decimalPart);
            }else{
                // A price without a dot, e.g. "12", shows as "12." followed by "0".
                tv_vip_price.setText(item.getMarket_price()+".");
                tvVipMoneyEnd.setText("0");
            }
            String jian = BigDecimalUtils.jian(item.getMarket_price(), item.getMember_price());
            // Only these three spellings of zero hide the badge; any other result string, e.g.
            // "0.000", shows it.
            if(jian.equals("0")||jian.equals("0.0")||jian.equals("0.00")){
                tvViPBT.setVisibility(View.GONE);
            }else{
                tvViPBT.setVisibility(View.VISIBLE);
            }
        }else{
            // An empty price clears both text views and hides the badge, so a recycled row never
            // keeps old values.
            tv_vip_price.setText("");
            tvVipMoneyEnd.setText("");
            tvViPBT.setVisibility(View.GONE);
        }

    }
}
