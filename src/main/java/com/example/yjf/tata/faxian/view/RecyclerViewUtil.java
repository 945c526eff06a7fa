package com.example.yjf.tata.faxian.view;

import androidx.recyclerview.widget.RecyclerView;

/** Follows how far the comment list has scrolled, so the list can be moved back after typing. */
public class RecyclerViewUtil {

    private RecyclerView mRecyclerView;
    private int mScrollY;
    private final RecyclerView.OnScrollListener mListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mScrollY += dy;
        }
    };

    public void initScrollListener(RecyclerView recyclerView) {
        destroy();
        mRecyclerView = recyclerView;
        mScrollY = 0;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mListener);
        }
    }

    public int getScrollY() {
        return mScrollY;
    }

    public void destroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mListener);
            mRecyclerView = null;
        }
    }
}
