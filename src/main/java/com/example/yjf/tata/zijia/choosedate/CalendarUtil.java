/*
 * Static calendar helpers that take and return months numbered 1 to 12 and convert to Calendar's
 * 0-based months internally. Day-of-week results use Calendar's numbering, 1 for Sunday through 7
 * for Saturday.
 */
package com.example.yjf.tata.zijia.choosedate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {

    //获取某年某月第一天是星期几
    public static int getTheFirstDayOfWeek(int year,int month){
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Month arrives 1-based, so it is shifted down by one for Calendar.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    // 取得年
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        return Integer.parseInt(df.format(c.getTime()));
    }


    // 取得月
    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM");
        return Integer.parseInt(df.format(c.getTime()));
    }


    // 取得天数
    public static int getDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd");
        return Integer.parseInt(df.format(c.getTime()));
    }


    public static int getWeek(int year ,int month ,int date){
    // The deprecated Date constructor wants years since 1900 and a 0-based month, hence the
    // offsets.
    Date date1 = new Date(year-1900,month-1,date);
            Calendar a = Calendar.getInstance();
            a.setTime(date1);
            return a.get(Calendar.DAY_OF_WEEK);
    }
    /**
     * 得到某年某月的最大天数
     *
     * @param year
     *            年
     * @param month
     *            月
     * @return
     */
    public static int getMonthMaxDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd");
        c.set(Calendar.YEAR, year);
        // Passing the 1-based month in unchanged selects the following month; stepping back a day
        // from its 1st gives this month's last day. For example, month 4 becomes May 1, then April
        // 30, returning 30; month 12 rolls into January, returning 31.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return Integer.parseInt(df.format(c.getTime()));
    }
}
