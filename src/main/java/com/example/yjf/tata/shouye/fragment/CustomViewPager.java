/*
 * Sets a ViewPager's height per page from heights recorded with addHeight. resetHeight picks the
 * current page and writes its recorded height into the layout params, and onMeasure forces exactly
 * that height.
 */
package com.example.yjf.tata.shouye.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CustomViewPager extends ViewPager {
    private Map<Integer, Integer> map = new HashMap<Integer, Integer>(2);
    private int currentPage;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no height is recorded for currentPage, the pager measures to height 0: after
        // addHeight(0, 800) and resetHeight(1), for example.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(map.size() > 0 && map.containsKey(currentPage) ? map.get(currentPage) : 0, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        currentPage = current;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // currentPage changes even when no height is recorded for it, but the layout params are
        // then left as they were.
        if (map.size() > 0 && map.containsKey(currentPage) ) {
            if (layoutParams == null) {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, map.get(current));
            } else {
                layoutParams.height = map.get(current);
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * A second call for the same page replaces its height, which takes effect only at the next
     * resetHeight.
     */
    public void addHeight(int current, int height) {
        map.put(current, height);
    }
}
