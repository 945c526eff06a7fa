package com.example.yjf.tata.faxian.dongtai.indicators;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title with the given horizontal padding (dp) on each side, so the wrap indicator behind it
 * gets room around the text.
 */
public class SimplePagerTitleViewWithPadding extends SimplePagerTitleView {

    public SimplePagerTitleViewWithPadding(Context context, int paddingDp) {
        super(context);
        int padding = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
