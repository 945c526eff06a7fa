package com.example.yjf.tata.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片：四个角的圆角（dp）分别由 setRadius 设置，默认不带圆角
 */
public class CustomShapeImageView extends RoundImageView {

    private final float[] radii = new float[8];

    public CustomShapeImageView(Context context) {
        super(context);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置四个角的圆角（dp）
     */
    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        float d = getResources().getDisplayMetrics().density;
        radii[0] = radii[1] = leftTop * d;
        radii[2] = radii[3] = rightTop * d;
        radii[4] = radii[5] = rightBottom * d;
        radii[6] = radii[7] = leftBottom * d;
        invalidate();
    }

    @Override
    protected float[] radii(float density) {
        return radii;
    }
}
