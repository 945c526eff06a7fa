/*
 * Converts dp to pixels using the screen density, rounding to the nearest pixel: 10dp at density
 * 2.75 gives 28.
 */
package com.example.yjf.tata.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
