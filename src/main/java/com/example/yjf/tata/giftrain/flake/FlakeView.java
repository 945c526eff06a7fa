/*
 * A ValueAnimator that repeats forever serves only as a frame clock. Each update moves every flake
 * down by its speed times the seconds since the last update. Flakes past the bottom wrap to just
 * above the top at a new random x, and invalidate makes onDraw paint each flake as a circle. The
 * clock starts on attach and stops on detach; addFlakes grows the shared list.
 */
package com.example.yjf.tata.giftrain.flake;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red "flakes" falling over a view (the gift rain behind the home ad); they keep falling while the view is
 * attached.
 */
public class FlakeView extends View {

    /**
     * Position is in pixels, speed in pixels per second, and size is the circle's diameter.
     */
    private static class Flake {
        float x;
        float y;
        float speed;
        float size;
    }

    private final List<Flake> flakes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    private long prevTime;

    public FlakeView(Context context) {
        super(context);
        paint.setColor(0xFFFF4A42);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = System.currentTimeMillis();
                // prevTime 0 marks the first frame after attach, which moves nothing, so time
                // spent detached does not make the flakes jump.
                float secs = prevTime == 0 ? 0 : (now - prevTime) / 1000f;
                prevTime = now;
                for (Flake flake : flakes) {
                    flake.y += flake.speed * secs;
                    if (flake.y > getHeight()) {
                        // At -size the flake sits just above the top edge; Math.max keeps x valid
                        // while the width is still 0 before layout.
                        flake.y = -flake.size;
                        flake.x = random.nextFloat() * Math.max(getWidth(), 1);
                    }
                }
                invalidate();
            }
        });
    }

    public void addFlakes(int quantity) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < quantity; i++) {
            Flake flake = new Flake();
            // Sizes run 6 to 15 dp and speeds 80 to 199 dp per second. At density 2, with both
            // nextInt calls returning 0, a flake is 12 px wide and falls 160 px per second.
            flake.size = (6 + random.nextInt(10)) * density;
            flake.x = random.nextFloat() * Math.max(getWidth(), 1);
            // Flakes start up to 300 dp above the top, so they enter staggered.
            flake.y = -random.nextFloat() * 300 * density;
            flake.speed = (80 + random.nextInt(120)) * density;
            flakes.add(flake);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prevTime = 0;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Flake flake : flakes) {
            canvas.drawCircle(flake.x, flake.y, flake.size / 2, paint);
        }
    }
}
