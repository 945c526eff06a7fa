/*
 * Clips an ImageView's drawing to a rounded rectangle. onDraw rebuilds a path from the view's
 * current size and the radii hook, clips the canvas to it, lets ImageView draw inside the clip,
 * then restores the canvas.
 */
package com.example.yjf.tata.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with all four corners rounded by 6dp.
 */
public class RoundImageView extends ImageView {

    /**
     * Reused on every draw so onDraw allocates no Path or RectF; both are overwritten before each
     * use.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The x/y radii of the four corners (top-left, top-right, bottom-right, bottom-left): 6dp each. */
    protected float[] radii(float density) {
        // Eight values because addRoundRect takes an x and y radius per corner; at density 3.0
        // each is 18 px.
        float r = 6 * density;
        return new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds come from the current width and height, so a resize is picked up on the next
        // draw.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii(getResources().getDisplayMetrics().density), Path.Direction.CW);
        // The save/restore pair keeps the clip from leaking to whatever draws on this canvas after
        // the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
