// Stand-in for CalendarView (com.haibin.calendarview, huanghaibin), not served by any registry: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One month as a 7-column grid (Sunday first); subclasses draw each day through the three hooks.
 * A tap on a day goes to the CalendarView.
 */
public abstract class MonthView extends BaseView {

    private int mYear;
    private int mMonth;
    private int mFirstColumn;
    private int mDays;
    private int mRows;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
    }

    void setMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // The first column is always Sunday here, whereas CalendarView itself lets the first day
        // of the week be set.
        mFirstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        mDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mRows = (mFirstColumn + mDays + 6) / 7;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each row is fixed at 52dp here, while CalendarView takes the row height from its
        // calendar_height setting.
        int itemHeight = Math.round(52 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, itemHeight * Math.max(mRows, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRows == 0 || getWidth() == 0) {
            return;
        }
        setItemSize(getWidth() / 7, getHeight() / mRows);
        onPreviewHook();
        // Only this month's days are drawn, leaving the leading and trailing cells empty, whereas
        // CalendarView can also fill those cells with days of the adjoining months.
        for (int d = 1; d <= mDays; d++) {
            int cell = mFirstColumn + d - 1;
            int x = (cell % 7) * mItemWidth;
            int y = (cell / 7) * mItemHeight;
            Calendar calendar = mCalendarView != null ? mCalendarView.dayOf(mYear, mMonth, d) : plainDay(d);
            boolean hasScheme = calendar.getScheme() != null && calendar.getScheme().length() > 0;
            boolean isSelected = mCalendarView != null && mCalendarView.isSelected(calendar);
            boolean drawSchemeToo = true;
            if (isSelected) {
                drawSchemeToo = onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme && drawSchemeToo) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    private Calendar plainDay(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mYear);
        calendar.setMonth(mMonth);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mItemWidth > 0 && mItemHeight > 0 && mCalendarView != null) {
                    int cell = (int) (mDownY / mItemHeight) * 7 + (int) (mDownX / mItemWidth);
                    int day = cell - mFirstColumn + 1;
                    if (day >= 1 && day <= mDays) {
                        mCalendarView.onDayClick(mCalendarView.dayOf(mYear, mMonth, day));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
