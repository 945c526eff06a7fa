package com.example.yjf.tata.zijia.view;

import android.content.Context;

import com.example.yjf.tata.utils.ScreenUtils;

/**
 * dp to pixel conversion for the photo grids (ScreenUtils.dip2px).
 */
public class DbTOPxUtils {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}
