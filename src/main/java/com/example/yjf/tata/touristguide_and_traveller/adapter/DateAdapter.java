/*
 * Shows date entries from BanQiInfoListBean.DataBean as tiles with a trimmed title and member
 * price, and highlights at most one tile by changing its text colours and background. Selection is
 * set through setSelection or setClear, both of which store the position and redraw every row.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;
import com.example.yjf.tata.touristguide_and_traveller.bean.BanQiInfoListBean;

public class DateAdapter extends BaseQuickAdapter<BanQiInfoListBean.DataBean, BaseViewHolder> {

    /**
     * Holds the chosen adapter position; -1 matches no row, so nothing is highlighted.
     */
    private int selected = -1;

    //构造方法 中 传入 item布局文件
    public DateAdapter(int resId) {
        super(resId);
    }

    //选中
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    //选中
    public void setClear(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, BanQiInfoListBean.DataBean item) {
        LinearLayout llBanQiBg = helper.getView(R.id.llBanQiBg);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        // Drops the first five characters of the title, so titles must be at least five characters
        // long or substring throws; for example "ABCDEFG" is shown as "FG".
        tvDate.setText(item.getTitle().substring(5,item.getTitle().length()) + "");
        tvPrice.setText("¥"+item.getMember_ticket_price());

        // Both branches set colours and background, so a recycled row never keeps the highlight of
        // the item it showed before.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            tvDate.setTextColor(Color.parseColor("#FF5384"));
            tvPrice.setTextColor(Color.parseColor("#FF5384"));
            llBanQiBg.setBackgroundResource(R.drawable.bg_8_banqi_choose_shape);
        } else {
            helper.itemView.setSelected(false);
            tvDate.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#333333"));
            llBanQiBg.setBackgroundResource(R.drawable.bg_8_banqi_shape);
        }

    }
}
