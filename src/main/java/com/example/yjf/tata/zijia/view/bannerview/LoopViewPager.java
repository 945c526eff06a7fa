/*
 * One Runnable, posted every 3 s while the view is attached, smooth-scrolls to the next item and
 * wraps from the last item to 0. It keeps reposting even with no adapter or a single page, so an
 * adapter set later starts it moving.
 */
package com.example.yjf.tata.zijia.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A picture carousel: while on screen it moves to the next page every few seconds and starts over after the last. */
public class LoopViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int item = getCurrentItem() + 1;
                setCurrentItem(item >= getAdapter().getCount() ? 0 : item, true);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a reattach from queueing a second loop.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
