// Stand-in for ViewPagerIndicator (com.zhpan.indicator, zhpanvip), not served by any registry: only the members this app calls.
package com.zhpan.indicator.option;

import android.content.res.Resources;

/** How an indicator looks: style (0 circle, 2 dash, 4 round rect), colours, sizes and page count. */
public class IndicatorOptions {

    private int indicatorStyle;
    private int pageSize;
    private int normalSliderColor = 0x88FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    private float sliderGap;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderHeight;

    public IndicatorOptions() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        sliderGap = 8 * density;
        normalSliderWidth = 8 * density;
        checkedSliderWidth = 8 * density;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalSliderColor = normalColor;
        this.checkedSliderColor = checkedColor;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalSliderWidth = normalWidth;
        this.checkedSliderWidth = checkedWidth;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    /** The height given, else half the normal width for dash/round rect and the width for circles. */
    public float getSliderHeight() {
        if (sliderHeight > 0) {
            return sliderHeight;
        }
        return indicatorStyle == 0 ? normalSliderWidth : normalSliderWidth / 2;
    }
}
