package com.example.yjf.tata.zijia.choosedate;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    //获取从年月日开始 的day天数后的年月日
    public static Date getDateLast(int year ,int month ,int date ,int day){
        long nowTime = new Date(year-1900,month-1,date).getTime();
        // Calendar adds whole calendar days, so a span across a clock change still lands on
        // local midnight of the target day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        calendar.add(Calendar.DATE, day);
        long lastTime = calendar.getTimeInMillis();
        return new Date(lastTime);
    }
    //判断date是否是该年该月的有效日期
    public static boolean isDate(int year ,int month ,int date ){
        // Only the upper bound is checked, so zero or negative days return true. month is 1-based.
        return date <= CalendarUtil.getMonthMaxDay(year,month);
    }
}
