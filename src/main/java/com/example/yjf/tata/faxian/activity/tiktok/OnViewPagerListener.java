package com.example.yjf.tata.faxian.activity.tiktok;

/** Page events of ViewPagerLayoutManager. */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position left the screen. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position now fills the screen. */
    void onPageSelected(int position, boolean isBottom);
}
