/*
 * Page-at-a-time layout manager that is ViewPagerLayoutManager with an added reverseLayout flag.
 */
package com.example.yjf.tata.view;

import android.content.Context;

import com.example.yjf.tata.faxian.activity.tiktok.ViewPagerLayoutManager;

/**
 * 整页滑动的列表（抖音式视频）：即 ViewPagerLayoutManager，每次停在一页，并回调 OnViewPagerListener。
 */
public class MyLayoutManager extends ViewPagerLayoutManager {

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation);
        // The parent constructor takes only context and orientation, so reverse order is applied
        // afterwards.
        setReverseLayout(reverseLayout);
    }
}
