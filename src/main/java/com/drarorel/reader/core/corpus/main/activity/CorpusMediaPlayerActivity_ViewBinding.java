/*
 * Wires CorpusMediaPlayerActivity to its layout. The constructor resolves thirty required views by
 * id, casts each to its declared type and stores it in a field of the activity, then registers
 * fourteen click listeners that forward to four activity handlers. Audio and video widgets are all
 * required, so the layout must contain both control sets. The clickable views are also kept in
 * fields here because none of their ids is bound as an activity field, and unbind needs them to
 * detach listeners. unbind clears every activity field and listener and may run once per binding.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;
import com.lanvarix.rock.library.RackVew;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusMediaPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public CorpusMediaPlayerActivity target;

    /**
     * The clickable views, held solely so unbind can remove their listeners. Back and read go to
     * onClick, the six audio views to onAudioCtrlClick, the holder to onVideoCtrlHolderClick and
     * the remaining five to onVideoCtrlClick.
     */
    public View backView;
    public View readView;
    public View audioRewindView;
    public View audioLastView;
    public View audioPlayView;
    public View audioPauseView;
    public View audioNextView;
    public View audioForwardView;
    public View videoHolderView;
    public View videoPlayView;
    public View videoPauseView;
    public View videoHScreenView;
    public View videoVScreenView;
    public View videoContinueView;

    /**
     * Each findRequiredView call throws if the id is absent from source, quoting the description
     * in its message. Each castView throws if the found view is not the stated class. A layout
     * change that removes or retypes any of these views therefore fails here at bind time rather
     * than later as a null or wrongly typed field.
     */
    public CorpusMediaPlayerActivity_ViewBinding(CorpusMediaPlayerActivity target, View source) {
        this.target = target;
        View view;
        // The video frame and TXCloudVideoView come first. Like every lookup here they are
        // required, so they must exist in the layout even when audio is shown.
        target.mPlayerFrame = Utils.castView(Utils.findRequiredView(source, R.id.video_player_frame, "field 'mPlayerFrame'"), R.id.video_player_frame, "field 'mPlayerFrame'", FrameLayout.class);
        target.mPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'mPlayerView'"), R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
        // The audio block: holder, load bar, three ViewAnimator switchers for frames, last/next
        // and status, the RackVew, the cover image, the seek bar and the current and duration time
        // labels.
        target.mAudioHolder = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_holder, "field 'mAudioHolder'"), R.id.player_audio_ctrl_holder, "field 'mAudioHolder'", RelativeLayout.class);
        target.mAudioLoadFrame = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_load_bar, "field 'mAudioLoadFrame'"), R.id.player_audio_ctrl_load_bar, "field 'mAudioLoadFrame'", RelativeLayout.class);
        target.mAudioFramesSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_frames, "field 'mAudioFramesSwitcher'"), R.id.player_audio_ctrl_frames, "field 'mAudioFramesSwitcher'", ViewAnimator.class);
        target.mAudioLastSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_last_switcher, "field 'mAudioLastSwitcher'"), R.id.player_audio_ctrl_last_switcher, "field 'mAudioLastSwitcher'", ViewAnimator.class);
        target.mAudioNextSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_next_switcher, "field 'mAudioNextSwitcher'"), R.id.player_audio_ctrl_next_switcher, "field 'mAudioNextSwitcher'", ViewAnimator.class);
        target.mAudioStatusSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_status, "field 'mAudioStatusSwitcher'"), R.id.player_audio_ctrl_status, "field 'mAudioStatusSwitcher'", ViewAnimator.class);
        target.mAudioRock = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_rack, "field 'mAudioRock'"), R.id.player_audio_ctrl_rack, "field 'mAudioRock'", RackVew.class);
        target.mAudioCover = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_cover, "field 'mAudioCover'"), R.id.player_audio_ctrl_cover, "field 'mAudioCover'", ImageView.class);
        target.mAudioSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_ctrl_seek_bar, "field 'mAudioSeekBar'"), R.id.player_audio_ctrl_seek_bar, "field 'mAudioSeekBar'", SeekBar.class);
        target.mAudioCurTime = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_time_current, "field 'mAudioCurTime'"), R.id.player_audio_time_current, "field 'mAudioCurTime'", TextView.class);
        target.mAudioDurTime = Utils.castView(Utils.findRequiredView(source, R.id.player_audio_time_duration, "field 'mAudioDurTime'"), R.id.player_audio_time_duration, "field 'mAudioDurTime'", TextView.class);
        // The video block parallels the audio one but adds top and bottom control bars, a screen
        // switcher and a separate duration label, and has no cover image.
        target.mVideoFramesSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_frames, "field 'mVideoFramesSwitcher'"), R.id.player_video_ctrl_frames, "field 'mVideoFramesSwitcher'", ViewAnimator.class);
        target.mVideoLoadFrame = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_load_bar, "field 'mVideoLoadFrame'"), R.id.player_video_ctrl_load_bar, "field 'mVideoLoadFrame'", RelativeLayout.class);
        target.mVideoCtrlTop = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_top, "field 'mVideoCtrlTop'"), R.id.player_video_ctrl_top, "field 'mVideoCtrlTop'", LinearLayout.class);
        target.mVideoCtrlBtm = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_btm, "field 'mVideoCtrlBtm'"), R.id.player_video_ctrl_btm, "field 'mVideoCtrlBtm'", LinearLayout.class);
        target.mVideoStatusSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_status, "field 'mVideoStatusSwitcher'"), R.id.player_video_ctrl_status, "field 'mVideoStatusSwitcher'", ViewAnimator.class);
        target.mVideoSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_seek_bar, "field 'mVideoSeekBar'"), R.id.player_video_ctrl_seek_bar, "field 'mVideoSeekBar'", SeekBar.class);
        target.mVideoCurTime = Utils.castView(Utils.findRequiredView(source, R.id.player_video_time_current, "field 'mVideoCurTime'"), R.id.player_video_time_current, "field 'mVideoCurTime'", TextView.class);
        target.mVideoDurTime = Utils.castView(Utils.findRequiredView(source, R.id.player_video_time_duration, "field 'mVideoDurTime'"), R.id.player_video_time_duration, "field 'mVideoDurTime'", TextView.class);
        target.mVideoScreenSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_screen, "field 'mVideoScreenSwitcher'"), R.id.player_video_ctrl_screen, "field 'mVideoScreenSwitcher'", ViewAnimator.class);
        target.mVideoDuration = Utils.castView(Utils.findRequiredView(source, R.id.player_video_ctrl_duration, "field 'mVideoDuration'"), R.id.player_video_ctrl_duration, "field 'mVideoDuration'", TextView.class);
        // The remaining fields are the playlist CoordinatorLayout, the mMediaPlay and mMediaName
        // texts, the author icon and name, and mTaberView with its mViewPager.
        target.mMediaListView = Utils.castView(Utils.findRequiredView(source, R.id.media_play_list, "field 'mMediaListView'"), R.id.media_play_list, "field 'mMediaListView'", CoordinatorLayout.class);
        target.mMediaPlay = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_play, "field 'mMediaPlay'"), R.id.corpus_media_play, "field 'mMediaPlay'", TextView.class);
        target.mMediaName = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_name, "field 'mMediaName'"), R.id.corpus_media_name, "field 'mMediaName'", TextView.class);
        target.mAuthorIcon = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_icon, "field 'mAuthorIcon'"), R.id.corpus_media_icon, "field 'mAuthorIcon'", CircleImageView.class);
        target.mAuthorName = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_author, "field 'mAuthorName'"), R.id.corpus_media_author, "field 'mAuthorName'", TextView.class);
        target.mTaberView = Utils.castView(Utils.findRequiredView(source, R.id.video_view_taber, "field 'mTaberView'"), R.id.video_view_taber, "field 'mTaberView'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.video_view_pager, "field 'mViewPager'"), R.id.video_view_pager, "field 'mViewPager'", ViewPager.class);

        // From here the local view is reused for each clickable id. Each result is copied into its
        // own field before the listener is set, because the next lookup overwrites the local.
        view = Utils.findRequiredView(source, R.id.corpus_media_back, "method 'onClick'");
        this.backView = view;
        // Clicks that arrive before the debouncing listener re-enables itself are dropped, so a
        // rapid double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Read shares onClick with back, so the handler can only tell them apart by the View it
        // receives.
        view = Utils.findRequiredView(source, R.id.corpus_media_read, "method 'onClick'");
        this.readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The six audio controls, rewind through forward, all call onAudioCtrlClick. The View
        // argument is the only thing that tells the handler which control fired.
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_rewind, "method 'onAudioCtrlClick'");
        this.audioRewindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_last, "method 'onAudioCtrlClick'");
        this.audioLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        // Play and pause are separate views with separate listeners, both routed to the same
        // handler as the other audio controls.
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_play, "method 'onAudioCtrlClick'");
        this.audioPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_pause, "method 'onAudioCtrlClick'");
        this.audioPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_next, "method 'onAudioCtrlClick'");
        this.audioNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_audio_ctrl_forward, "method 'onAudioCtrlClick'");
        this.audioForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAudioCtrlClick(v);
            }
        });
        // The holder id is not bound as a field. Its clicks go only to onVideoCtrlHolderClick,
        // which is kept apart from the button handler below.
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_holder, "method 'onVideoCtrlHolderClick'");
        this.videoHolderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlHolderClick(v);
            }
        });
        // The five video controls, play, pause, both screen views and continue, share
        // onVideoCtrlClick in the same way the audio controls share theirs.
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_play, "method 'onVideoCtrlClick'");
        this.videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_pause, "method 'onVideoCtrlClick'");
        this.videoPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_h_screen, "method 'onVideoCtrlClick'");
        this.videoHScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_v_screen, "method 'onVideoCtrlClick'");
        this.videoVScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_video_ctrl_continue, "method 'onVideoCtrlClick'");
        this.videoContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoCtrlClick(v);
            }
        });
    }

    /**
     * The target is copied to a local and this.target is cleared before anything else. A repeat
     * call then throws at the check, while this call finishes its work on the local.
     */
    @Override
    public void unbind() {
        CorpusMediaPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the activity's references to the views. Activity code that
        // reads them afterwards gets null, so later callbacks must check before use.
        target.mPlayerFrame = null;
        target.mPlayerView = null;
        target.mAudioHolder = null;
        target.mAudioLoadFrame = null;
        target.mAudioFramesSwitcher = null;
        target.mAudioLastSwitcher = null;
        target.mAudioNextSwitcher = null;
        target.mAudioStatusSwitcher = null;
        target.mAudioRock = null;
        target.mAudioCover = null;
        target.mAudioSeekBar = null;
        target.mAudioCurTime = null;
        target.mAudioDurTime = null;
        target.mVideoFramesSwitcher = null;
        target.mVideoLoadFrame = null;
        target.mVideoCtrlTop = null;
        target.mVideoCtrlBtm = null;
        target.mVideoStatusSwitcher = null;
        target.mVideoSeekBar = null;
        target.mVideoCurTime = null;
        target.mVideoDurTime = null;
        target.mVideoScreenSwitcher = null;
        target.mVideoDuration = null;
        target.mMediaListView = null;
        target.mMediaPlay = null;
        target.mMediaName = null;
        target.mAuthorIcon = null;
        target.mAuthorName = null;
        target.mTaberView = null;
        target.mViewPager = null;
        // Listeners are removed through the stored views because the activity has no reference to
        // them. Each field is then nulled so the binding holds no view either.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.readView.setOnClickListener(null);
        this.readView = null;
        this.audioRewindView.setOnClickListener(null);
        this.audioRewindView = null;
        this.audioLastView.setOnClickListener(null);
        this.audioLastView = null;
        this.audioPlayView.setOnClickListener(null);
        this.audioPlayView = null;
        this.audioPauseView.setOnClickListener(null);
        this.audioPauseView = null;
        this.audioNextView.setOnClickListener(null);
        this.audioNextView = null;
        this.audioForwardView.setOnClickListener(null);
        this.audioForwardView = null;
        this.videoHolderView.setOnClickListener(null);
        this.videoHolderView = null;
        this.videoPlayView.setOnClickListener(null);
        this.videoPlayView = null;
        this.videoPauseView.setOnClickListener(null);
        this.videoPauseView = null;
        this.videoHScreenView.setOnClickListener(null);
        this.videoHScreenView = null;
        this.videoVScreenView.setOnClickListener(null);
        this.videoVScreenView = null;
        // This pair mirrors the last listener set in the constructor. Any clickable view added
        // there needs a matching field and pair here, or its listener outlives the binding.
        this.videoContinueView.setOnClickListener(null);
        this.videoContinueView = null;
    }
}
