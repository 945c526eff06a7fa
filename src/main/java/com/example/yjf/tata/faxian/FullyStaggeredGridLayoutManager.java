package com.example.yjf.tata.faxian;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid that measures all its rows when the list sits in a scrolling page with wrap_content
 * height (the auto-measure of StaggeredGridLayoutManager does the measuring).
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
