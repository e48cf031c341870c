/*
 * Drives the floating audio window from player events: it registers with the playback service on
 * construction, switches the play/pause view, updates the progress bar and spins the round book
 * cover. The cover animator sits in one field, so later events pause, resume or cancel the same
 * animator that loadCover started. Every view is looked up again through the main window provider
 * on each event.
 */
package com.drarorel.reader.core.audio.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ViewAnimator;

import com.bumptech.glide.Glide;
import com.drarorel.base.views.MixProgressBar;
import com.drarorel.reader.R;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import log.Logger2;

import floatwindow.MainWindowProvider;

public class AudioWindowController
        implements IJKAudioPlayer.OnPlayerEventListener {

    /**
     * Endless rotation of the cover view; replaced on each loadCover and shared by the pause,
     * resume and finish cases.
     */
    public ValueAnimator coverAnimator;
    public static AudioWindowController instance;

    /**
     * The service's static list skips duplicates, and the service passes each of its player events
     * on to this controller.
     */
    public AudioWindowController() {
        IJKAudioPlayerService.addPlayerListener(this);
    }

    // 加载书籍封面
    public final void loadCover(CircleImageView view) {
        // 加载书籍封面
        Glide.with(view)
                .load("https://service.example/api/image/vbimage?id="
                        + IJKAudioPlayerService.getCurrentBookCode())
                .into(view);
        // 清空辅助动画
        if (coverAnimator != null) {
            // Cancelling first keeps two animators from rotating the same view at once.
            coverAnimator.cancel();
            coverAnimator = null;
        }
        // 创建辅助动画
        coverAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        // One linear turn from 0 to 360 degrees every 5000 ms, repeated forever, gives a steady
        // spin.
        coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coverAnimator.setDuration(5000);
        coverAnimator.setInterpolator(new LinearInterpolator());
        coverAnimator.start();
    }

    @Override
    public void onPlayerEvent(IjkMediaPlayer mp, int event, Bundle extra) {
        // 根据不同子事件做处理
        switch (event) {
            // 已准备, 未自动播放
            case 2013:
                Logger2.debug("");
                break;
            // 开始播放
            case 2004:
                // Each start reloads the cover image and builds a new animator, so the spin begins
                // again from a fresh animation.
                Logger2.debug("");
                // 加载控制条的圆形封面
                loadCover((CircleImageView) MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_cover));
                // 切换到播放中状态
                ViewAnimator animator = MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_anim);
                // Child 1 is the playing state and child 0 the paused state, as the pause case
                // shows.
                if (animator != null) animator.setDisplayedChild(1);
                break;
            // 播放进度
            case 2005:
                Logger2.debug("");
                // 绘制播放进度
                MixProgressBar progress = MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_progress);
                // Duration and position are read from the extras on every tick, so the bar's
                // maximum follows whichever track is playing.
                progress.setMaxValue(extra.getInt("EVT_PLAY_DURATION"));
                progress.setProgress(extra.getInt("EVT_PLAY_PROGRESS"));
                break;
            // 播放结束
            case 2006:
                Logger2.debug("");
                // 清除进度显示
                MixProgressBar mine = MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_progress);
                // Zeroing both max and progress empties the bar; the cover is then set back to 0
                // degrees and its animator cancelled rather than paused, since the next start
                // builds a new one.
                mine.setMaxValue(0);
                // 清除播放进度
                mine.setProgress(0);
                // 重置封面角度
                MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_cover)
                        .setRotation(0);
                // 停止封面动画
                if (coverAnimator != null)
                    coverAnimator.cancel();
                break;
            // 继续播放
            case 4001:
                // Pause and resume on the animator keep the current angle, so the cover continues
                // from where it stopped.
                Logger2.debug("");
                // 恢复封面动画
                if (coverAnimator != null)
                    coverAnimator.resume();
                // 切换到播放中状态
                ViewAnimator holder = MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_anim);
                if (holder != null) holder.setDisplayedChild(1);
                break;
            // 暂停播放
            case 4000:
                Logger2.debug("");
                // 暂停封面动画
                if (coverAnimator != null)
                    coverAnimator.pause();
                // 切换到暂停状态
                ViewAnimator display = MainWindowProvider.getInstance()
                        .getView()
                        .findViewById(R.id.audio_window_anim);
                if (display != null) display.setDisplayedChild(0);
                break;
            default:
                break;
        }
    }
}
