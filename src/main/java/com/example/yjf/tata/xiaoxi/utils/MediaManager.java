/*
 * Keeps one static MediaPlayer and reuses it for every playback. A new call resets it, which stops
 * any clip still playing before the new one starts.
 */
package com.example.yjf.tata.xiaoxi.utils;

import android.media.MediaPlayer;

/**
 * Plays a voice message, one at a time.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // reset returns a used player to its idle state. setDataSource is only allowed from
            // that state.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so the calling thread blocks until the source is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
