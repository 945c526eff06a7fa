// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.tencent.qq;

/** Share platform name, passed to OnekeyShare.setPlatform. */
public class QQ {
    public static final String NAME = "QQ";
}
