/*
 * Date-range picker that wraps the platform CalendarView, capped at today. Each tapped day is
 * turned into a midnight Date and passed to onDateClick, which updates the start/end pair. After
 * every tap it reports the current start, the current end (null while only a start is chosen) and
 * whether both are set, each to whichever of the three listeners has been registered.
 */
package com.example.yjf.tata.utils.choosetime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * 选择时间段的日历：第一次点选开始日期，第二次点选结束日期（早于开始日期时两者互换），再点重新开始。
 */
public class CalendarView extends FrameLayout {

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }

    public interface CalendaSelListener {
        void selectStatus(boolean noEmpty);
    }

    private CalendarSTimeSelListener sTimeSelListener;
    private CalendatEtimSelListener eTimeSelListener;
    private CalendaSelListener calendaSelListener;
    private Date startDate;
    private Date endDate;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.CalendarView calendar = new android.widget.CalendarView(context);
        // The maximum date is now, so days after today cannot be selected.
        calendar.setMaxDate(System.currentTimeMillis());
        calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // clear() zeroes the time fields, so each Date is midnight local time and before()
                // compares only the day.
                c.clear();
                // The platform passes a 0-based month, which is what Calendar.set expects.
                c.set(year, month, dayOfMonth);
                onDateClick(c.getTime());
            }
        });
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onDateClick(Date date) {
        // Example with days only: no start, tap 10 gives start 10; tap 5 is before 10, so start 5
        // and end 10; the next tap, say 12, starts over with start 12 and no end. Tapping the
        // start day again sets end equal to start, a one-day range.
        if (startDate == null || endDate != null) {
            startDate = date;
            endDate = null;
        } else if (date.before(startDate)) {
            endDate = startDate;
            startDate = date;
        } else {
            endDate = date;
        }
        if (sTimeSelListener != null) {
            sTimeSelListener.onSTimeSelect(startDate);
        }
        if (eTimeSelListener != null) {
            // On the first tap of a range this passes null, which the listener must handle.
            eTimeSelListener.onETimeSelect(endDate);
        }
        if (calendaSelListener != null) {
            calendaSelListener.selectStatus(startDate != null && endDate != null);
        }
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        this.sTimeSelListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        this.eTimeSelListener = listener;
    }

    public void setCalendaSelListener(CalendaSelListener listener) {
        this.calendaSelListener = listener;
    }
}
