package com.example.yjf.tata.faxian.activity.tiktok.cache;

import android.content.Context;

/**
 * Fetches the feed videos near the one on screen ahead of time. The app has no local caching
 * proxy, so nothing is fetched ahead and a video always plays from its own url.
 */
public class PreloadManager {

    private static final PreloadManager sPreloadManager = new PreloadManager();

    public static PreloadManager getInstance(Context context) {
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
    }

    public void removePreloadTask(String rawUrl) {
    }

    public void removeAllPreloadTask() {
    }

    /** The url to play: the video's own url (no local cache). */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
