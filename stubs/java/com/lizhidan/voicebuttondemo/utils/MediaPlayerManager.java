// Stand-in for the voicebuttondemo MediaPlayerManager (com.lizhidan), not served by any registry: only the members this app calls.
package com.lizhidan.voicebuttondemo.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/** Plays one sound file or URL at a time with android's MediaPlayer. */
public final class MediaPlayerManager {

    public static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer mediaPlayer;

    private MediaPlayerManager() {
    }

    public void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e("MediaPlayerManager", "cannot play " + path, e);
        }
    }
}
