/*
 * Switches a tab title between its normal and selected color at the halfway point of a swipe,
 * without blending the two.
 */
package com.example.yjf.tata.wode.title;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：滑过一半时在普通色和选中色之间翻转
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * Threshold for the switch. Leaving at 0.6 turns the old tab normal, while entering at 0.4
     * keeps the new tab normal.
     */
    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= mChangePercent ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= mChangePercent ? mSelectedColor : mNormalColor);
    }
}
