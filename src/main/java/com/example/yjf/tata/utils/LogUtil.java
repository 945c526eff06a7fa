/*
 * Sends info and error messages to the Android log while the shared isDebug switch is true; a null
 * msg is logged as the text "null".
 */
package com.example.yjf.tata.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, "" + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, "" + msg);
        }
    }
}
