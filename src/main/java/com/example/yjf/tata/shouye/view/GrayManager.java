/*
 * Greys out a view by giving it a hardware layer whose paint carries a zero-saturation colour
 * filter; getInstance creates a single shared instance on first use.
 */
package com.example.yjf.tata.shouye.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a view and its children in grey (spots that are closed this week).
 */
public class GrayManager {

    private static GrayManager instance;

    public static GrayManager getInstance() {
        if (instance == null) {
            instance = new GrayManager();
        }
        return instance;
    }

    public void setLayerGrayType(View view) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns every colour into its grey level.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The filter applies as long as this layer type stays set, covering the view and every
        // child drawn into the layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
