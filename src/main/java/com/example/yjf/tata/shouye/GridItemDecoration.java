/*
 * Reserves a gap after every item and paints the divider into it: getItemOffsets adds size()
 * pixels on the right for HORIZONTAL and at the bottom otherwise, and onDraw places the drawable
 * over that same strip for each attached child. Both read the current drawable, so setDrawable
 * changes the gap and the paint together.
 */
package com.example.yjf.tata.shouye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a line below each item (vertical lists) or to its right (horizontal lists).
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * ColorDrawable reports no intrinsic size (-1), so with this default size() falls back to a
     * 1-pixel line.
     */
    private Drawable mDivider = new ColorDrawable(0xFFEEEEEE);

    public GridItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        // A null argument is ignored and the previous drawable stays.
        if (drawable != null) {
            mDivider = drawable;
        }
    }

    private int size() {
        // Any orientation value other than HORIZONTAL is treated as vertical.
        int s = orientation == RecyclerView.HORIZONTAL ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        return s > 0 ? s : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, size(), 0);
        } else {
            outRect.set(0, 0, 0, size());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.HORIZONTAL) {
                // Example: a child with right 300, top 0 and bottom 120 and a 1-pixel divider gets
                // bounds (300, 0, 301, 120).
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size(), child.getBottom());
            } else {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size());
            }
            mDivider.draw(c);
        }
    }
}
