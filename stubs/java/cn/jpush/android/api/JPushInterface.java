// Stand-in for JPush (cn.jpush, Jiguang), not served by any registry: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** Push service start-up: no push server here, so there is no registration id. */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty: the device is never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
