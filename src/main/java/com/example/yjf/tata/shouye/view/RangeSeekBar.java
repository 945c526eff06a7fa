/*
 * Adapts the generic range seek bar to a simpler min/max listener and a step rule. setRules stores
 * the step and hands the range to the base class, snap rounds values to that step, and the
 * listener wrapper passes on only changes the base class marks as coming from the user.
 */
package com.example.yjf.tata.shouye.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 双向滑动条（年龄筛选）：setRules 设范围，拖动两个滑块回调 onRangeChanged(min, max)。
 * 同 widget.rangeseekbar.RangeSeekBar，滑块按步长取值，只在拖动时回调。
 */
public class RangeSeekBar extends com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    /**
     * Step used by snap; starts at 1 and is replaced by setRules, which never stores zero or less.
     */
    private float step = 1;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Strips the shadow layer from the inherited thumb paint before giving it a solid colour.
        thumbPaint.clearShadowLayer();
        thumbPaint.setColor(Color.parseColor("#2DB7F5"));
    }

    /**
     * @param min       最小值
     * @param max       最大值
     * @param step      步长
     * @param cellCount 刻度数（只用于显示，这里不画刻度）
     */
    public void setRules(float min, float max, float step, int cellCount) {
        // A step of zero or below falls back to 1, because snap divides by step, and with 0 every
        // value would snap to 0.
        this.step = step <= 0 ? 1 : step;
        setRange(min, max);
    }

    public void setValue(float left, float right) {
        setProgress(left, right);
    }

    /**
     * Passing null clears the base listener instead of wrapping it.
     */
    public void setOnRangeChangedListener(final OnRangeChangedListener listener) {
        setOnRangeChangedListener(listener == null ? null : new com.example.yjf.tata.widget.rangeseekbar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Changes not flagged isFromUser are dropped; the subclass itself is passed as the
                // view so listeners receive this type.
                if (isFromUser) {
                    listener.onRangeChanged(RangeSeekBar.this, leftValue, rightValue);
                }
            }

            // Touch start and stop have no counterpart in the simple interface and are ignored.
            @Override
            public void onStartTrackingTouch(com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(com.example.yjf.tata.widget.rangeseekbar.RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    @Override
    protected float radius() {
        // 9dp converted to pixels by screen density, e.g. density 3.0 gives 27px.
        return 9 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected float snap(float value) {
        // Rounds to the nearest multiple of step: with step 5, 23 gives round(4.6)=5, so 25, and
        // 22 gives round(4.4)=4, so 20.
        return Math.round(value / step) * step;
    }
}
