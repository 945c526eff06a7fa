/*
 * RecyclerView subclass that adds no behaviour; both constructors pass straight through to
 * RecyclerView.
 */
package com.example.yjf.tata.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表（外层滚动时作为普通 RecyclerView 使用）
 */
public class ScrollCallbackRecyclerView extends RecyclerView {

    public ScrollCallbackRecyclerView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one used when the view is inflated from XML.
     */
    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
