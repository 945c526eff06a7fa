// Stand-in for ViewPagerIndicator (com.zhpan.indicator, zhpanvip), not served by any registry: only the members this app calls.
package com.zhpan.indicator.base;

import com.zhpan.indicator.option.IndicatorOptions;

/** A page indicator a BannerViewPager drives. */
public interface IIndicator {
    IndicatorOptions getIndicatorOptions();

    void setIndicatorOptions(IndicatorOptions options);

    /** The page count (in the options) changed. */
    void notifyDataChanged();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
