package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双向滑动条（年龄筛选）：setRules 设范围，拖动两个滑块回调 onRangeChanged(min, max)。
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, step = 1;
    private float left = 0, right = 100;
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
        thumbPaint.setColor(Color.parseColor("#2DB7F5"));
        setMinimumHeight((int) (30 * d));
    }

    /**
     * @param min       最小值
     * @param max       最大值
     * @param step      步长
     * @param cellCount 刻度数（只用于显示，这里不画刻度）
     */
    public void setRules(float min, float max, float step, int cellCount) {
        this.min = min;
        this.max = max;
        this.step = step <= 0 ? 1 : step;
        setValue(left, right);
    }

    public void setValue(float left, float right) {
        this.left = Math.max(min, Math.min(left, max));
        this.right = Math.max(this.left, Math.min(right, max));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 9 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float v) {
        return radius() + (getWidth() - 2 * radius()) * (v - min) / (max - min);
    }

    private float valueOf(float x) {
        float p = (x - radius()) / Math.max(1, getWidth() - 2 * radius());
        float v = min + Math.max(0, Math.min(1, p)) * (max - min);
        return Math.round(v / step) * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, linePaint);
        canvas.drawLine(xOf(left), cy, xOf(right), cy, rangePaint);
        canvas.drawCircle(xOf(left), cy, radius(), thumbPaint);
        canvas.drawCircle(xOf(right), cy, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float v = valueOf(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingLeft = Math.abs(v - left) <= Math.abs(v - right);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (draggingLeft) {
                left = Math.min(v, right);
            } else {
                right = Math.max(v, left);
            }
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, left, right);
            }
        }
        return true;
    }
}
