/*
 * Grid layout manager that refuses vertical scrolling, so a RecyclerView using it hands vertical
 * drags to the scrolling parent it sits in.
 */
package com.example.yjf.tata.utils.WXHeadToast;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的网格布局：按全部条目撑开高度，不自己滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is turned off; a grid laid out horizontally can still scroll.
        return false;
    }
}
