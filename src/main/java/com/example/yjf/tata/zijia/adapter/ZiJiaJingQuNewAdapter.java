/*
 * Binds one place entry per row of a BaseQuickAdapter list: title, area, cover image, a price
 * block and several badges. Prices arrive as strings. The difference between ticket and member
 * price uses BigDecimal, whose subtraction is exact in decimal, and the ticket price is split at
 * its decimal point into two text views. Free and zero-priced entries hide the price block.
 * Visibility is set on each call because recycled rows keep the last visibility they were given.
 */
package com.example.yjf.tata.zijia.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.App;
import com.example.yjf.tata.R;
import com.example.yjf.tata.zijia.bean.TaTaPoiBean;

import java.math.BigDecimal;

public class ZiJiaJingQuNewAdapter extends BaseQuickAdapter<TaTaPoiBean.ContentBean,BaseViewHolder> {
    public ZiJiaJingQuNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaTaPoiBean.ContentBean item) {
        ImageView rivBg = helper.getView(R.id.riv_bg);
        TextView titleTv = helper.getView(R.id.tv_title);
        TextView distance = helper.getView(R.id.tvDistance);
        TextView tvMenPiao = helper.getView(R.id.tvMenPiao);
        TextView tvIsVip = helper.getView(R.id.tvIsVip);
        TextView tvIsHeZuo = helper.getView(R.id.tvIsHeZuo);
        TextView tvVipMoneyEnd=helper.getView(R.id.tvVipMoneyEnd);
        TextView tvVipMoney=helper.getView(R.id.tvVipMoney);
        TextView tvPriceQi=helper.getView(R.id.tvpriceqi);
        TextView tvFree=helper.getView(R.id.tvFree);
        TextView tvViPBT=helper.getView(R.id.tvViPBT);
        TextView tvCity=helper.getView(R.id.tvCity);


        LinearLayout llVipMoney=helper.getView(R.id.llVipMoney);
        RelativeLayout rlTop=helper.getView(R.id.rlTop);


        titleTv.setText("" + item.getTitle());
        distance.setText(item.getDistance() + "" + item.getArea_name());
        distance.setVisibility(View.GONE);

        String ticket_price = item.getTicket_price();
        String member_price = item.getMember_price();

        // Both prices must be numeric once non-empty, since new BigDecimal throws
        // NumberFormatException otherwise. Example: a ticket price of 30 and a member price of 25
        // give 5, which is shown in tvViPBT.
        if (!TextUtils.isEmpty(ticket_price) && !TextUtils.isEmpty(member_price)) {
            BigDecimal ticketAmount = new BigDecimal(ticket_price);
            BigDecimal memberAmount = new BigDecimal(member_price);
            BigDecimal bj = ticketAmount.subtract(memberAmount);

            // Only a pair of literal zeros hides the price and free labels; 0.0 and 0 would not
            // match here.
            if(member_price.equals("0") && ticket_price.equals("0")){
                llVipMoney.setVisibility(View.GONE);
                tvFree.setVisibility(View.GONE);
            }else{
                // The string form is compared, so only a zero with no decimals hides the tag: 10
                // minus 10 prints 0 and hides it, while 10.00 minus 10.00 prints 0.00 and shows
                // it.
                if((""+bj).equals("0")){
                    tvViPBT.setVisibility(View.GONE);
                }else{
                    tvViPBT.setVisibility(View.VISIBLE);
                    tvViPBT.setText(""+bj+"" );
                }
            }

        }
        tvCity.setText(item.getArea_name());
        // getFree must not return null here, since equals is called on it. A value of 2 shows the
        // free label in place of the price block.
        if(item.getFree().equals("2")){
            tvMenPiao.setText("");
            llVipMoney.setVisibility(View.GONE);
            tvFree.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(member_price) && "0".equals(ticket_price)){
                llVipMoney.setVisibility(View.GONE);
            }else{
                llVipMoney.setVisibility(View.VISIBLE);
            }
            tvFree.setVisibility(View.GONE);
            tvMenPiao.setText("" + item.getAdmission_ticket());
        }

        // Example: 12.5 splits at index 2 into "12." and "5", and a whole price such as 30 shows
        // "30." and "0".
        if (!TextUtils.isEmpty(item.getTicket_price())) {
            if(item.getTicket_price().contains(".")){
                String price=item.getTicket_price();
                int weizhi1 = price.indexOf('.');
                String numI = item.getTicket_price().substring(0, weizhi1);
                String numD = item.getTicket_price().substring(weizhi1+1,price.length());
                tvVipMoney.setText(numI+".");
                tvVipMoneyEnd.setText(""+numD);
            }else{
                tvVipMoney.setText(item.getTicket_price()+".");
                tvVipMoneyEnd.setText("0");
            }
        }

        if (TextUtils.isEmpty(item.getMember_price()) || "0".equals(item.getMember_price())) {
            tvVipMoney.setVisibility(View.GONE);
            tvPriceQi.setVisibility(View.GONE);
            // setFlags replaces every paint flag, so 0 also drops any others on that paint, and
            // the strike-through flag below is likewise set alone. invalidate redraws the view
            // with the new flags.
            tvMenPiao.getPaint().setFlags(0);
            tvMenPiao.invalidate();
        } else {
            tvMenPiao.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvVipMoney.setVisibility(View.VISIBLE);
            tvPriceQi.setVisibility(View.GONE);
        }
        tvMenPiao.setVisibility(View.GONE);

        if ("2".equals(item.getSpot_type())) {
            // parseColor reads the six hex digits as an opaque RGB colour.
            tvIsHeZuo.setBackgroundColor(Color.parseColor("#FF8C1A"));
            tvIsHeZuo.setText("");
            tvIsHeZuo.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getSpot_type())) {
            tvIsHeZuo.setBackgroundColor(Color.parseColor("#FF8C1A"));
            tvIsHeZuo.setText("");
            tvIsHeZuo.setVisibility(View.VISIBLE);
        } else {

            tvIsHeZuo.setVisibility(View.GONE);

        }
        tvIsHeZuo.setVisibility(View.GONE);

        if ("1".equals(item.getHyr())) {
            tvIsVip.setVisibility(View.GONE);
        } else {
            tvIsVip.setVisibility(View.GONE);
        }

        // The empty-string prefix gives Glide a non-null string even when the image field is null.
        Glide.with(App.context).load("" + item.getScenery_img()).into(rivBg);
        helper.setText(R.id.tv_butie_name, item.getVip_name());
        // BaseQuickAdapter's setGone shows the view when the flag is true and hides it otherwise,
        // so this layout appears only for kf_type 1.
        helper.setGone(R.id.layout_tingye, "1".equals(item.getKf_type()));
    }
}
