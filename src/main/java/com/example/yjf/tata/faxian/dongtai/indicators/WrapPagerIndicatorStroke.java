package com.example.yjf.tata.faxian.dongtai.indicators;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

/**
 * The rounded block behind the current tab title, filled with the colour given by setFillColor.
 */
public class WrapPagerIndicatorStroke extends WrapPagerIndicator {

    public WrapPagerIndicatorStroke(Context context) {
        super(context);
    }
}
