// Stand-in for ViewPagerIndicator (com.zhpan.indicator, zhpanvip), not served by any registry: only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

/** A row of dots (style 0) or rounded bars, one per page; the current page's is wider and checked-coloured. */
public class IndicatorView extends BaseIndicatorView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float contentWidth() {
        IndicatorOptions o = getIndicatorOptions();
        int n = getPageSize();
        if (n <= 0) {
            return 0;
        }
        return (n - 1) * (o.getNormalSliderWidth() + o.getSliderGap()) + o.getCheckedSliderWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(getIndicatorOptions().getSliderHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IndicatorOptions o = getIndicatorOptions();
        int n = getPageSize();
        if (n <= 1) {
            return;
        }
        float height = o.getSliderHeight();
        float x = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - height) / 2f;
        for (int i = 0; i < n; i++) {
            boolean checked = i == getCurrentPosition();
            float width = checked ? o.getCheckedSliderWidth() : o.getNormalSliderWidth();
            mPaint.setColor(checked ? o.getCheckedSliderColor() : o.getNormalSliderColor());
            if (o.getIndicatorStyle() == 0) {
                float r = Math.min(width, height) / 2f;
                canvas.drawCircle(x + width / 2f, top + height / 2f, r, mPaint);
            } else {
                mRect.set(x, top, x + width, top + height);
                canvas.drawRoundRect(mRect, height / 2f, height / 2f, mPaint);
            }
            x += width + o.getSliderGap();
        }
    }
}
