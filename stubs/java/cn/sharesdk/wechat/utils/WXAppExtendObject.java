// Stand-in for ShareSDK WeChat (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
