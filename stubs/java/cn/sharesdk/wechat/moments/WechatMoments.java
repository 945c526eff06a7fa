// Stand-in for ShareSDK (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.wechat.moments;

/** Share platform name, passed to OnekeyShare.setPlatform. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
