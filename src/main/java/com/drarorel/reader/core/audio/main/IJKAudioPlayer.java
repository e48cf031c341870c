/*
 * Wraps an IjkMediaPlayer kept in a public field and turns its prepared and completion callbacks,
 * its release, and main-thread handler messages into numeric events for a single
 * OnPlayerEventListener. Prepared reports 2013, completion and release report 2006, and forwarded
 * message data reports 2005. The player reference and the playing flag are shared by all these
 * paths, and this class only ever clears them.
 */
package com.drarorel.reader.core.audio.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.ijk.media.player.IjkMediaPlayer;

public class IJKAudioPlayer implements DefaultLifecycleObserver, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {

    public boolean playing;
    public IjkMediaPlayer mediaPlayer;

    public OnPlayerEventListener listener;

    public interface OnPlayerEventListener {

        void onPlayerEvent(IjkMediaPlayer player, int what, Bundle extraInfo);

    }

    // Forwards the message data to the listener while playback is active (event 2005).
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (mediaPlayer != null && playing) {
                if (listener != null) {
                    listener.onPlayerEvent(mediaPlayer, 2005, bundle);
                }
            }
        }

    };

    public IJKAudioPlayer(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    /**
     * Of the DefaultLifecycleObserver callbacks, only this one has an effect: it releases the player.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }

    /**
     * Teardown runs stop, reset, release, then drops the reference, so a repeated call skips the
     * player block. The listener still receives 2006 with a null player on every call, even when
     * no player was present.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;
        }
        if (listener != null) {
            listener.onPlayerEvent(null, 2006, null);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The 2006 event is sent before playing is cleared, so the listener still sees playing as
        // true inside the callback.
        if (listener != null) {
            listener.onPlayerEvent(this.mediaPlayer, 2006, null);
        }
        this.playing = false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (listener != null) {
            listener.onPlayerEvent(this.mediaPlayer, 2013, null);
        }
    }
}
