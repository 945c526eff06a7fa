/*
 * Draws one rounded bar per page, centred in the view, and one highlighted bar on top whose left
 * edge follows position plus offset, so it can slide between bars during a swipe. setSize and
 * transform only store values and request a redraw, and onDraw computes all geometry from them.
 */
package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the home entrance grid: one short grey line per page, the current page's line in red.
 */
public class CircleLineIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int size;
    private int position;
    private float offset;

    public CircleLineIndicator(Context context) {
        super(context);
    }

    public CircleLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSize(int size) {
        this.size = size;
        // A single page needs no indicator, so the view is GONE for a size of 0 or 1.
        setVisibility(size > 1 ? VISIBLE : GONE);
        invalidate();
    }

    /**
     * Moves the mark to page position; with smooth true it sits offset (0..1) of the way to the next page.
     */
    public void transform(boolean smooth, int position, float offset) {
        this.position = position;
        // Without smooth the mark snaps to whole positions.
        this.offset = smooth ? offset : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (size <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float w = 10 * density;
        float gap = 4 * density;
        // Capped at the view height so that a short view still fits the bar.
        float h = Math.min(getHeight(), 3 * density);
        // Example at density 2: w 20, gap 8 and size 3 give total 3*20 + 2*8 = 76 px, centred by
        // left = (width - 76) / 2.
        float total = size * w + (size - 1) * gap;
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - h) / 2;
        for (int i = 0; i < size; i++) {
            paint.setColor(0xFFDDDDDD);
            float x = left + i * (w + gap);
            rect.set(x, top, x + w, top + h);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        }
        paint.setColor(0xFFFF4A42);
        // Example: position 1 and offset 0.5 with w 20 and gap 8 put the mark at left + 42,
        // halfway between bars 1 and 2.
        float x = left + (position + offset) * (w + gap);
        rect.set(x, top, x + w, top + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
