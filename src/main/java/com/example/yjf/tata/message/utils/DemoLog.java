/*
 * Static log helpers: each level passes the text unchanged to the QLog method of the same level,
 * with only the prefix added to the tag.
 */
package com.example.yjf.tata.message.utils;

import com.tencent.imsdk.log.QLog;

/**
 * 自定义 log，目的是给所有打印的 log 加上前缀 TUIKitDemo-
 * 便于开发或者线上问题的时候，在 logcat 里面通过「TUIKitDemo」过滤出来问题
 */
public class DemoLog extends QLog {

    private static final String PRE = "TUIKitDemo-";

    /**
     * Uses plain string concatenation, so a null tag becomes "TUIKitDemo-null".
     */
    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String strTag, String strInfo) {
        QLog.v(mixTag(strTag), strInfo);
    }

    public static void d(String strTag, String strInfo) {
        QLog.d(mixTag(strTag), strInfo);
    }

    public static void i(String strTag, String strInfo) {
        QLog.i(mixTag(strTag), strInfo);
    }

    public static void w(String strTag, String strInfo) {
        QLog.w(mixTag(strTag), strInfo);
    }

    public static void e(String strTag, String strInfo) {
        QLog.e(mixTag(strTag), strInfo);
    }
}
