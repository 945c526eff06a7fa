package com.example.yjf.tata.view;

/**
 * MyLayoutManager 整页滑动的回调（第一页显示出来、一页滑出屏幕、停在某一页），与 ViewPagerLayoutManager 的相同
 */
public interface OnViewPagerListener extends com.example.yjf.tata.faxian.activity.tiktok.OnViewPagerListener {
}
