/*
 * Scales each ViewPager page by its distance from the centre, so the current page shows at full
 * size and its neighbours shrink toward 90% and shift slightly inward.
 */
package com.example.yjf.tata.wode.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 屏幕切换动画
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.90f;
    private static final float MAX_SCALE = 1f;
    @Override
    public void transformPage(View page, float position) {
        if (position <=MAX_SCALE) {
            // The scale falls linearly from 1 at position 0 to 0.9 at position ±1. For example,
            // position 0.5 gives 0.9 + 0.5 × 0.1 = 0.95.
            float scaleFactor = MIN_SCALE+(1-Math.abs(position))*(MAX_SCALE-MIN_SCALE);
            page.setScaleX(scaleFactor);
            if (position>0){
                // This shifts the page about 2 pixels toward the centre: left for pages on the
                // right, right for pages on the left.
                page.setTranslationX(-scaleFactor*2);
            }else if (position<0){
                page.setTranslationX(scaleFactor*2);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }
}
