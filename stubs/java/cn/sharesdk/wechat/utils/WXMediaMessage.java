// Stand-in for ShareSDK WeChat (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.wechat.utils;

/** A message from WeChat; its payload is e.g. a WXAppExtendObject. */
public class WXMediaMessage {
    public Object mediaObject;
}
