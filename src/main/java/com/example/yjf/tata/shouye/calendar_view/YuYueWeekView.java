/*
 * Draws the one-row week form of the same calendar cells: a selection circle, the day number
 * raised by an eighth of the row height, and scheme text below it. Week cells receive only an x
 * offset, so every vertical position is taken from the row itself. The text colour depends on the
 * range and intercept checks rather than on the scheme string.
 */
package com.example.yjf.tata.shouye.calendar_view;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class YuYueWeekView extends WeekView {
    private int mRadius;

    public YuYueWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Same rule as the month view: two fifths of the shorter side, with integer division first
        // (80/5*2 = 32).
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // There is no y parameter in week mode, so the circle centre sits at half the row height.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedheck) {
        int cx = x + mItemWidth / 2;
        // This offset is negative, so the day number is drawn an eighth of the row height above
        // the text baseline.
        int top = -mItemHeight / 8;
        boolean isInRange = isInRange(calendar);
        // isEquals is true when the library's onCalendarIntercept reports that the day is not
        // intercepted.
        boolean isEquals = !onCalendarIntercept(calendar);
        if (isSelectedheck) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
            canvas.drawText(calendar.getScheme(), cx,
                    mTextBaseLine + mItemHeight / 10,
                    mSelectedLunarTextPaint);
        } else {
            // An unselected day gets the current-month paint only when it is in range and not
            // intercepted. Otherwise it gets the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    isInRange && isEquals ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // The scheme text of an unselected day always uses the same paint, whatever the range
            // or intercept result.
            canvas.drawText(calendar.getScheme(), cx,
                    mTextBaseLine + mItemHeight / 10,
                    mCurDayLunarTextPaint);
        }
    }


}
