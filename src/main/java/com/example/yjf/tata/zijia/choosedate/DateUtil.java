package com.example.yjf.tata.zijia.choosedate;

import java.util.Date;

public class DateUtil {
    //获取从年月日开始 的day天数后的年月日
    public static Date getDateLast(int year ,int month ,int date ,int day){
        long nowTime = new Date(year-1900,month-1,date).getTime();
        // 24L makes the product a long, so large day counts do not overflow int. For example, one
        // day adds 86,400,000 ms.
        long lastTime = nowTime + day * 24L * 3600L * 1000L;
        Date date1 = new Date(lastTime);
        return date1;
    }
    //判断date是否是该年该月的有效日期
    public static boolean isDate(int year ,int month ,int date ){
        // Only the upper bound is checked, so zero or negative days return true. month is 1-based.
        return date <= CalendarUtil.getMonthMaxDay(year,month);
    }
}
