/*
 * Binds one ticket into a package row: type, booking date, refund rule, a struck-through list
 * price and a member price, both with a ￥ prefix. Only btn_yuding is registered for child clicks,
 * so booking is left to the adapter's child-click listener.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.TicketInfoNewWangBean;

public class TicketTaoCanAdapter extends BaseQuickAdapter<TicketInfoNewWangBean.DataBean, BaseViewHolder> {


    public TicketTaoCanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketInfoNewWangBean.DataBean item) {
        helper.setText(R.id.ticket_name, item.getTicket_type());
        helper.setText(R.id.ticket_info, item.getScheduled_date());
        helper.setText(R.id.ticket_tuihuan, item.getRefund_ticket());
        helper.setText(R.id.ticket_prise, "￥" + item.getBiao_price());
        helper.setText(R.id.member_prise, "￥" + item.getTicket_price());
        TextView ticket_prise = helper.getView(R.id.ticket_prise);
        // setFlags sets strike-through as the only paint flag on the list price.
        ticket_prise.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.btn_yuding);
    }
}
