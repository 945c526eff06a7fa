// Stand-in for ViewPagerIndicator (com.zhpan.indicator, zhpanvip), not served by any registry: only the members this app calls.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

/** An indicator View that keeps its options and the current page; subclasses draw it. */
public class BaseIndicatorView extends View implements IIndicator {

    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();
    private int mCurrentPosition;

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public IndicatorOptions getIndicatorOptions() {
        return mIndicatorOptions;
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options != null ? options : new IndicatorOptions();
        notifyDataChanged();
    }

    @Override
    public void notifyDataChanged() {
        if (mCurrentPosition >= getPageSize()) {
            mCurrentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return mIndicatorOptions.getPageSize();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    /**
     * Scroll progress is ignored in this stub, so the checked slider only jumps when
     * onPageSelected runs; the library's indicator moves or scales it along with the scroll
     * offset, according to the slide mode.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
