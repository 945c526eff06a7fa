/*
 * Draws a grey track, a colored segment between two white circular thumbs, and maps between values
 * and x positions, with the thumb radius as an inset at both ends. A touch-down picks the thumb to
 * move by nearness. Moves then update that thumb without letting it cross the other, and the
 * listener hears each step. setProgress and setRange clamp the values so that min <= left <= right
 * <= max when min <= max. Subclasses can change the thumb size and snapping through radius and
 * snap.
 */
package com.example.yjf.tata.widget.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双向滑动条：在 [min, max] 之间选一个区间，拖动左右两个滑块。
 */
public class RangeSeekBar extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0, maxValue = 100;
    private float leftValue = 0, rightValue = 100;
    /**
     * Set on ACTION_DOWN and kept for the rest of the gesture, so a drag never switches thumbs
     * midway.
     */
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(3 * d);
        rangePaint.setColor(Color.parseColor("#2DB7F5"));
        rangePaint.setStrokeWidth(3 * d);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * d, 0, 0, Color.GRAY);
        setMinimumHeight((int) (30 * d));
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        // Reapplies the current values so they are clamped into the new range; for example, with
        // left 20 and right 80, setRange(30, 60) gives 30 and 60.
        setProgress(leftValue, rightValue);
    }

    public void setProgress(float left, float right) {
        leftValue = Math.max(minValue, Math.min(left, maxValue));
        // Right is clamped against the new left, so left never exceeds right; for example,
        // setProgress(70, 40) gives 70 and 70.
        rightValue = Math.max(leftValue, Math.min(right, maxValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    protected float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float r = radius();
        // The track runs from x = r to width - r. For example, with width 220, r 10 and range
        // 0..100, value 50 sits at 10 + 200 * 0.5 = 110.
        return r + (getWidth() - 2 * r) * (value - minValue) / (maxValue - minValue);
    }

    private float valueOf(float x) {
        float r = radius();
        // The inverse of xOf. The width is floored at 1 so an unmeasured or tiny view can't divide
        // by zero, and p is clamped to 0..1 so touches past the ends give min or max before
        // snapping.
        float p = (x - r) / Math.max(1, getWidth() - 2 * r);
        return snap(minValue + Math.max(0, Math.min(1, p)) * (maxValue - minValue));
    }

    /** The value a thumb settles on when dragged to value (any value here). */
    protected float snap(float value) {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The full grey track is drawn first, so the colored range segment covers it.
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, linePaint);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, rangePaint);
        canvas.drawCircle(xOf(leftValue), cy, radius(), thumbPaint);
        canvas.drawCircle(xOf(rightValue), cy, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converted once before the switch, so every action uses the same clamped, snapped value.
        float value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(value - leftValue), dr = Math.abs(value - rightValue);
                // The nearer thumb wins. On a tie with the thumbs apart (a touch exactly midway),
                // the left thumb moves. When both thumbs sit on one value, a touch below them, or
                // both thumbs at max, picks left; otherwise right, so stacked thumbs can still be
                // pulled apart.
                draggingLeft = dl < dr || (dl == dr && (leftValue != rightValue
                        || value < leftValue || rightValue >= maxValue));
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Each thumb stops at the other's position rather than passing it; for
                    // example, dragging left to 90 with right at 60 leaves left at 60.
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, leftValue, rightValue, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                break;
            default:
                break;
        }
        // Returns true for every event, so this view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}
