// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served by any registry: only the members this app calls.
package com.google.android.exoplayer2;

/** What to play: a URI. */
public final class MediaItem {

    final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
