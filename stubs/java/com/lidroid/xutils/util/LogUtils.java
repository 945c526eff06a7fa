// Stand-in for xUtils 2 LogUtils (com.lidroid.xutils), not served by any registry: only the members this app calls.
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(String content) {
        Log.e("LogUtils", String.valueOf(content));
    }
}
