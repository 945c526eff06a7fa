/*
 * Parses with a single-digit pattern and re-formats with padded fields, giving back the input
 * unchanged whenever parsing fails.
 */
package com.example.yjf.tata.shouye.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串格式化：yyyy-M-d 补零成 yyyy-MM-dd
 */
public class MyTimeUtils {

    public static String dateFormat(String date) {
        try {
            // New instances per call avoid sharing SimpleDateFormat, which is not thread-safe;
            // parse(String) also ignores any text after the day.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
