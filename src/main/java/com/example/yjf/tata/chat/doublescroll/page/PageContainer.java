package com.example.yjf.tata.chat.doublescroll.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds two pages, one above the other, and shows one at a time: the first (top) page, or after
 * scrollToBottom the second one until backToTop.
 */
public class PageContainer extends FrameLayout {

    private PageBehavior.OnPageChanged onPageChanged;

    public PageContainer(Context context) {
        super(context);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(0);
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    public void scrollToBottom() {
        show(1);
        if (onPageChanged != null) {
            onPageChanged.toBottom();
        }
    }

    public void backToTop() {
        show(0);
        if (onPageChanged != null) {
            onPageChanged.toTop();
        }
    }

    private void show(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }
}
