// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.framework.loopshare;

public interface LoopShareResultListener {
    void onResult(Object result);

    void onError(Throwable t);
}
