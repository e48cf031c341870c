// Stand-in for ijkplayer's IjkMediaPlayer: no media is decoded here; the player keeps its state
// (source, options, prepared/playing, position, speed) and the listeners the app sets. Every
// prepared source counts as a silent track of TRACK_MS, so the app's progress and seeking have a
// length to work with; the position moves only by seekTo.
package com.tencent.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    /** The length of every prepared source: ten minutes. */
    public static final long TRACK_MS = 10 * 60 * 1000L;

    private final Map<String, Object> options = new HashMap<>();
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private long position;
    private long duration;
    private float speed = 1f;

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setDataSource(String path) {
        if (released) throw new IllegalStateException("released");
        dataSource = path;
        Object start = options.get("4:seek-at-start");
        position = start instanceof Long ? (Long) start : 0L;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void prepareAsync() {
        if (dataSource == null) throw new IllegalStateException("no data source");
        prepared = true;
        duration = TRACK_MS;
    }

    public void start() {
        if (released) throw new IllegalStateException("released");
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
        position = 0L;
        duration = 0L;
        options.clear();
    }

    public void release() {
        reset();
        released = true;
        onPreparedListener = null;
        onCompletionListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = Math.max(0L, Math.min(msec, duration));
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
