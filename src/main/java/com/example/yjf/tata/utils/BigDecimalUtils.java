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
        BigDecimal bigDecimal = new BigDecimal(x);
        BigDecimal bigDecimal1 = new BigDecimal(y);
        return bigDecimal.add(bigDecimal1).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 减法
     */
    public static String jian(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal bigDecimal = new BigDecimal(x);
        BigDecimal bigDecimal1 = new BigDecimal(y);
        return bigDecimal.subtract(bigDecimal1).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 乘法
     */
    public static String cheng(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal bigDecimal = new BigDecimal(x);
        BigDecimal bigDecimal1 = new BigDecimal(y);
        return bigDecimal.multiply(bigDecimal1).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 除法
     */
    public static String chu(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal bigDecimal = new BigDecimal(x);
        BigDecimal bigDecimal1 = new BigDecimal(y);
        return bigDecimal.divide(bigDecimal1, 2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 比较
     */
    public static int compare(String x, String y) {
        if (TextUtils.isEmpty(x)) x = "0";
        if (TextUtils.isEmpty(y)) y = "0";
        BigDecimal bigDecimal = new BigDecimal(x);
        BigDecimal bigDecimal1 = new BigDecimal(y);
        return bigDecimal.compareTo(bigDecimal1);
    }
}
