/*
 * Shows string items as time labels and highlights one row. setSelection stores a position and
 * redraws every row. convert compares each row's adapter position with it and gives the match pink
 * text on a mipmap background, and every other row white text on dark grey.
 */
package com.example.yjf.tata.newzuji.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

public class ZuJiNewTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no bound row position, so the list starts with nothing highlighted.
     */
    private int selected = -1;

    public void setSelection(int position) {
        this.selected = position;
        // A full refresh rebinds every row, which also clears the styling on the previously
        // selected one.
        notifyDataSetChanged();
    }

    public ZuJiNewTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView viewById = helper.getView(R.id.tvTime);
        viewById.setText(item);

        // Both branches set selection, text colour and background, because recycled holders would
        // otherwise keep the previous row's styling.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            viewById.setTextColor(Color.parseColor("#FC4286"));
            viewById.setBackgroundResource(R.mipmap.new_zuji_choose_bg);
        } else {
            helper.itemView.setSelected(false);
            viewById.setTextColor(Color.parseColor("#ffffff"));
            viewById.setBackgroundColor(Color.parseColor("#383838"));
        }
    }
}
