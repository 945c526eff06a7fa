// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), not served by any registry: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

/** A small dot under the current title that moves while the pager scrolls. */
public class BezierPagerIndicator extends TitleBoundsIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mColors;
    private final float mRadius;

    public BezierPagerIndicator(Context context) {
        super(context);
        mRadius = 3.5f * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasBounds()) {
            return;
        }
        Rect current = current();
        Rect next = next();
        float x = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * mOffset;
        if (mColors != null && !mColors.isEmpty()) {
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawCircle(x, getHeight() - mRadius * 2, mRadius, mPaint);
    }
}
