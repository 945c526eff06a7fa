/*
 * Serves a fixed list of prebuilt views as ViewPager pages: instantiateItem adds the view at the
 * position to the container and returns that view as the page key, and destroyItem removes it
 * again.
 */
package com.example.yjf.tata.shouye.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the home entrance grid: one ready-made view per page.
 */
public class CageGoryViewPagerAdapter extends PagerAdapter {

    private final List<View> mViewList;

    public CageGoryViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // The same view instance is used every time, so destroyItem must remove it before it can
        // be added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
