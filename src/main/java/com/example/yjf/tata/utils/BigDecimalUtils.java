/*
 * Does decimal arithmetic on numeric strings, treating null or empty input as "0". Results are cut
 * to two decimal places toward zero, and compare returns the sign of x minus y.
 */
package com.example.yjf.tata.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 加法
     */
    public static String add(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal xDecimal = new BigDecimal(x);
        BigDecimal yDecimal = new BigDecimal(y);
        // ROUND_DOWN drops digits instead of rounding: "1.239" plus "0" gives "1.23", and "-1.239"
        // gives "-1.23".
        return xDecimal.add(yDecimal).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 减法
     */
    public static String jian(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal xDecimal = new BigDecimal(x);
        BigDecimal yDecimal = new BigDecimal(y);
        return xDecimal.subtract(yDecimal).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 乘法
     */
    public static String cheng(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal xDecimal = new BigDecimal(x);
        BigDecimal yDecimal = new BigDecimal(y);
        return xDecimal.multiply(yDecimal).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 除法
     */
    public static String chu(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal xDecimal = new BigDecimal(x);
        BigDecimal yDecimal = new BigDecimal(y);
        // Here divide applies the scale and truncation itself, so "10" divided by "3" gives
        // "3.33". A zero or empty y throws ArithmeticException.
        return xDecimal.divide(yDecimal, 2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 比较
     */
    public static int compare(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal xDecimal = new BigDecimal(x);
        BigDecimal yDecimal = new BigDecimal(y);
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0. Text that is not a number
        // throws NumberFormatException from the constructor.
        return xDecimal.compareTo(yDecimal);
    }
}
