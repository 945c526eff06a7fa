// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993), not served by any registry: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** A filled rounded box behind the current title that moves while the pager scrolls. */
public class WrapPagerIndicator extends TitleBoundsIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mHorizontalPadding;
    private int mVerticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasBounds()) {
            return;
        }
        Rect current = current();
        Rect next = next();
        float l = current.left + (next.left - current.left) * mOffset;
        float r = current.right + (next.right - current.right) * mOffset;
        float centerY = current.exactCenterY();
        float halfHeight = Math.max(0, current.height() / 2f - mVerticalPadding);
        // The paddings here shrink the box inside the title's edges. The library instead pads
        // outward from the title's measured text bounds.
        mRect.set(l + mHorizontalPadding, centerY - halfHeight, r - mHorizontalPadding, centerY + halfHeight);
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
