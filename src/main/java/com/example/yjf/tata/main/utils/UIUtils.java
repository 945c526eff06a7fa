/*
 * Converts between dp and pixels using the display density.
 */
package com.example.yjf.tata.main.utils;

import android.content.Context;

import com.example.yjf.tata.utils.ScreenUtils;

/**
 * 尺寸换算
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Divides by density and adds 0.5 so the int cast rounds: 1080 px at density 2.75 gives
        // 392.7 + 0.5, which becomes 393.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（dp）
     */
    public static int getRealScreenWidthDp(Context context) {
        return px2dip(context, context.getResources().getDisplayMetrics().widthPixels);
    }
}
