// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Result of a share; the stand-in never shares, so it is never called. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
