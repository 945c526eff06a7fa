/*
 * Draws each day cell of a month grid for the calendar library: a filled circle behind the
 * selected day, the day number raised above the cell centre, and the day's scheme text below it.
 * onPreviewHook computes the circle radius from the cell size, and onDrawSelected uses it for
 * every selected cell. onDrawScheme draws nothing, so scheme text is shown only by onDrawText.
 */
package com.example.yjf.tata.shouye.calendar_view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class YuYueMonthView extends MonthView {
    private int mRadius;

    public YuYueMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The radius is two fifths of the shorter cell side, but integer division runs before the
        // multiply. For example, a 100×80 cell gives 80/5 = 16, then 16*2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centred in the cell; x and y are the cell's top-left corner.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {


    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;

        // Moving the day number up by an eighth of the cell height leaves room for the scheme
        // line. That line is drawn a tenth of the cell height below the baseline.
        int top = y - mItemHeight / 8;

        isInRange(calendar);
        onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getScheme(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else {
            // For an unselected day, the current-month paint is used only when the scheme equals
            // the exact string compared here. Any other scheme, or none, gets the other-month
            // paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    "可选".equals(calendar.getScheme()) ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // A null or empty scheme is replaced by an empty string, so nothing is drawn instead
            // of passing null to drawText.
            canvas.drawText(TextUtils.isEmpty(calendar.getScheme()) ? "" : calendar.getScheme(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    "可选".equals(calendar.getScheme()) ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
