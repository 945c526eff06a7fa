/*
 * Binds one ticket into a row showing its type name, optional notes, coupon, sold quantity, rules
 * and prices. Each optional text is shown only when non-empty. The type name goes into one of two
 * views chosen by the colorful field. The list price is struck through and hidden when it equals
 * the member price. Clicks on four child views are passed on to the adapter's child-click
 * listener.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.TicketListNewBean;
import com.example.yjf.tata.shouye.view.CustomTextView;
import com.example.yjf.tata.utils.BigDecimalUtils;

public class TicketListOldAdapter extends BaseQuickAdapter<TicketListNewBean.DataBean, BaseViewHolder> {
    public TicketListOldAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketListNewBean.DataBean item) {
        TextView tvBuTie = helper.getView(R.id.tvBuTie);
        TextView tvTodayNo = helper.getView(R.id.tv_today_no);
        TextView ticket_name = helper.getView(R.id.ticket_name);

        TextView tvGetMoneyTitle = helper.getView(R.id.tvGetMoneyTitle);


        TextView tvSellNum = helper.getView(R.id.tvSellNum);
        tvSellNum.setVisibility(View.VISIBLE);
        // The quantity is always shown, turned to text by joining it with an empty string.
        tvSellNum.setText("" + item.getQuantity());

        CustomTextView ticket_name_two = helper.getView(R.id.ticket_name_two);

        String service_decinfo = item.getService_decinfo();
        String service_dsj = item.getService_dsj();

        // TextUtils.isEmpty is true for both null and "", so either hides the view.
        if (!TextUtils.isEmpty(service_decinfo)) {
            tvTodayNo.setVisibility(View.VISIBLE);
            tvTodayNo.setText(service_decinfo);
        } else {
            tvTodayNo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(service_dsj)) {
            tvGetMoneyTitle.setVisibility(View.VISIBLE);
            tvGetMoneyTitle.setText(service_dsj);
        } else {
            tvGetMoneyTitle.setVisibility(View.GONE);
        }
        //颜色
        if (item.getColorful().equals("1")) {
            // When colorful equals "1", the CustomTextView carries the type name and the plain
            // TextView is hidden; any other value does the reverse, so only one of them shows.
            ticket_name_two.setVisibility(View.VISIBLE);
            ticket_name.setVisibility(View.GONE);
            helper.setText(R.id.ticket_name_two, item.getTicket_type());
        } else {
            ticket_name_two.setVisibility(View.GONE);
            helper.setText(R.id.ticket_name, item.getTicket_type());
            ticket_name.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getService_dec())) {
            helper.setVisible(R.id.tv_shuoming, false);
        } else {
            helper.setVisible(R.id.tv_shuoming, true);
            helper.setText(R.id.tv_shuoming, item.getService_dec());
        }
        helper.setText(R.id.tv_keyong, item.getUsed_after_reservation());

        helper.setText(R.id.ticket_tuihuan, item.getRefund_ticket());

        //预约时间
        helper.setText(R.id.ticket_info, item.getScheduled_date());
        helper.setText(R.id.ticket_prise, "¥" + item.getBiao_price());
        helper.setText(R.id.member_prise, "" + item.getTicket_price());
        // The member price appears twice, in member_prise and in tvHuiYuan.
        helper.setText(R.id.tvHuiYuan, item.getTicket_price());

        String coupon = item.getCoupon();
        if (!TextUtils.isEmpty(coupon)) {
            tvBuTie.setText("" + coupon);
            tvBuTie.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the coupon view's space, so the row layout does not
            // shift when there is no coupon.
            tvBuTie.setVisibility(View.INVISIBLE);
        }


        TextView ticket_prise = helper.getView(R.id.ticket_prise);
        // setFlags replaces the paint's whole flag set with strike-through rather than adding to
        // the flags already set.
        ticket_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // These four ids reach onItemChildClick with the row's position.
        helper.addOnClickListener(R.id.btn_yuding, R.id.tvBuTie, R.id.ll_ticket_name, R.id.llAll);

        // When BigDecimalUtils.compare reports 0 for the member and list prices, the
        // struck-through list price is made invisible, so only one price shows.
        if (0 == BigDecimalUtils.compare(item.getTicket_price(), item.getBiao_price())) {
            ticket_prise.setVisibility(View.INVISIBLE);
        } else {
            ticket_prise.setVisibility(View.VISIBLE);
        }

    }

}
