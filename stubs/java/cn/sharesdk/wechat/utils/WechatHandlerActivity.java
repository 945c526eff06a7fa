// Stand-in for ShareSDK WeChat (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/** The Activity WeChat opens; no WeChat here, so the two callbacks are never called by the stand-in. */
public class WechatHandlerActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
