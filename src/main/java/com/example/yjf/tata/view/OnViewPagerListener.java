package com.example.yjf.tata.view;

/**
 * MyLayoutManager 整页滑动的回调
 */
public interface OnViewPagerListener {

    /** 第一页显示出来 */
    void onInitComplete();

    /** 一页滑出屏幕 */
    void onPageRelease(boolean isNext, int position);

    /** 滑动停在某一页，isBottom 表示是否最后一页 */
    void onPageSelected(int position, boolean isBottom);
}
