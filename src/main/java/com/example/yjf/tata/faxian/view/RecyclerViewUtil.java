package com.example.yjf.tata.faxian.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Attached to the comment list of a video sheet while it is open. No screen reads how far the list
 * has scrolled, so it keeps nothing.
 */
public class RecyclerViewUtil {

    public void initScrollListener(RecyclerView recyclerView) {
    }

    public void destroy() {
    }
}
