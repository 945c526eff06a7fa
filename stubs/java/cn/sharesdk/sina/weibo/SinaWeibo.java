// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.sina.weibo;

/** Share platform name, passed to OnekeyShare.setPlatform. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
