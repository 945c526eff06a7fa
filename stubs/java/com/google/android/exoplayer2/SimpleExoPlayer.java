// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served by any registry: only the members this app calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A player on android's MediaPlayer: setMediaItem + prepare loads the URI (READY once prepared),
 * play/pause/seekTo drive it, and the listeners hear state, playing and error changes.
 */
public class SimpleExoPlayer implements Player {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private boolean prepared;
    private boolean playWhenReady;

    private SimpleExoPlayer() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                for (Player.Listener l : new ArrayList<>(listeners)) {
                    l.onPlaybackStateChanged(STATE_READY);
                }
                if (playWhenReady) {
                    startPlaying();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (Player.Listener l : new ArrayList<>(listeners)) {
                    l.onIsPlayingChanged(false);
                    l.onPlaybackStateChanged(STATE_ENDED);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(new PlaybackException("MediaPlayer error " + what + "/" + extra, null));
                return true;
            }
        });
    }

    public static final class Builder {

        /**
         * The context is ignored in this stub, unlike ExoPlayer, whose builder uses it to set up
         * the player.
         */
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem item) {
        mediaItem = item;
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(item.uri);
        } catch (Exception e) {
            fail(new PlaybackException("cannot open " + item.uri, e));
        }
    }

    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
            for (Player.Listener l : new ArrayList<>(listeners)) {
                l.onPlaybackStateChanged(STATE_BUFFERING);
            }
        } catch (Exception e) {
            fail(new PlaybackException("cannot prepare " + mediaItem.uri, e));
        }
    }

    public void play() {
        playWhenReady = true;
        if (prepared) {
            startPlaying();
        }
    }

    private void startPlaying() {
        mediaPlayer.start();
        for (Player.Listener l : new ArrayList<>(listeners)) {
            l.onIsPlayingChanged(true);
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            for (Player.Listener l : new ArrayList<>(listeners)) {
                l.onIsPlayingChanged(false);
            }
        }
    }

    public void seekTo(long positionMs) {
        // In this stub a seek before preparation is dropped, whereas ExoPlayer keeps the requested
        // position and starts from it once prepared.
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getDuration() {
        // This stub gives 0 while unprepared, unlike ExoPlayer, which returns C.TIME_UNSET while
        // the duration is unknown.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        listeners.clear();
        mediaPlayer.release();
    }

    private void fail(PlaybackException error) {
        prepared = false;
        for (Player.Listener l : new ArrayList<>(listeners)) {
            l.onPlayerError(error);
        }
    }
}
