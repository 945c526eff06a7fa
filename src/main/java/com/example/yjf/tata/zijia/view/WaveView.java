/*
 * A tick Runnable reposts itself every 16 ms while running is set, advancing phase and
 * invalidating. onDraw then strokes a sine path across the width. The setters only store values
 * that the next frame reads.
 */
package com.example.yjf.tata.zijia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moving sound line shown while a voice note plays: a sine wave whose height follows the
 * volume (0-100) and sensibility, and which moves while started.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume = 50;
    private int moveSpeed = 200;
    private int sensibility = 5;
    private float phase;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Each frame adds 2π·16/(moveSpeed·10) radians, so the default 200 gives one cycle per
            // 2 s. A speed of 0 or below divides by 1.
            phase += (float) (Math.PI * 2 * 16 / Math.max(1, moveSpeed * 10));
            invalidate();
            postDelayed(this, 16);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#FF5A7E"));
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setSensibility(int sensibility) {
        this.sensibility = sensibility;
    }

    public void startAnim() {
        // Without this guard a second start would post a second tick and double the speed.
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float mid = h / 2f;
        // Computes mid × min(1, volume/100 × sensibility/5); the defaults 50 and 5 give half of
        // mid. When stopped, the line is flat.
        float amp = running ? mid * Math.min(1f, volume / 100f * sensibility / 5f) : 0f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= w; x += 4) {
            // Puts two sine periods across the width, sampled every 4 px.
            double y = mid + amp * Math.sin(2 * Math.PI * x / w * 2 + phase);
            path.lineTo(x, (float) y);
        }
        canvas.drawPath(path, paint);
    }
}
