/*
 * Custom-drawn step marker. Setters store the step's flags and label, and onDraw paints the two
 * connecting lines, the dot and the label from them. Its width is a fixed share of the screen,
 * whatever the parent offers, and its height is a fixed 56dp.
 */
package com.example.yjf.tata.wode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of the shop-application progress bar: a dot with the step's name under it and the
 * line halves to the previous and next steps. Done parts are orange, the rest grey; the step takes
 * 1/stepCount of the screen width.
 */
public class AuditProgressView extends View {

    private static final int DONE = Color.parseColor("#FF6D00");
    private static final int TODO = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount = 1;
    private boolean isCurrentComplete;
    private boolean isNextComplete;
    private boolean isFirstStep;
    private boolean isLastStep;
    private String text = "";

    public AuditProgressView(Context context) {
        super(context);
    }

    public AuditProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStepCount(int stepCount) {
        // Clamped to at least 1 so that onMeasure never divides by zero. A new count changes the
        // width, hence requestLayout rather than invalidate.
        this.stepCount = Math.max(1, stepCount);
        requestLayout();
    }

    public void setIsCurrentComplete(boolean isCurrentComplete) {
        this.isCurrentComplete = isCurrentComplete;
        invalidate();
    }

    public void setIsNextComplete(boolean isNextComplete) {
        this.isNextComplete = isNextComplete;
        invalidate();
    }

    public void setIsFirstStep(boolean isFirstStep) {
        this.isFirstStep = isFirstStep;
        invalidate();
    }

    public void setIsLastStep(boolean isLastStep) {
        this.isLastStep = isLastStep;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. Example: a 1080-pixel-wide screen with stepCount
        // 4 gives each step 270 pixels.
        int width = getResources().getDisplayMetrics().widthPixels / stepCount;
        setMeasuredDimension(width, (int) dp(56));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        // The dot centre sits 16dp down. At density 2 that is 32px with a 12px radius, and the
        // label baseline lands at 32 + 12 + 36 = 80px inside the 112px height.
        float cy = dp(16);
        float r = dp(6);
        paint.setStrokeWidth(dp(2));
        // The left line takes the current step's colour and the right line the next step's. A
        // finished step followed by an unfinished one therefore draws done on the left and grey on
        // the right.
        if (!isFirstStep) {
            paint.setColor(isCurrentComplete ? DONE : TODO);
            canvas.drawLine(0, cy, cx - r, cy, paint);
        }
        if (!isLastStep) {
            paint.setColor(isNextComplete ? DONE : TODO);
            canvas.drawLine(cx + r, cy, getWidth(), cy, paint);
        }
        paint.setColor(isCurrentComplete ? DONE : TODO);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(isCurrentComplete ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy + r + dp(18), paint);
    }
}
