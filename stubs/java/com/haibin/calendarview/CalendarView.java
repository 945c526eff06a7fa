// Stand-in for CalendarView (com.haibin.calendarview, huanghaibin), not served by any registry: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month (a week-day bar over a day grid) inside an optional date range, with scheme texts
 * under the days. A tap on a day selects it: with a range listener set, the first tap starts a
 * range and the second ends it; otherwise it is a single selection. Out-of-range and intercepted
 * days are reported to their listeners instead.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final MonthView mMonthView;
    private int mYear;
    private int mMonth;
    private int mMinKey = Integer.MIN_VALUE;
    private int mMaxKey = Integer.MAX_VALUE;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mInterceptListener;
    private OnCalendarRangeSelectListener mRangeSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (String name : names) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setTextColor(0xFF666666);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = new DefaultMonthView(context);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        showMonth(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, false);
    }

    // ---- app calls ----

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinKey = key(minYear, minYearMonth, minYearDay);
        mMaxKey = key(maxYear, maxYearMonth, maxYearDay);
        int shown = key(mYear, mMonth, 1);
        if (shown < key(minYear, minYearMonth, 1) || shown > key(maxYear, maxYearMonth, 1)) {
            showMonth(minYear, minYearMonth, true);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        mMonthView.invalidate();
    }

    /** Shows the date's month and selects the date (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month, true);
        Calendar calendar = dayOf(year, month, day);
        if (isInRange(calendar) && !isIntercepted(calendar)) {
            mSelected = calendar;
            mMonthView.invalidate();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(calendar, false);
            }
        }
    }

    public void scrollToPre() {
        int year = mMonth == 1 ? mYear - 1 : mYear;
        int month = mMonth == 1 ? 12 : mMonth - 1;
        if (mMinKey == Integer.MIN_VALUE || key(year, month, 31) >= mMinKey) {
            showMonth(year, month, true);
        }
    }

    public void scrollToNext() {
        int year = mMonth == 12 ? mYear + 1 : mYear;
        int month = mMonth == 12 ? 1 : mMonth + 1;
        if (mMaxKey == Integer.MAX_VALUE || key(year, month, 1) <= mMaxKey) {
            showMonth(year, month, true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        // In this stub, setting this listener is by itself what switches taps to range selection.
        // The real CalendarView chooses range mode through its select mode, such as
        // setSelectRangeMode, and not through the listener.
        mRangeSelectListener = listener;
    }

    // ---- used by the month view ----

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int key(Calendar c) {
        return key(c.getYear(), c.getMonth(), c.getDay());
    }

    private void showMonth(int year, int month, boolean notify) {
        boolean changed = year != mYear || month != mMonth;
        mYear = year;
        mMonth = month;
        mMonthView.setMonth(year, month);
        if (notify && changed && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** The day with the scheme given for it in setSchemeDate, if any. */
    Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    boolean isInRange(Calendar calendar) {
        int k = key(calendar);
        return k >= mMinKey && k <= mMaxKey;
    }

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    boolean isSelected(Calendar calendar) {
        int k = key(calendar);
        if (mRangeSelectListener != null) {
            if (mRangeStart == null) {
                return false;
            }
            int end = mRangeEnd == null ? key(mRangeStart) : key(mRangeEnd);
            return k >= key(mRangeStart) && k <= end;
        }
        return mSelected != null && key(mSelected) == k;
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mRangeSelectListener != null) {
                mRangeSelectListener.onCalendarSelectOutOfRange(calendar);
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (isIntercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (mRangeSelectListener != null) {
            if (mRangeStart == null || mRangeEnd != null || key(calendar) < key(mRangeStart)) {
                mRangeStart = calendar;
                mRangeEnd = null;
                mMonthView.invalidate();
                mRangeSelectListener.onCalendarRangeSelect(calendar, false);
            } else {
                mRangeEnd = calendar;
                mMonthView.invalidate();
                mRangeSelectListener.onCalendarRangeSelect(calendar, true);
            }
            return;
        }
        mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /** Day number, with the scheme text below; days out of range or intercepted are grey. */
    private static class DefaultMonthView extends MonthView {

        private int mRadius;

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
            mRadius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mRadius, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float cx = x + mItemWidth / 2f;
            float top = y - mItemHeight / 8f;
            boolean enabled = isInRange(calendar) && !onCalendarIntercept(calendar);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    isSelected ? mSelectTextPaint : enabled ? mCurMonthTextPaint : mOtherMonthTextPaint);
            if (hasScheme) {
                canvas.drawText(calendar.getScheme(), cx, mTextBaseLine + y + mItemHeight / 10f,
                        isSelected ? mSelectedLunarTextPaint : enabled ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
            }
        }
    }
}
