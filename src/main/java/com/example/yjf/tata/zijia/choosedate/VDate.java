package com.example.yjf.tata.zijia.choosedate;

import java.util.Calendar;
import java.util.Date;

/** A calendar day taken from a Date: year, month (1-12) and day of the month. */
public class VDate {

    private final int year;
    private final int month;
    private final int day;

    public VDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
