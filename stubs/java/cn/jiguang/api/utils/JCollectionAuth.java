// Stand-in for JCore (cn.jiguang, Jiguang), not served by any registry: only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    /** Data-collection consent; nothing is collected here. */
    public static void setAuth(Context context, boolean auth) {
    }
}
