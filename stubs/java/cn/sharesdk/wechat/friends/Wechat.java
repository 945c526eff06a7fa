// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.wechat.friends;

/** Share platform name, passed to OnekeyShare.setPlatform. */
public class Wechat {
    public static final String NAME = "Wechat";
}
