/*
 * Binds list rows of plain strings and shows a rank badge only on the first three adapter
 * positions; the string item itself is not written to any view.
 */
package com.example.yjf.tata.shouye.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yjf.tata.R;

public class MarketWenChuangListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MarketWenChuangListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvNum = helper.getView(R.id.tvNum);
        int position = helper.getAdapterPosition();
        // The rank comes from the holder's position, not the item. Position 0 shows "TOP\n1" and
        // position 2 shows "TOP\n3". From position 3 on, the badge is removed from the layout.
        if (position < 3) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("TOP\n" + (position + 1));
        } else {
            tvNum.setVisibility(View.GONE);
        }

    }
}
