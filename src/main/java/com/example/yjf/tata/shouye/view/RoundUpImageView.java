package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.yjf.tata.base.view.RoundImageView;

/**
 * An ImageView with its two top corners rounded (cover pictures on top of a card).
 */
public class RoundUpImageView extends RoundImageView {

    public RoundUpImageView(Context context) {
        super(context);
    }

    public RoundUpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundUpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 8dp on the two top corners, square at the bottom. */
    @Override
    protected float[] radii(float density) {
        float r = 8 * density;
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }
}
