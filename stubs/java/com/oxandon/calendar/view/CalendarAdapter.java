// Stand-in for the oxandon calendar view (com.oxandon.calendar), not served by any registry: only the members this app calls.
package com.oxandon.calendar.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oxandon.calendar.protocol.OnCalendarSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One row per month of the range set by setRange; each day is a TextView. Days inside the valid
 * span ("yyyy-MM-dd" strings given to valid) can be tapped: in single mode a tap picks that day; in
 * double mode the first tap picks a start (onSingleSelect) and a later day ends the pair
 * (onDoubleSelect). The start and end days show the notes given to intervalNotes.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {

    private static final int SELECTED_COLOR = 0xFFFF6C91;
    private static final int IN_BETWEEN_COLOR = 0xFFFFE3EA;

    private Calendar mFirstMonth;
    private int mMonthCount;
    private Date mValidStart;
    private Date mValidEnd;
    private String mStartNote = "";
    private String mEndNote = "";
    private boolean mSingle = true;
    private Date mSelectStart;
    private Date mSelectEnd;
    private OnCalendarSelectListener mListener;

    public void valid(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            mValidStart = format.parse(start);
            mValidEnd = format.parse(end);
        } catch (ParseException e) {
            mValidStart = null;
            mValidEnd = null;
        }
        notifyDataSetChanged();
    }

    public void intervalNotes(String startNote, String endNote) {
        mStartNote = startNote == null ? "" : startNote;
        mEndNote = endNote == null ? "" : endNote;
        notifyDataSetChanged();
    }

    /** Shows the months from start to end; the two flags are not used by this stand-in. */
    public void setRange(Date start, Date end, boolean flag1, boolean flag2) {
        mFirstMonth = Calendar.getInstance();
        mFirstMonth.setTime(start);
        mFirstMonth.set(Calendar.DAY_OF_MONTH, 1);
        mFirstMonth.set(Calendar.HOUR_OF_DAY, 0);
        mFirstMonth.set(Calendar.MINUTE, 0);
        mFirstMonth.set(Calendar.SECOND, 0);
        mFirstMonth.set(Calendar.MILLISECOND, 0);
        Calendar last = Calendar.getInstance();
        last.setTime(end);
        mMonthCount = (last.get(Calendar.YEAR) - mFirstMonth.get(Calendar.YEAR)) * 12
                + last.get(Calendar.MONTH) - mFirstMonth.get(Calendar.MONTH) + 1;
        if (mMonthCount < 0) {
            mMonthCount = 0;
        }
        notifyDataSetChanged();
    }

    public void single(boolean single) {
        mSingle = single;
        mSelectStart = null;
        mSelectEnd = null;
        notifyDataSetChanged();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mFirstMonth == null ? 0 : mMonthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(parent.getContext());
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        LinearLayout month = (LinearLayout) holder.itemView;
        month.removeAllViews();
        Calendar c = (Calendar) mFirstMonth.clone();
        c.add(Calendar.MONTH, position);
        int year = c.get(Calendar.YEAR);
        int monthIndex = c.get(Calendar.MONTH);
        TextView title = new TextView(month.getContext());
        title.setText(year + "年" + (monthIndex + 1) + "月");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(month, 12), 0, dp(month, 8));
        month.addView(title);
        int firstColumn = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < firstColumn + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(month.getContext());
                month.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(month.getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setMinHeight(dp(month, 48));
            dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (cell >= firstColumn) {
                Calendar day = (Calendar) c.clone();
                day.set(Calendar.DAY_OF_MONTH, cell - firstColumn + 1);
                bindDay(dayView, day.getTime());
            }
            row.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(new View(month.getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        }
    }

    private void bindDay(TextView view, final Date date) {
        String text = String.valueOf(dayOfMonth(date));
        boolean isStart = sameDay(date, mSelectStart);
        boolean isEnd = sameDay(date, mSelectEnd);
        if (!mSingle && isStart && mStartNote.length() > 0) {
            text += "\n" + mStartNote;
        } else if (!mSingle && isEnd && mEndNote.length() > 0) {
            text += "\n" + mEndNote;
        }
        view.setText(text);
        boolean valid = isValid(date);
        if (isStart || isEnd) {
            view.setBackgroundColor(SELECTED_COLOR);
            view.setTextColor(Color.WHITE);
        } else if (mSelectStart != null && mSelectEnd != null && date.after(mSelectStart) && date.before(mSelectEnd)) {
            view.setBackgroundColor(IN_BETWEEN_COLOR);
            view.setTextColor(Color.parseColor("#333333"));
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setTextColor(valid ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        }
        if (valid) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(date);
                }
            });
        }
    }

    private void onDayClick(Date date) {
        if (mSingle) {
            mSelectStart = date;
            mSelectEnd = null;
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onSingleSelect(date);
            }
            return;
        }
        if (mSelectStart == null || mSelectEnd != null || !date.after(mSelectStart)) {
            mSelectStart = date;
            mSelectEnd = null;
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onSingleSelect(date);
            }
        } else {
            mSelectEnd = date;
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onDoubleSelect(mSelectStart, mSelectEnd);
            }
        }
    }

    private boolean isValid(Date date) {
        if (mValidStart == null || mValidEnd == null) {
            return true;
        }
        return !date.before(mValidStart) && !date.after(mValidEnd);
    }

    private static int dayOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private static int dp(View view, int value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }
}
