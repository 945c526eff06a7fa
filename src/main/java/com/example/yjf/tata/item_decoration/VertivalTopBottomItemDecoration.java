/*
 * Adds vertical gaps to a list or grid, taking each item's row as its adapter position divided by
 * spanCount; with spanCount 2, position 3 is row 1. With includeEdge, each row gets spacing below
 * it and row 0 also gets spacing above. Without it, every row after the first gets spacing above.
 */
package com.example.yjf.tata.item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直列表的上下间距：每行之间留 spacing，includeEdge 为 true 时第一行上方和最后一行下方也留。
 */
public class VertivalTopBottomItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public VertivalTopBottomItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, report -1 and get no
        // offset.
        if (position < 0) {
            return;
        }
        int row = position / spanCount;
        if (includeEdge) {
            if (row == 0) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else if (row > 0) {
            outRect.top = spacing;
        }
    }
}
