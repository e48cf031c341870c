/*
 * Drives the audio player screen for one voice item, an ADU0200 that first arrives as the "VALUE"
 * intent extra and is replaced by each item the player service delivers to onLoaded. The screen
 * registers itself with IJKAudioPlayerService's static timer, voice and player listener
 * collections in init and removes itself in onDestroy. It asks the service for voice info, and the
 * onLoading and onLoaded callbacks then drive binding, download-state display, authorization
 * checks and the overlay permission prompt. Player events update the play state and the seek bar,
 * and dragging the seek bar sends a seek request back to the service as an intent.
 */
package com.drarorel.reader.core.audio.main;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.down.Downloads;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import java.util.Locale;

import app.ui.base2.StatusBarActivity;
import app.callback2.ActionCallback;
import app.callback2.DispatchCallback;
import app.callback2.MultiCallback;
import app.callback2.UiCallback;
import app.database.StoreDb;
import audio.dialog.AudioListDialog;
import audio.dialog.AudioPermissionDialog;
import audio.dialog.AudioTimerDialog;
import app.download.DownloadUtils;
import app.util2.DensityUtils;
import inject.ActivityInjector;
import app.launcher.ActivityLauncher;
import app.audio.callbacks.StarAnimationListener;
import image.ImageLoader;
import log.Logger2;
import overlay.OverlayFlags;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.share.ShareUtils;
import target.CoverLoadTarget;
import app.util.AppUtils;

/**
 * The three interfaces let the player service push playback events, voice loading results and
 * sleep-timer ticks into this screen while it stays registered.
 */
public class AudioPlayerActivity extends StatusBarActivity implements
        IJKAudioPlayer.OnPlayerEventListener, ListenerHolder.VoiceListener, IJKAudioPlayerService.TimerListener {

    /**
     * Value passed to setPlayState for the loading look; setPlayState also handles 1, the ready
     * look.
     */
    public static final int INITIAL_STATE = 0;

    @BindView(R.id.audio_player_cover)
    public AppCompatImageView mCover;

    @BindView(R.id.audio_player_title)
    public AppCompatTextView mTitle;

    @BindView(R.id.audio_player_time)
    public AppCompatTextView mTick;

    @BindView(R.id.audio_player_rate)
    public AppCompatImageView mRate;

    @BindView(R.id.audio_player_cur_time)
    public AppCompatTextView mAudioCurTime;

    @BindView(R.id.audio_player_dur_time)
    public AppCompatTextView mAudioDurTime;

    @BindView(R.id.audio_player_seek_bar)
    public AppCompatSeekBar mAudioSeekBar;

    @BindView(R.id.audio_player_top_bar_star)
    public AppCompatImageView mStar;

    @BindView(R.id.audio_player_top_bar_down)
    public AppCompatImageView mDown;

    @BindView(R.id.audio_player_down_anim_view)
    public ViewAnimator mDownAnim;

    @BindView(R.id.audio_player_state_anim_view)
    public ViewAnimator mStateAnim;

    @BindView(R.id.audio_player_last_anim_view)
    public ViewAnimator mLastAnim;

    @BindView(R.id.audio_player_next_anim_view)
    public ViewAnimator mNextAnim;

    @BindView(R.id.audio_player_play)
    public ImageView mPlay;

    @BindView(R.id.audio_player_progress)
    public ProgressBar mProcess;

    /**
     * Current voice item, first read from the intent extra and then replaced by each item passed
     * to onLoaded through bindAudio; most handlers read its book and voice codes.
     */
    public ADU0200 mVoice;

    public AudioPlayerActivity() {
        Uri uri = Downloads.CONTENT_URI;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);

        // Guarded by contains, so a repeated init does not register this screen twice in these
        // shared collections; onDestroy removes it again.
        if (!IJKAudioPlayerService.timerListeners.contains(this)) {
            IJKAudioPlayerService.timerListeners.add(this);
        }

        if (!IJKAudioPlayerService.voiceListeners.contains(this)) {
            IJKAudioPlayerService.voiceListeners.add(this);
        }

        IJKAudioPlayerService.addPlayerListener(this);

        // Must run before the cover load and fetchVoiceInfo below, which read the book and voice
        // codes from this item.
        mVoice = getIntent().getParcelableExtra("VALUE");

        // Exact float comparison is reliable only because playback speeds are set from these same
        // literals in onCtrClick; any value outside 0.75, 1.0, 1.25 and 1.5 shows the 2.0 icon.
        if (0.75F == IJKAudioPlayerService.playbackSpeed) {
            mRate.setImageResource(R.drawable.icon_audio_play_rate_075);
        } else if (1.0F == IJKAudioPlayerService.playbackSpeed) {
            mRate.setImageResource(R.drawable.icon_audio_play_rate_100);
        } else if (1.25F == IJKAudioPlayerService.playbackSpeed) {
            mRate.setImageResource(R.drawable.icon_audio_play_rate_125);
        } else if (1.5F == IJKAudioPlayerService.playbackSpeed) {
            mRate.setImageResource(R.drawable.icon_audio_play_rate_150);
        } else {
            mRate.setImageResource(R.drawable.icon_audio_play_rate_200);
        }

        mAudioSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener());

        RequestManager requestManager = Glide.with(mCover);
        ImageLoader.load(mVoice.getBookCode(), "id", "https://media.example/", "api/image/vbimage?id=", mVoice.getBookCode(), requestManager)
                .into(new CoverLoadTarget(mCover, mVoice.getBookCode()));

        // Starts the load that comes back through onLoading and onLoaded or onLoadFailed.
        IJKAudioPlayerService.fetchVoiceInfo(mVoice.getBookCode(), mVoice.getVoiceCode());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_player;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rechecks the overlay permission when the screen returns from request code 200 and
        // records a grant in the shared flag; a denial leaves the flag unchanged.
        if (requestCode == 200) {
            if (Settings.canDrawOverlays(this)) {
                OverlayFlags.overlayGranted = true;
            }
        }
    }

    /**
     * Puts the controls in the loading look and blocks the favorite button until onLoaded
     * re-enables it.
     */
    @Override
    public void onLoading() {
        setPlayState(INITIAL_STATE);
        mStar.setClickable(false);
    }

    @Override
    public void onLoaded(ADU0200 item) {
        // bindAudio must run before prepareAudio because it assigns mVoice, which prepareAudio
        // reads. Any exception is swallowed, so the star is made clickable again even if binding
        // fails.
        try {
            bindAudio(item);
            prepareAudio(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStar.setClickable(true);
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Builds a query on the download store filtered by the logged-in account, the book code and
     * the single current voice code; the caller owns and must close the returned cursor.
     */
    public final Cursor queryDownloadCursor() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = UserPrefs.getLoginName();
        query.key = mVoice.getBookCode();
        query.codes = new String[]{mVoice.getVoiceCode()};
        return DownloadUtils.downloadManager.query(query);
    }

    /**
     * Reads the first matching download row and shows its status; with no row the download button
     * is reset to clickable and the indicator is hidden.
     */
    public final void refreshDownloadState() {
        if (null != mVoice) {
            // Try-with-resources closes the cursor on every path, and a null cursor is allowed
            // here and falls into the no-row branch.
            try (Cursor cursor = queryDownloadCursor()) {
                if (null != cursor && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the status column is absent; the catch
                    // below logs it, and the download UI is left as it was.
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    updateDownloadUi(status);
                } else {
                    if (null != mDownAnim) mDownAnim.setVisibility(View.GONE);
                    if (null != mDownAnim) mDownAnim.setDisplayedChild(0);
                    mDown.setClickable(true);
                }
            } catch (Exception e) {
                Logger2.error(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Any status other than 192 or 200 hides the indicator and lets the user start a download
     * again.
     */
    public final void updateDownloadUi(int status) {
        switch (status) {
            // downloading
            case 192: {
                if (null != mDownAnim) mDownAnim.setVisibility(View.VISIBLE);
                if (null != mDownAnim) mDownAnim.setDisplayedChild(0);
                mDown.setClickable(false);
                break;
            }
            // downloaded
            case 200: {
                if (null != mDownAnim) mDownAnim.setVisibility(View.VISIBLE);
                if (null != mDownAnim) mDownAnim.setDisplayedChild(1);
                mDown.setClickable(false);
                break;
            }
            default: {
                if (null != mDownAnim) mDownAnim.setVisibility(View.GONE);
                if (null != mDownAnim) mDownAnim.setDisplayedChild(0);
                mDown.setClickable(true);
                break;
            }
        }
    }

    //update
    public final void bindAudio(ADU0200 item) {
        // Updates the shared current item first so refreshDownloadState queries the download store
        // with the new voice's codes.
        mVoice = item;
        refreshDownloadState();
        mTitle.setText(item.getVoiceName());
        mPlay.setClickable(true);
        mProcess.setVisibility(View.GONE);
        if (null != mStateAnim) mStateAnim.setDisplayedChild(0);
        // The previous and next views show child 1 when the item has no previous or next code, and
        // child 0 otherwise.
        if (null != mLastAnim) mLastAnim.setDisplayedChild(TextUtils.isEmpty(item.getPrevCode()) ? 1 : 0);
        if (null != mNextAnim) mNextAnim.setDisplayedChild(TextUtils.isEmpty(item.getNextCode()) ? 1 : 0);
    }

    /**
     * Unauthorized items fall back to a locally stored play item for the same book and voice; with
     * none stored, the time labels and seek bar are reset and the purchase flow opens instead of
     * playback.
     */
    public final void prepareAudio(ADU0200 item) {
        if (!item.isAudioAuth()) {
            ADU0200 target = StoreDb.findPlayItem(mVoice.getBookCode(), mVoice.getVoiceCode());
            // Copies only the play URL from the stored item onto the current voice, then continues
            // with the same checks as an authorized item.
            if (null != target) mVoice.setPlayUrl(target.getPlayUrl());
            if (null == target) {
                mAudioCurTime.setText("00:00");
                mAudioDurTime.setText("00:00");
                mAudioSeekBar.setProgress(0);
                checkPurchase();//无授权
                return;
            }
        }

        // When the service is already on this voice, the screen jumps straight to the ready look
        // instead of waiting for a player event.
        if (IJKAudioPlayerService.getCurrentVoiceCode().equals(mVoice.getVoiceCode())) {
            setPlayState(1);
        }

        // Without overlay permission a non-cancelable prompt is shown; with it, the shared flag is
        // set so other code can rely on it.
        if (!Settings.canDrawOverlays(this)) {
            AudioPermissionDialog dialog = new AudioPermissionDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
            dialog.listener = new MultiCallback(this, 3);
            dialog.show(getSupportFragmentManager());
        } else {
            OverlayFlags.overlayGranted = true;
        }
    }

    /**
     * Logged-out users are sent to login. Logged-in users get a pay sheet built from the item
     * converted for its category: 0 uses the ADI form and 1 the CDI form. Any other category does
     * nothing.
     */
    public final void checkPurchase() {
        if (UserPrefs.isLoggedIn()) {
            int category = mVoice.getCategory();
            switch (category) {
                case 0: {
                    PayLauncher.launchByType(getSupportFragmentManager(), PayParams.fromAdi(mVoice.toADI0001()), new ActionCallback(this, 4));
                    break;
                }

                case 1: {
                    PayLauncher.launchByType(getSupportFragmentManager(), PayParams.fromCdi(mVoice.toCDI0001()), new UiCallback(this, 5));
                    break;
                }
            }
        } else {
            ActivityLauncher.launchLogin(this);
        }
    }

    /**
     * State 0 blocks play, shows the progress spinner and sets the previous and next views to
     * child 1; state 1 re-enables play and hides the spinner. Other values change nothing.
     */
    public final void setPlayState(int state) {
        switch (state) {
            case INITIAL_STATE: {
                mPlay.setClickable(false);
                if (null != mStateAnim) mStateAnim.setDisplayedChild(0);
                if (null != mLastAnim) mLastAnim.setDisplayedChild(1);
                if (null != mNextAnim) mNextAnim.setDisplayedChild(1);
                mProcess.setVisibility(View.VISIBLE);
                break;
            }

            case 1: {
                mPlay.setClickable(true);
                if (null != mStateAnim) mStateAnim.setDisplayedChild(1);
                mProcess.setVisibility(View.GONE);
                break;
            }
        }

    }

    @OnClick({R.id.audio_player_action_play, R.id.audio_player_action_last, R.id.audio_player_action_next, R.id.audio_player_action_pause})
    public void onAudClick(View v) {
        switch (v.getId()) {
            case R.id.audio_player_action_play: {
                // Resumes only an authorized item; a missing item or one without authorization
                // opens the purchase flow instead.
                if (null != mVoice && mVoice.isAudioAuth()) {
                    IJKAudioPlayerService.resume(this);
                } else {
                    checkPurchase();//无音频或无授权
                }
                break;
            }

            case R.id.audio_player_action_pause: {
                IJKAudioPlayerService.pause(this);
                break;
            }

            // Previous and next request the neighbouring voice by its code, and the result comes
            // back through onLoaded like the first load; mVoice must be non-null here.
            case R.id.audio_player_action_last: {
                IJKAudioPlayerService.fetchVoiceInfo(mVoice.getBookCode(), mVoice.getPrevCode());
                break;
            }

            case R.id.audio_player_action_next: {
                IJKAudioPlayerService.fetchVoiceInfo(mVoice.getBookCode(), mVoice.getNextCode());
                break;
            }
        }
    }

    @OnClick({R.id.audio_player_top_bar_back, R.id.audio_player_top_bar_share, R.id.audio_player_top_bar_star})
    public void onBarClick(View v) {
        switch (v.getId()) {
            case R.id.audio_player_top_bar_back: {
                finish();
                break;
            }

            case R.id.audio_player_top_bar_share: {
                if (null != mVoice) {
                    String shareUrl = String.format(Locale.getDefault(), "https://books.example/web/AudioBook/Article/%s.html", mVoice.getBookCode());
                    // A non-blank keyword on the item replaces the generated share text, which is
                    // built from the book name and the share link.
                    String shareCont = AppUtils.isBlank(mVoice.getKeyword()) ? String.format(Locale.getDefault(), "【%s】 听书馆 %s", mVoice.getBookName(), shareUrl) : mVoice.getKeyword();
                    ShareUtils.showShareBox(this, mVoice.getBookName(), shareCont, shareUrl);
                }
                break;
            }

            // Starts the star animation and submits an "add" favorite record through a progress
            // box, whose listener handles the result; logged-out users go to login instead.
            case R.id.audio_player_top_bar_star: {
                if (UserPrefs.isLoggedIn()) {
                    AppUtils.startLoadingAnimation(mStar);
                    ADU0200 voice = mVoice;
                    CollectionModel model = new CollectionModel();
                    if (null != voice) {
                        model.setUserName(UserPrefs.getLoginName());
                        model.setCode(voice.getBookCode());
                        model.setTitle(voice.getBookName());
                        // Category 0 maps to type 12 and any other category to 13; the key below
                        // uses the same mapping, so for a category 0 book it hashes the login
                        // name, then the book code, then "12".
                        model.setType(voice.getCategory() == 0 ? 12 : 13);
                        JSONObject object = new JSONObject();
                        object.put("bookcover", voice.getListCover());
                        model.setExtendField(object.toJSONString());
                        model.setKey(DensityUtils.hash(UserPrefs.getLoginName() + voice.getBookCode() + (voice.getCategory() != 0 ? 13 : 12)));
                        model.setAction("add");
                        model.setAddTime(AppUtils.formatDateTime(System.currentTimeMillis()));
                        model.setDevice("Android");
                        model.setIndex(1);
                    }
                    // The model is submitted even when no voice is set, in which case none of its
                    // fields above are filled.
                    AppUtils.showProcessBox(this, model, new StarAnimationListener(this));
                } else {
                    ActivityLauncher.launchLogin(this);
                }
                break;
            }
        }
    }

    @OnClick({R.id.audio_player_rate, R.id.audio_player_time, R.id.audio_player_more, R.id.audio_player_cover})
    public void onCtrClick(View v) {
        switch (v.getId()) {
            // Each tap advances the speed one step, 0.75 to 1.0 to 1.25 to 1.5 to 2.0 and back to
            // 0.75; any unrecognized current speed restarts the cycle at 0.75.
            case R.id.audio_player_rate: {
                if (0.75F == IJKAudioPlayerService.playbackSpeed) {
                    mRate.setImageResource(R.drawable.icon_audio_play_rate_100);
                    IJKAudioPlayerService.setSpeed(this, 1.0F);
                } else if (1.0F == IJKAudioPlayerService.playbackSpeed) {
                    mRate.setImageResource(R.drawable.icon_audio_play_rate_125);
                    IJKAudioPlayerService.setSpeed(this, 1.25F);
                } else if (1.25F == IJKAudioPlayerService.playbackSpeed) {
                    mRate.setImageResource(R.drawable.icon_audio_play_rate_150);
                    IJKAudioPlayerService.setSpeed(this, 1.5F);
                } else if (1.5F == IJKAudioPlayerService.playbackSpeed) {
                    mRate.setImageResource(R.drawable.icon_audio_play_rate_200);
                    IJKAudioPlayerService.setSpeed(this, 2.0F);
                } else {
                    mRate.setImageResource(R.drawable.icon_audio_play_rate_075);
                    IJKAudioPlayerService.setSpeed(this, 0.75F);
                }
                break;
            }
            case R.id.audio_player_time: {
                AudioTimerDialog dialog = new AudioTimerDialog();
                dialog.show(getSupportFragmentManager());
                break;
            }

            // The list dialog gets the current item and reports back through a dispatch callback.
            case R.id.audio_player_more: {
                AudioListDialog listDialog = new AudioListDialog();
                listDialog.bookInfo = mVoice;
                listDialog.listener = new DispatchCallback(this, 4);
                listDialog.show(getSupportFragmentManager());
                break;
            }

            // Category 0 opens the book detail screen and 1 opens the course detail screen on tab
            // 1; other categories do nothing.
            case R.id.audio_player_cover: {
                int category = mVoice.getCategory();
                switch (category) {
                    case 0: {
                        ActivityLauncher.launchAudioBookDetail(this, mVoice.getBookCode());
                        break;
                    }
                    case 1: {
                        ActivityLauncher.launchCourseDetailsWithTab(this, mVoice.getBookCode(), 1);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Unregisters from every shared listener collection so the service stops calling back into a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IJKAudioPlayerService.timerListeners.remove(this);
        IJKAudioPlayerService.voiceListeners.remove(this);
        IJKAudioPlayerService.removePlayerListener(this);
    }

    /**
     * Receives the remaining sleep-timer value and shows it formatted by DensityUtils.formatTime.
     */
    @Override
    public void onTimerTick(int display) {
        mTick.setText(DensityUtils.formatTime(display));
    }

    @Override
    public void onTimerFinished() {
        mTick.setText("定时关闭");
    }

    /**
     * Event 2004 switches to the ready look, 4000 and 4001 swap the play and pause views, 2006
     * resets position to zero, and 2005 carries position and duration in the bundle.
     */
    @Override
    public void onPlayerEvent(IjkMediaPlayer player, int event, Bundle bundle) {
        switch (event) {
            case 2004: {
                setPlayState(1);
                break;
            }

            case 4000: {
                if (null != mStateAnim) mStateAnim.setDisplayedChild(0);
                break;
            }

            case 4001: {
                if (null != mStateAnim) mStateAnim.setDisplayedChild(1);
                break;
            }

            case 2006: {
                if (null != mAudioCurTime) mAudioCurTime.setText("00:00");
                if (null != mAudioSeekBar) mAudioSeekBar.setProgress(0);
                break;
            }
            // Position and duration share one unit here, since the duration becomes the seek bar's
            // maximum and the position its progress; the same units go back to the service when
            // the user seeks.
            case 2005: {
                if (null != bundle) {
                    int position = bundle.getInt("EVT_PLAY_PROGRESS");
                    int duration = bundle.getInt("EVT_PLAY_DURATION");
                    mAudioCurTime.setText(DensityUtils.formatTime(position));
                    mAudioSeekBar.setProgress(position);
                    mAudioDurTime.setText(DensityUtils.formatTime(duration));
                    mAudioSeekBar.setMax(duration);
                }
                break;
            }
        }
    }

    /**
     * Keeps the current-time label in step with a drag and sends the final position to the player
     * service only when the drag ends.
     */
    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Only user drags update the label here; player-driven progress already sets the label
         * itself in onPlayerEvent.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) mAudioCurTime.setText(DensityUtils.formatTime(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * The seek request is sent as a service intent, so it reaches the service whether or not
         * the service is already running.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Context context = seekBar.getContext();
            int progress = seekBar.getProgress();
            // ask the player service to seek to the chosen position
            Intent intent = new Intent(context, IJKAudioPlayerService.class);
            // Action 200 with the seek bar progress as the source value requests a seek to that
            // position, in the units of the EVT_PLAY_PROGRESS values.
            intent.putExtra("ACTION", 200);
            intent.putExtra("SOURCE", progress);
            // From API 26 on, the service is started with startForegroundService, which that
            // platform level introduced; older levels use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

}
