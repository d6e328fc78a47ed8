/*
 * Keeps one MediaPlayer at a time, replaced on each play, plus a main-thread loop that copies its
 * position to the bound SeekBar every 500 ms. play starts the loop and release stops it, so
 * release belongs last. Each tick reads the current player and bar, so setSeekBar may come before
 * or after play.
 */
package com.landalia.plugincommonbase.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

/**
 * Streams one piece of music at a time from a URL and shows its progress on a SeekBar. A new
 * play stops the previous piece.
 */
public class MusicPlayer {

    private static final String TAG = "MusicPlayer";
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Updates only while something plays, so the bar holds still during preparation and
            // after a piece ends. The max is set on every tick because the duration is known only
            // once the player is prepared.
            if (mediaPlayer != null && seekBar != null && mediaPlayer.isPlaying()) {
                seekBar.setMax(mediaPlayer.getDuration());
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            // Reposts itself unconditionally, so the loop runs until release removes it.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * Streaming a URL needs no context; the parameter keeps the callers' form.
     */
    public MusicPlayer(Context context) {
    }

    /**
     * Starts streaming url once it is prepared. A source that cannot be opened is logged and
     * leaves the player silent.
     */
    public void play(String url) {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only when asynchronous preparation finishes, not during the call
                // to play.
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + url, e);
        }
        // Removing before posting keeps a second play from starting a second loop.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    /**
     * The bar that shows the progress of what plays; it is reset to 0.
     */
    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setProgress(0);
    }

    /**
     * Stops the music and frees the player.
     */
    public void release() {
        stop();
        handler.removeCallbacks(progressUpdater);
        seekBar = null;
    }

    private void stop() {
        if (mediaPlayer != null) {
            // Setting the field to null after release keeps the updater from touching the freed
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
