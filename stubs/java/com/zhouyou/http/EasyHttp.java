// Stand-in for RxEasyHttp (com.zhouyou.http), not served by any registry: only the members this app calls.
package com.zhouyou.http;

import android.app.Application;

/** The app only initialises it; it makes no requests through it. */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static void init(Application app) {
    }
}
