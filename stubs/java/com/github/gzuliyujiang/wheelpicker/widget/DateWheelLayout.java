// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry: only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Year, month and day wheels (android NumberPickers) kept inside a date range; every change calls
 * the OnDateSelectedListener. The look setters (curtain, indicator, colours, sizes) change nothing.
 */
public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 50, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31), today);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
                }
            }
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** 0: year, month and day. */
    public void setDateMode(int dateMode) {
    }

    public void setDateFormatter(final DateFormatter formatter) {
        yearWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatYear(value);
            }
        });
        monthWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatMonth(value);
            }
        });
        dayWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.formatDay(value);
            }
        });
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheel.setMinValue(startValue.getYear());
        yearWheel.setMaxValue(endValue.getYear());
        DateEntity value = defaultValue != null ? defaultValue : startValue;
        yearWheel.setValue(value.getYear());
        updateRanges();
        monthWheel.setValue(value.getMonth());
        updateRanges();
        dayWheel.setValue(value.getDay());
    }

    /** Month and day limits follow the chosen year and month and the range ends. */
    private void updateRanges() {
        int year = yearWheel.getValue();
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        setWheelRange(monthWheel, minMonth, maxMonth);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            maxDay = Math.min(maxDay, endValue.getDay());
        }
        setWheelRange(dayWheel, minDay, maxDay);
    }

    private static void setWheelRange(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        wheel.setMinValue(Math.min(min, max));
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(Math.min(value, max), min));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * Empty in this stub, as are the other look setters below, unlike AndroidPicker, where these
     * setters style the wheels.
     */
    public void setCurtainEnabled(boolean curtainEnabled) {
    }

    public void setCurtainColor(int curtainColor) {
    }

    public void setAtmosphericEnabled(boolean atmosphericEnabled) {
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
    }

    public void setIndicatorColor(int indicatorColor) {
    }

    public void setSameWidthEnabled(boolean sameWidthEnabled) {
    }

    public void setVisibleItemCount(int visibleItemCount) {
    }

    public void setTextColor(int textColor) {
    }

    public void setSelectedTextColor(int selectedTextColor) {
    }

    public void setTextSize(float textSize) {
    }

    public void setSelectedTextSize(float selectedTextSize) {
    }
}
