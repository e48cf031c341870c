/*
 * Runs audio playback as a started service controlled through intents: static helpers such as
 * play, pause, resume and setSpeed send an action number plus extras, and onStartCommand applies
 * them to the single shared player. Track details are fetched over HTTP and handed through a
 * listener holder to PlayerCallback, which merges a cached play URL and saved progress before
 * choosing to play, resume or pause. Player events come back into onPlayerEvent, which first
 * passes them to registered listeners, then reports a play count on start, loads the next track on
 * completion and saves progress on pause. Most state is static, so callers and the service
 * instance share it.
 */
package com.drarorel.reader.core.audio.main;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.O;
import static app.util.AppUtils.anyBlank;
import static app.util.AppUtils.postJsonSimple;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.MED.MED0100;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import app.database.MediaDao;
import app.database.StoreDb;
import app.audio.callbacks.AudioFocusListener;
import app.audio.callbacks.LogOnlyCallback;
import app.audio.callbacks.UiTask;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.app.NotificationCompat;

/**
 * IJK播放器播放服务
 */
public class IJKAudioPlayerService extends Service
        implements IJKAudioPlayer.OnPlayerEventListener {

    // 回调列表
    public static List<TimerListener> timerListeners = new ArrayList<>();
    /**
     * Receive every player event the service receives; addPlayerListener keeps entries unique.
     */
    public static List<IJKAudioPlayer.OnPlayerEventListener> playerListeners = new ArrayList<>();
    /**
     * Receivers of the loading, loaded and failed callbacks that PlayerCallback forwards.
     */
    public static List<ListenerHolder.VoiceListener> voiceListeners = new ArrayList<>();

    /**
     * Applied to each newly opened source and updated by action 199; starts at normal speed 1.
     */
    public static float playbackSpeed = 1f;
    /**
     * Reset to 0 when the sleep timer finishes.
     */
    public static int remainingSeconds;

    public static SleepTimer sleepTimer;
    /**
     * Created on the first fetchVoiceInfo and then reused, so all fetches share one
     * PlayerCallback.
     */
    public static ListenerHolder listenerHolder;
    /**
     * Track last taken by onLoaded; its codes drive book lookups, play-count reports, next-track
     * loading and progress saving.
     */
    public static ADU0200 currentVoice;
    /**
     * Created in onCreate; static helpers that dereference it without a check need the service to
     * have been created.
     */
    public static IJKAudioPlayer player;

    // 倒计时器
    public static class SleepTimer extends CountDownTimer {

        /**
         * Ticks every countDownInterval milliseconds until millisInFuture has passed, then
         * finishes once.
         */
        public SleepTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Listeners are told first; remainingSeconds is cleared only afterwards.
         */
        @Override
        public void onFinish() {
            // 分发事件
            for (TimerListener listener : timerListeners)
                listener.onTimerFinished();
            // 重置剩余时间
            remainingSeconds = 0;
        }

        /**
         * Remaining time is truncated to whole seconds, so 4999 ms left reports 4.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 分发事件
            for (TimerListener listener : timerListeners)
                listener.onTimerTick((int) (millisUntilFinished / 1000));
        }
    }

    /**
     * Links fetch results to playback and to voiceListeners; loading and failure are only
     * forwarded, while onLoaded also decides what the player does.
     */
    public static class PlayerCallback
            implements ListenerHolder.VoiceListener {

        public PlayerCallback() {
        }

        @Override
        public void onLoading() {
            for (ListenerHolder.VoiceListener listener : voiceListeners)
                listener.onLoading();
        }

        /**
         * Without audio auth the track is paused. With auth, isAudioTurn is tested against the
         * previous track's voice code, read before currentVoice is replaced; true plays the URL
         * from the saved second offset, otherwise an already playing player is resumed and an idle
         * one starts playing. Every branch stores the track as currentVoice before the call, so
         * later actions and events see it.
         */
        @Override
        public void onLoaded(ADU0200 audio) {
            // 定时器
            SleepTimer timer = sleepTimer;
            // 查找播放历史中的语音信息
            ADU0200 adu = StoreDb.findPlayItem(
                    audio.getBookCode(),
                    audio.getVoiceCode()
            );
            // 包含上次缓存的信息
            if (adu != null && !TextUtils.isEmpty(adu.getPlayUrl())) {
                // 使用播放历史中的PlayUrl
                audio.setPlayUrl(adu.getPlayUrl());
            }
            // 查找本地记录的上次播放进度
            String bookCode = audio.getBookCode();
            // By here a non-empty play URL from the play history has replaced the fetched one;
            // next the saved position is looked up by login name, book as parent_code and voice as
            // code.
            String voiceCode = audio.getVoiceCode();
            SQLiteDatabase readableDatabase = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
            MED0100 mediaItem = null;
            // When the database is not open the lookup is skipped and the fetched progress stays.
            if (readableDatabase.isOpen()) {
                Cursor cursor = readableDatabase.rawQuery(
                        "SELECT * FROM media WHERE username=? AND parent_code=? AND code=?",
                        new String[]{UserPrefs.getLoginName(), bookCode, voiceCode});
                // Only the first matching row is read.
                if (cursor.moveToFirst()) {
                    mediaItem = new MED0100();
                    mediaItem.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                    mediaItem.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                    mediaItem.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                    mediaItem.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    mediaItem.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                    // Progress is held in seconds and later multiplied by 1000 for play, so a
                    // stored 90 starts playback at 90000 ms; only values above 0 replace the
                    // track's own progress.
                    mediaItem.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
                }
                // Cursor and database are both closed right after the single read.
                cursor.close();
                readableDatabase.close();
            }
            // 找到上次播放进度
            if (mediaItem != null && mediaItem.getProgress() > 0)
                // 当前可以续播
                audio.setProgress(mediaItem.getProgress());
            // 是否有权限
            if (audio.isAudioAuth()) {
                // 是否同一个
                if (audio.isAudioTurn(getCurrentVoiceCode())) {
                    // 记录当前播放的歌曲
                    currentVoice = audio;
                    // 播放或续播
                    play(ReaderApplication.getAppContext(), audio.getPlayUrl(), audio.getProgress() * 1000L);
                    // 是否播放
                } else if (player.mediaPlayer != null && player.playing) {
                    // 记录当前播放的歌曲
                    currentVoice = audio;
                    // 开始播放
                    resume(ReaderApplication.getAppContext());
                } else {
                    // 记录当前播放的歌曲
                    currentVoice = audio;
                    // 播放或续播
                    play(ReaderApplication.getAppContext(), audio.getPlayUrl(), audio.getProgress() * 1000L);
                }
                // 没有权限
            } else {
                // 记录当前播放的歌曲
                currentVoice = audio;
                // 暂停播放
                pause(ReaderApplication.getAppContext());
            }
            // 分发事件
            for (ListenerHolder.VoiceListener listener : voiceListeners) {
                // An exception from cloning or from one listener is printed and the loop goes on;
                // each listener gets its own clone, not the shared track.
                try {
                    listener.onLoaded(audio.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLoadFailed() {
            for (ListenerHolder.VoiceListener listener : voiceListeners)
                listener.onLoadFailed();
        }
    }

    // 请求音频焦点
    public static void requestAudioFocus() {
        // Called by play and resume each time; the token is replaced on every call, while manager,
        // listener and request are created once and reused.
        AudioFocus.focusToken = new AudioFocus.FocusToken() {
        };
        if (AudioFocus.audioManager == null)
            AudioFocus.audioManager = (AudioManager) ReaderApplication.getAppContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        if (AudioFocus.focusChangeListener == null)
            AudioFocus.focusChangeListener = AudioFocusListener.instance;
        if (AudioFocus.audioManager != null) {
            // From Android O focus goes through an AudioFocusRequest for speech media that accepts
            // delayed gain; older versions use the stream-based call with the same listener and
            // full gain.
            if (SDK_INT >= O) {
                if (AudioFocus.focusRequest == null)
                    AudioFocus.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(AudioFocus.focusChangeListener)
                            .build();
                AudioFocus.audioManager.requestAudioFocus(AudioFocus.focusRequest);
            } else {
                AudioFocus.audioManager.requestAudioFocus(AudioFocus.focusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    // 添加播放器状态事件监听
    public static void addPlayerListener(IJKAudioPlayer.OnPlayerEventListener listener) {
        // Adding the same listener twice is ignored, so it is not called twice per event.
        if (!playerListeners.contains(listener))
            playerListeners.add(listener);
    }

    // 删除播放器状态事件监听
    public static void removePlayerListener(IJKAudioPlayer.OnPlayerEventListener listener) {
        playerListeners.remove(listener);
    }

    // 获取当前语音所属的书籍号
    public static String getCurrentBookCode() {
        // Empty string rather than null when no track has loaded yet.
        return currentVoice == null ? "" : currentVoice.getBookCode();
    }

    // 获取当前语音的第几秒
    public static int getCurrentSeconds() {
        // Whole seconds from the millisecond position, e.g. 125400 ms gives 125; 0 when no media
        // player exists.
        return player.mediaPlayer == null ? 0 : (int)
                (player.mediaPlayer.getCurrentPosition() / 1000);
    }

    // 获取当前语音的资源号
    public static String getCurrentVoiceCode() {
        // Empty string when no track has loaded, which is what onLoaded compares the next track
        // against.
        return currentVoice == null ? "" : currentVoice.getVoiceCode();
    }

    // 当前是否正在播放
    public static boolean isPlaying() {
        return player != null && player.mediaPlayer != null && player.playing;
    }

    // 拉取语音信息
    public static void fetchVoiceInfo(String code, String voice) {
        // 有空的参数
        if (anyBlank(code, voice)) return;

        // 初始化一个回调句柄
        if (listenerHolder == null) {
            // Built once; later fetches reuse them, and the HTTP callback reads holder.listener
            // only when the reply arrives.
            listenerHolder = new ListenerHolder();
            listenerHolder.listener = new PlayerCallback();
        }

        // 回调出有消息被加载了
        ListenerHolder holder = listenerHolder;
        ListenerHolder.VoiceListener listener = holder.listener;
        // onLoading is signalled before the request is posted, and blank codes return before this,
        // so no loading signal is sent for them.
        if (listener != null)
            listener.onLoading();

        // 请求参数
        Map<String, String> parameters = new LinkedHashMap<>();
        // The JSON body carries book code, voice code and login name in that order, kept by the
        // linked map.
        parameters.put("bookcode", code);
        parameters.put("voicecode", voice);
        parameters.put("username", UserPrefs.getLoginName());
        // 执行请求
        postJsonSimple("https://service.example/m011/voice/voiceinfo.action",
                JSON.toJSONString(parameters), new VoiceInfoCallback(holder));
    }

    // 设置倍速
    public static void setSpeed(Context context, float speed) {
        Intent intent = new Intent(context,
                IJKAudioPlayerService.class);
        // The speed travels as a float under SOURCE; onStartCommand reads it with the same key and
        // a default of 1.
        intent.putExtra("ACTION", 199);
        intent.putExtra("SOURCE", speed);
        // On Android O and later the service is started in the foreground, matching the
        // startForeground call in onCreate.
        if (SDK_INT >= O)
            context.startForegroundService(intent);
        else context.startService(intent);
    }

    // 播放
    public static void play(Context context, String url,
                            long progress) {
        // 请求音频焦点
        requestAudioFocus();
        Intent intent = new Intent(context,
                IJKAudioPlayerService.class);
        // Action 201 makes onStartCommand reopen the source and start at once, with RECORD as the
        // start offset in milliseconds.
        intent.putExtra("ACTION", 201);
        intent.putExtra("SOURCE", url);
        intent.putExtra("RECORD", progress);
        if (SDK_INT >= O)
            context.startForegroundService(intent);
        else context.startService(intent);
    }

    // 暂停
    public static void pause(Context context) {
        Intent intent = new Intent(context, IJKAudioPlayerService.class);
        // Pause sends only the action; focus is left as it is.
        intent.putExtra("ACTION", 203);
        if (SDK_INT >= O)
            context.startForegroundService(intent);
        else context.startService(intent);
    }

    // 续播
    public static void resume(Context context) {
        // 请求音频焦点
        requestAudioFocus();
        Intent intent = new Intent(context, IJKAudioPlayerService.class);
        // Focus is requested again before resuming, as for play.
        intent.putExtra("ACTION", 204);
        if (SDK_INT >= O)
            context.startForegroundService(intent);
        else context.startService(intent);
    }

    // 重建播放器并加载资源, autoPlay为true时立即播放
    public final void openSource(String url, boolean autoPlay, long progress) {
        // Rebuilds the media player for each source: an existing one has its listeners cleared, is
        // reset and released before a new instance replaces it, so the old stream's callbacks no
        // longer reach the wrapper.
        IJKAudioPlayer audioPlayer = player;
        IjkMediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
        if (mediaPlayer == null) {
            audioPlayer.mediaPlayer = new IjkMediaPlayer();
        } else {
            // 释放旧的播放器
            mediaPlayer.setOnPreparedListener(null);
            audioPlayer.mediaPlayer.setOnCompletionListener(null);
            audioPlayer.mediaPlayer.reset();
            audioPlayer.mediaPlayer.release();
            audioPlayer.mediaPlayer = new IjkMediaPlayer();
        }
        // 从记录的位置开始
        if (progress > 0L)
            audioPlayer.mediaPlayer.setOption(4, "seek-at-start", progress);
        try {
            // The wrapper is set as prepared and completion listener before the data source and
            // the asynchronous prepare.
            audioPlayer.mediaPlayer.setOnPreparedListener(audioPlayer);
            audioPlayer.mediaPlayer.setOnCompletionListener(audioPlayer);
            audioPlayer.mediaPlayer.setDataSource(url);
            // The stored speed goes onto every new instance, so a change made while no source was
            // open still takes effect.
            audioPlayer.mediaPlayer.setSpeed(playbackSpeed);
            audioPlayer.mediaPlayer.prepareAsync();
            if (autoPlay) {
                // With autoPlay, start is called straight after prepareAsync, then playing is set,
                // a UiTask thread starts and event 2004 goes to the wrapper's listener, which is
                // this service.
                audioPlayer.mediaPlayer.start();
                audioPlayer.playing = true;
                new Thread(new UiTask(audioPlayer, 2)).start();
                IJKAudioPlayer.OnPlayerEventListener listener = audioPlayer.listener;
                if (listener != null)
                    listener.onPlayerEvent(audioPlayer.mediaPlayer, 2004, null);
            } else {
                // Otherwise playing stays false and event 2013, prepared without auto-play, is
                // reported.
                audioPlayer.playing = false;
                IJKAudioPlayer.OnPlayerEventListener listener = audioPlayer.listener;
                if (listener != null)
                    listener.onPlayerEvent(audioPlayer.mediaPlayer, 2013, null);
            }
        } catch (Exception e) {
            // Any setup exception is printed and leaves playing false; no event is reported.
            e.printStackTrace();
            audioPlayer.playing = false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null; all control comes through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (SDK_INT >= O) {
            // A minimum-importance channel and an empty notification let the service call
            // startForeground, as startForegroundService requires on Android O and later.
            NotificationChannel channel = new NotificationChannel("PLAYER", "",
                    NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
            startForeground(1, new NotificationCompat.Builder(this, "PLAYER").build());
        }
        // A new wrapper per service creation, with the service as listener so its events reach
        // onPlayerEvent.
        player = new IJKAudioPlayer(null);
        player.listener = this;
    }

    /**
     * Intents without extras or without ACTION are ignored. If ACTION is present but not an int,
     * getIntExtra falls back to 202, which saves progress and releases the player.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 判断intent是否包含期望的数据
        if (intent != null
                && intent.getExtras() != null
                && intent.getExtras().containsKey("ACTION")) {
            // 获取播放器控制动作, 默认为202
            switch (intent.getIntExtra("ACTION", 202)) {
                case 199:
                    // 获取设置的倍速
                    playbackSpeed = intent.getFloatExtra("SOURCE", 1f);
                    // 设置倍速
                    if (player.mediaPlayer != null)
                        player.mediaPlayer.setSpeed(playbackSpeed);
                    break;
                case 203: {
                    // 暂停播放
                    IjkMediaPlayer mediaPlayer = player.mediaPlayer;
                    // Only a playing player is paused, but event 4000 is reported either way,
                    // which also saves progress in onPlayerEvent.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        player.mediaPlayer.pause();
                        player.playing = false;
                    }
                    IJKAudioPlayer.OnPlayerEventListener listener = player.listener;
                    if (listener != null)
                        listener.onPlayerEvent(player.mediaPlayer, 4000, null);
                    break;
                }
                // Action 205 prepares the source without starting it; 201 opens and starts.
                case 205:
                    // 准备播放资源
                    openSource(
                            intent.getStringExtra("SOURCE"),
                            false,
                            intent.getLongExtra("RECORD", 0)
                    );
                    break;
                case 201:
                    // 开始播放
                    openSource(
                            intent.getStringExtra("SOURCE"),
                            true,
                            intent.getLongExtra("RECORD", 0)
                    );
                    break;
                case 204: {
                    // 继续播放
                    IjkMediaPlayer mediaPlayer = player.mediaPlayer;
                    // Only a player that is not playing is started; event 4001 is reported
                    // regardless.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        player.mediaPlayer.start();
                        player.playing = true;
                        new Thread(new UiTask(player, 2)).start();
                    }
                    IJKAudioPlayer.OnPlayerEventListener listener = player.listener;
                    if (listener != null)
                        listener.onPlayerEvent(player.mediaPlayer, 4001, null);
                    break;
                }
                // The seek offset arrives in seconds and becomes milliseconds, so 30 seeks to
                // 30000 ms.
                case 200:
                    // 获取移动进度
                    int progress = intent.getIntExtra("SOURCE", 0);
                    // 设置播放偏移
                    if (player.mediaPlayer != null)
                        player.mediaPlayer.seekTo(progress * 1000L);
                    break;
                // Position is read and saved before player.release runs.
                case 202:
                    // 添加到播放记录
                    if (currentVoice != null)
                        MediaDao.saveMedia(currentVoice.toMED0100(getCurrentSeconds()));
                    // 释放播放器的内部相关的资源
                    player.release();
                    break;
                default:
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registered listeners see each event first, in registration order, before the service's own
     * handling.
     */
    @Override
    public void onPlayerEvent(IjkMediaPlayer mp, int event, Bundle extra) {
        // 分发播放器机制相关事件
        for (IJKAudioPlayer.OnPlayerEventListener listener : playerListeners)
            listener.onPlayerEvent(mp, event, extra);
        // 根据不同子事件做处理
        switch (event) {
            // 开始播放
            case 2004:
                // 当前播放语音不为空
                if (currentVoice != null) {
                    // 上报播放序号
                    ListenerHolder holder = listenerHolder;
                    // A play count is posted only when a holder exists and the track's sid is
                    // positive; the reply goes to a callback that only logs.
                    if (holder != null) {
                        int sid = currentVoice.getSid();
                        if (sid > 0) {
                            Map<String, Integer> parameters =
                                    new LinkedHashMap<>();
                            parameters.put("", sid);
                            postJsonSimple("https://service.example/m011/voice/playnum.action",
                                    JSON.toJSONString(parameters),
                                    new LogOnlyCallback(holder));
                        }
                    }
                }
                break;
            // 播放结束
            case 2006:
                // 若存在下一个语音
                if (currentVoice != null
                        && !currentVoice.isNextEmpty()) {
                    // 加载下一首歌
                    fetchVoiceInfo(currentVoice.getBookCode(), currentVoice.getNextCode());
                }
                break;
            // 暂停播放
            case 4000:
                // 当前播放的语音不为空
                if (currentVoice != null) {
                    // Pause stores the current whole-second position of the current track in the
                    // media records.
                    MediaDao.saveMedia(currentVoice
                            .toMED0100(getCurrentSeconds()));
                }
                break;
        }
    }

    /**
     * Fed by SleepTimer: a tick with whole seconds left on each interval, then one finish.
     */
    public interface TimerListener {

        // 计时结束
        void onTimerFinished();

        // 剩余秒数
        void onTimerTick(int seconds);
    }

}
