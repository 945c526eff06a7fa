package com.example.yjf.tata.utils.choosetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * Formats date with the given SimpleDateFormat pattern and the Chinese locale, building a new
     * formatter each call.
     */
    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
