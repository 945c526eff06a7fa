package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with its two top corners rounded (cover pictures on top of a card).
 */
public class RoundUpImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundUpImageView(Context context) {
        super(context);
    }

    public RoundUpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundUpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 8 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
