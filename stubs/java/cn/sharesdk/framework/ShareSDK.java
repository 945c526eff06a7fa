// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.framework;

import cn.sharesdk.framework.loopshare.LoopShareResultListener;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** Loop share (opening the app from a shared link) never happens here: the listener is not called. */
    public static void prepareLoopShare(LoopShareResultListener listener) {
    }
}
