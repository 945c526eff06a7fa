/*
 * Lists lease time options from LeaseTimeListBean.DataBean, showing each name and price with a
 * check icon, and marks at most one row as chosen. The owner calls setSelection with a row's
 * position and every row is redrawn.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.LeaseTimeListBean;

public class ChooseTimeListAdapter extends BaseQuickAdapter<LeaseTimeListBean.DataBean, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, since adapter positions start at 0; setSelection(-1) clears the
     * choice.
     */
    private int selected = -1;


    //构造方法 中 传入 item布局文件
    public ChooseTimeListAdapter(int resId) {
        super(resId);
    }

    //选中
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, LeaseTimeListBean.DataBean item) {
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        tvDate.setText(item.getName() + "");
        // The price is appended to the yuan sign as text; for example a ticket price of 20 shows
        // as ¥20.
        tvPrice.setText("¥"+item.getTicket_price());

        // Only the row whose position equals selected gets the checked icon and selected state.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_ok);
        } else {
            helper.itemView.setSelected(false);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_no);
        }

    }
}
