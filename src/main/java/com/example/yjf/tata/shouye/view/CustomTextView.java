/*
 * Sets a horizontal gradient shader on the text paint whenever the width changes, so the gradient
 * always spans the current width.
 */
package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is painted in a warm colour gradient (the "colorful" ticket names).
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width would make a degenerate gradient, so it is skipped until the view has a
        // real size.
        if (w > 0) {
            // CLAMP keeps the end colours beyond either edge; the shader stays on the paint until
            // the next size change.
            getPaint().setShader(new LinearGradient(0, 0, w, 0, 0xFFFF4A42, 0xFFFF9B22, Shader.TileMode.CLAMP));
        }
    }
}
