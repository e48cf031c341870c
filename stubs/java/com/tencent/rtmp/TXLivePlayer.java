// Stand-in for Tencent LiteAV's TXLivePlayer: no media is decoded here; the player keeps its state
// (url, type, playing/paused, position, view, listener, render mode) and reports no events.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Context context;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener playListener;
    private int renderMode;
    private String playUrl;
    private int playType;
    private boolean playing;
    private boolean paused;
    private int position;

    public TXLivePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** Returns 0, as the SDK does when the play request is accepted. */
    public int startPlay(String url, int type) {
        playUrl = url;
        playType = type;
        playing = true;
        paused = false;
        position = 0;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void seek(int seconds) {
        position = Math.max(0, seconds);
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        position = 0;
        return 0;
    }
}
