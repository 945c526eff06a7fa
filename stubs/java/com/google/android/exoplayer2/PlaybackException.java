// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served by any registry: only the members this app calls.
package com.google.android.exoplayer2;

/** Why playback failed. */
public class PlaybackException extends Exception {

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
