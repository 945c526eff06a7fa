/*
 * Shows a list of date strings, each with a check icon, and marks at most one row as chosen. The
 * owner calls setSelection with a row's position, and every row is redrawn so the old and new
 * choice both update.
 */
package com.example.yjf.tata.touristguide_and_traveller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

public class ChooseDateListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row is chosen, because adapter positions start at 0; passing -1 to setSelection
     * clears the choice.
     */
    private int selected = -1;


    //构造方法 中 传入 item布局文件
    public ChooseDateListAdapter(int resId) {
        super(resId);
    }

    //选中
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvPrice = helper.getView(R.id.tvPrice);

        tvDate.setText(item + "");

        // Each row compares its own position, so after a new selection the old row switches to the
        // unchecked icon.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_ok);
        } else {
            helper.itemView.setSelected(false);
            ivChoose.setImageResource(R.mipmap.icon_dialog_banqi_no);
        }

    }
}
