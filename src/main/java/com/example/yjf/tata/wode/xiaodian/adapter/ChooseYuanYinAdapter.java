/*
 * Shows a list of strings as selectable pills where at most one row, tracked by adapter position,
 * gets the highlighted background. The caller picks a row through setSelection, which redraws
 * every row.
 */
package com.example.yjf.tata.wode.xiaodian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

public class ChooseYuanYinAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int selected = -1;
    public ChooseYuanYinAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvRule = helper.getView(R.id.tv_rule);
        helper.setText(R.id.tv_rule,""+item);
        // Example: after setSelection(2) the third row gets the orange background and selected
        // state. Every other row is reset to the gray border, including recycled views.
        if(selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            tvRule.setBackgroundResource(R.drawable.orange_34_bg_shape);
        }else {
            helper.itemView.setSelected(false);
            tvRule.setBackgroundResource(R.drawable.gray_biankuang_34_shape);
        }
    }
}
