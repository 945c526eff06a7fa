// Stand-in for ShareSDK OnekeyShare (cn.sharesdk, MobTech), not served by any registry: only the members this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;

/** No share SDK here: show() shares nothing and calls no callback; only the platform, title and url are logged. */
public class OnekeyShare {

    private String platform;
    private String title;
    private String url;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setCallback(PlatformActionListener callback) {
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share not available: " + platform + " " + title + " " + url);
    }
}
