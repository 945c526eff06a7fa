package com.example.yjf.tata.zijia.view;

import android.content.Context;

/**
 * dp to pixel conversion for the photo grids.
 */
public class DbTOPxUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
