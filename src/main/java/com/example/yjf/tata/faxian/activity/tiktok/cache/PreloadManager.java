package com.example.yjf.tata.faxian.activity.tiktok.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps track of the feed videos near the one on screen (url -> page position) so they can be
 * fetched ahead. The app has no local caching proxy, so a video always plays from its own url.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null) {
            return;
        }
        mPreloadTasks.put(rawUrl, position);
    }

    public void removePreloadTask(String rawUrl) {
        if (rawUrl == null) {
            return;
        }
        mPreloadTasks.remove(rawUrl);
    }

    public void removeAllPreloadTask() {
        mPreloadTasks.clear();
    }

    /** The url to play: the video's own url (no local cache). */
    public String getPlayUrl(String rawUrl) {
        removePreloadTask(rawUrl);
        return rawUrl;
    }
}
