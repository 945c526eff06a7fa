/*
 * Shows the left-column category names and marks one position as checked: setCheckedPosition
 * stores it and redraws every row, and each SortHolder's bindHolder compares its own position
 * against it to choose the colours. Row clicks go through the RvHolder base to the shared
 * listener.
 */
package com.example.yjf.tata.shouye.fragment.spot;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.yjf.tata.R;

import java.util.List;

/**
 * The left column of the spot ticket page: one category name per row, the checked one highlighted.
 */
public class SortAdapter extends RvAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted before any call; a value outside the list
     * highlights no row.
     */
    private int checkedPosition;

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full refresh repaints both the old and the new checked row, where a single-item notify
        // would leave the old one highlighted.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        // The adapter's listener is handed to every holder so that each row reports its clicks to
        // the same place.
        return new SortHolder(view, viewType, listener);
    }

    private class SortHolder extends RvHolder<String> {

        private final TextView tvName;
        private final View mView;

        SortHolder(View itemView, int type, RvListener listener) {
            super(itemView, type, listener);
            this.mView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(String string, int position) {
            tvName.setText(string);
            if (position == checkedPosition) {
                mView.setBackgroundColor(Color.WHITE);
                tvName.setTextColor(Color.parseColor("#FFDC2029"));
            } else {
                mView.setBackgroundColor(Color.parseColor("#f3f3f3"));
                tvName.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
