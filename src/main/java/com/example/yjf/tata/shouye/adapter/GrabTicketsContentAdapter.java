/*
 * Binds one timed ticket slot per row: start time, total and remaining counts with a 张 suffix, and
 * an action button. The button's text and background depend on the slot's status. Taps on the
 * button go to the adapter's child-click listener.
 */
package com.example.yjf.tata.shouye.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.shouye.bean.WeekTicketListBean;

public class GrabTicketsContentAdapter extends BaseQuickAdapter<WeekTicketListBean.ListBean, BaseViewHolder> {

    public GrabTicketsContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekTicketListBean.ListBean item) {
        //时间
        helper.setText(R.id.tvTime, "" + item.getSt_time());
        //总票数
        helper.setText(R.id.tvTotal, item.getNum() + "张");
        //剩余票数
        helper.setText(R.id.tvSurplus, item.getSy_num() + "张");
        //立即抢票
        TextView tvGrabTickets = helper.getView(R.id.tvGrabTickets);
        String ticketsName = item.getTickets_status();
        // Status "1" shows the grab-now text with the first background. Any other value, including
        // null, shows the entry's own ticket name with the second background.
        if ("1".equals(ticketsName)) {
            tvGrabTickets.setText("立即抢票");
            tvGrabTickets.setBackgroundResource(R.drawable.grab_ticket_bg_shape);
        } else {
            tvGrabTickets.setText(item.getTickets_name());
            tvGrabTickets.setBackgroundResource(R.drawable.grab_ticket_bg_shape_2);
        }
        helper.addOnClickListener(R.id.tvGrabTickets);
    }
}
