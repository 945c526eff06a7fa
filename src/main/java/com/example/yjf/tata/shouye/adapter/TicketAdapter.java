/*
 * Binds one ticket row of a package list: type, scheduled date, refund rule, list price and member
 * price, with each price prefixed by a full-width yuan sign. The list price is drawn struck
 * through, and the book button is registered so its taps reach the adapter's item-child click
 * listener.
 */
package com.example.yjf.tata.shouye.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.SpotContentTaoCanBean;

public class TicketAdapter extends BaseQuickAdapter<SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean, BaseViewHolder> {
    public TicketAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotContentTaoCanBean.DataBean.ClassListBean.TicketListBean item) {
        helper.setText(R.id.ticket_name, item.getTicket_type());
        helper.setText(R.id.ticket_info, item.getScheduled_date());
        helper.setText(R.id.ticket_tuihuan, item.getRefund_ticket());
        helper.setText(R.id.ticket_prise, "￥" + item.getBiao_price());
        helper.setText(R.id.member_prise, "￥" + item.getTicket_price());
        TextView textView = helper.getView(R.id.ticket_prise);
        // Replaces the paint's flags with strike-through alone rather than adding it to the
        // existing ones.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.btn_yuding);
    }
}
