/*
 * Plays the audio and video items of one corpus through a single TXLivePlayer, with a separate set
 * of controls for each kind and two list pages from which the user picks an item. init reads the
 * corpus from the launching intent, splits its media into videoList and audioList, builds the
 * player and the two fragments, and starts the preselected item. From then on, events from
 * PlayEventListener drive the visible controls and move to the next item when one ends. Button
 * handlers call playMedia, controlAudio, controlVideo and seekRelative on the same player.
 * Connectivity broadcasts can hold video behind a confirmation frame when not on Wi-Fi.
 */
package com.drarorel.reader.core.corpus.main.activity;

import androidx.fragment.app.FragmentPagerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.corpus.ui.BackgroundDrawableTarget;
import app.corpus.ui.BaseContextReceiverActivity;
import reader.ui.ReaderVisitorDialog;
import app.util2.DensityUtils;
import app.download.DownloadUtils;
import common.ImageUtils;
import util.StringUtil;
import com.bumptech.glide.load.MultiTransformation;
import app.launcher.ActivityFinisher;
import app.ui.list.CommonUtils;
import app.media2.MediaFragment.OnMediaClickListener;
import image.ImageOptions;
import app.dialog3.ReaderManager;
import engine.ScaleType;
import app.session.UserPrefs;
import com.bumptech.glide.request.target.ViewTarget;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0005;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusAudioFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusVideoFragment;
import com.drarorel.reader.reader.bean.Book;
import com.google.android.material.tabs.TabLayout;
import com.lanvarix.rock.library.RackVew;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * One player serves both audio and video. The static currentMediaType, set each time playMedia
 * starts an item, decides which set of controls reacts to player events and seek-bar changes. The
 * class implements OnMediaClickListener so the list fragments can start an item through
 * onMediaClick.
 */
public class CorpusMediaPlayerActivity extends BaseContextReceiverActivity implements OnMediaClickListener {
    @BindView(R.id.corpus_media_name)
    public TextView mMediaName;
    @BindView(R.id.corpus_media_play)
    public TextView mMediaPlay;

    @BindView(R.id.corpus_media_author_face)
    public CircleImageView mAuthorIcon;
    @BindView(R.id.corpus_media_author_name)
    public TextView mAuthorName;

    @BindView(R.id.corpus_media_player_view)
    public TXCloudVideoView mPlayerView;
    @BindView(R.id.corpus_media_player_frame)
    public FrameLayout mPlayerFrame;

    @BindView(R.id.player_audio_layout_holder)
    public RelativeLayout mAudioHolder;

    @BindView(R.id.player_audio_layout_frames)
    public ViewAnimator mAudioFramesSwitcher;
    /**
     * The audio status switcher shows child 1 while audio plays and child 0 when it is paused or
     * has finished. PLAY_EVT_PLAY_BEGIN, PLAY_EVT_PLAY_END and controlAudio keep this in step with
     * the player.
     */
    @BindView(R.id.player_audio_status_switcher)
    public ViewAnimator mAudioStatusSwitcher;
    /**
     * The last and next switchers show child 0 when a neighbouring track exists and child 1 at the
     * first or last track. playMedia sets them from the track's position in audioList.
     */
    @BindView(R.id.player_audio_last_switcher)
    public ViewAnimator mAudioLastSwitcher;
    @BindView(R.id.player_audio_next_switcher)
    public ViewAnimator mAudioNextSwitcher;

    @BindView(R.id.player_audio_ctrl_holder)
    public RelativeLayout mAudioLoadFrame;
    @BindView(R.id.player_audio_ctrl_cover)
    public ImageView mAudioCover;
    @BindView(R.id.player_audio_ctrl_rock)
    public RackVew mAudioRock;
    @BindView(R.id.player_audio_ctrl_cur_time)
    public TextView mAudioCurTime;
    @BindView(R.id.player_audio_ctrl_dur_time)
    public TextView mAudioDurTime;
    @BindView(R.id.player_audio_ctrl_seek_pro)
    public SeekBar mAudioSeekBar;

    /**
     * Child 0 shows the playing video and child 1 shows the confirmation frame with the duration
     * text. setVideoFrame chooses between them, and playback start forces child 0.
     */
    @BindView(R.id.player_video_layout_frames)
    public ViewAnimator mVideoFramesSwitcher;
    @BindView(R.id.player_video_status_switcher)
    public ViewAnimator mVideoStatusSwitcher;
    /**
     * Shows child 1 in landscape and child 0 in portrait, as set by switchScreenMode.
     */
    @BindView(R.id.player_video_screen_switcher)
    public ViewAnimator mVideoScreenSwitcher;

    @BindView(R.id.player_video_ctrl_top)
    public LinearLayout mVideoCtrlTop;
    @BindView(R.id.player_video_ctrl_btm)
    public LinearLayout mVideoCtrlBtm;
    @BindView(R.id.player_video_ctrl_holder)
    public RelativeLayout mVideoLoadFrame;
    @BindView(R.id.player_video_ctrl_cur_time)
    public TextView mVideoCurTime;
    @BindView(R.id.player_video_ctrl_dur_time)
    public TextView mVideoDurTime;
    @BindView(R.id.player_video_ctrl_seek_pro)
    public SeekBar mVideoSeekBar;

    /**
     * Receives the duration text that setVideoFrame(1) shows on the confirmation frame.
     */
    @BindView(R.id.corpus_media_video_frame)
    public TextView mVideoDuration;
    @BindView(R.id.corpus_media_list_frame)
    public CoordinatorLayout mMediaListView;

    @BindView(R.id.corpus_media_tabs)
    public TabLayout mTaberView;
    @BindView(R.id.corpus_media_pager)
    public ViewPager mViewPager;

    /**
     * These are the values returned by COR0412.getMType(). init and the pager position in init
     * compare against the literals 0 and 1 directly, so these constants must keep those values.
     */
    private static final int MEDIA_TYPE_VIDEO = 0;
    private static final int MEDIA_TYPE_AUDIO = 1;

    /**
     * Both list fragments must implement this interface, because PlayEventListener casts
     * audioFragment and videoFragment to it when playback begins.
     */
    public interface MediaFragmentCallback {
        void setCurrentMedia(COR0412 media);
    }

    /**
     * Created in init, and every playback method calls it without a null check, so no control may
     * run before init.
     */
    public TXLivePlayer player;

    // True while video is held paused by the pause button or the off-Wi-Fi prompt.
    private boolean videoHeld;

    /**
     * The four animations are loaded in init and played whenever the top and bottom video bars are
     * shown or hidden.
     */
    public Animation topShowAnim;
    public Animation topFadeAnim;
    public Animation btmShowAnim;
    public Animation btmFadeAnim;

    public Fragment videoFragment;
    public Fragment audioFragment;

    /**
     * The corpus is read from the intent extra "COR0005" in init. Its id keys the cover images and
     * the downloaded-book lookup.
     */
    public COR0005 corpus;
    public COR0412 currentMedia;
    /**
     * mediaList holds every item. videoList and audioList are filled from it in init only when it
     * is non-empty, and otherwise stay null, which is why each lookup checks them for null first.
     */
    public ArrayList<COR0412> mediaList;
    public ArrayList<COR0412> videoList;
    public ArrayList<COR0412> audioList;

    /**
     * Receives the blurred, darkened cover and applies it to mAudioHolder.
     */
    public ViewTarget<RelativeLayout, Drawable> backgroundTarget;

    public CorpusPagerAdapter pagerAdapter;
    /**
     * Holds the audio fragment at index 0 and the video fragment at index 1. This order must match
     * CorpusPagerAdapter.titles and the page chosen at the end of init.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * This field is static, so it is shared by every instance of the activity and is not reset
     * when a new instance is created. The listeners and onContextReceived read it to route events.
     */
    public static int currentMediaType;

    /**
     * Translates player events into changes on whichever control set currentMediaType selects.
     */
    public class PlayEventListener implements ITXLivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            switch (event) {
                // Playback has really started. The handler hides the loading overlay, shows the
                // pause state and passes currentMedia to the matching list fragment through
                // MediaFragmentCallback.
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    switch (currentMediaType) {
                        case MEDIA_TYPE_AUDIO:
                            mAudioRock.start();
                            mAudioLoadFrame.setVisibility(View.GONE);
                            if (mAudioStatusSwitcher != null) {
                                mAudioStatusSwitcher.setDisplayedChild(1);
                            }
                            MediaFragmentCallback audioCallback = (MediaFragmentCallback) audioFragment;
                            audioCallback.setCurrentMedia(currentMedia);
                            break;
                        case MEDIA_TYPE_VIDEO:
                            mVideoLoadFrame.setVisibility(View.GONE);
                            if (mVideoStatusSwitcher != null) {
                                mVideoStatusSwitcher.setDisplayedChild(1);
                            }
                            if (mVideoFramesSwitcher != null) {
                                // Switching to child 0 also removes the confirmation frame if it
                                // was showing when the stream began.
                                mVideoFramesSwitcher.setDisplayedChild(0);
                            }
                            MediaFragmentCallback videoCallback = (MediaFragmentCallback) videoFragment;
                            videoCallback.setCurrentMedia(currentMedia);
                            break;
                    }
                    break;
                // When an item finishes, the controls return to the play state and the next item
                // of the same type starts. At the last item playNextMedia finds no successor, so
                // playback stops there.
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    switch (currentMediaType) {
                        case MEDIA_TYPE_AUDIO:
                            mAudioRock.stop();
                            if (mAudioStatusSwitcher != null) {
                                mAudioStatusSwitcher.setDisplayedChild(0);
                            }
                            playNextMedia(currentMedia);
                            break;
                        case MEDIA_TYPE_VIDEO:
                            if (mVideoStatusSwitcher != null) {
                                mVideoStatusSwitcher.setDisplayedChild(0);
                            }
                            playNextMedia(currentMedia);
                            break;
                    }
                    break;
                // Both the maximum and the progress are reset on every tick, in the unit the
                // player reports. ProgressSeekListener and seekRelative send values in that same
                // unit back to player.seek. For example, progress 42 with duration 300 puts the
                // thumb at 42 of 300.
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    if (currentMediaType == MEDIA_TYPE_AUDIO) {
                        mAudioCurTime.setText(DensityUtils.formatTime(progress));
                        mAudioSeekBar.setProgress(progress);
                        mAudioDurTime.setText(DensityUtils.formatTime(duration));
                        mAudioSeekBar.setMax(duration);
                    } else if (currentMediaType == MEDIA_TYPE_VIDEO) {
                        mVideoCurTime.setText(DensityUtils.formatTime(progress));
                        mVideoSeekBar.setProgress(progress);
                        mVideoDurTime.setText(DensityUtils.formatTime(duration));
                        mVideoSeekBar.setMax(duration);
                    }
                    break;
                // While the player is buffering the loading overlay is shown. The next
                // PLAY_EVT_PLAY_BEGIN hides it again.
                case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                    switch (currentMediaType) {
                        case MEDIA_TYPE_AUDIO:
                            mAudioLoadFrame.setVisibility(View.VISIBLE);
                            break;
                        case MEDIA_TYPE_VIDEO:
                            mVideoLoadFrame.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle status) {

        }
    }

    /**
     * One instance listens to both seek bars. Only changes made by the user's drag rewrite the
     * time label, because player ticks already set that label themselves.
     */
    public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancelling the countdown keeps the video controls visible while the thumb is held.
            // onStopTrackingTouch restarts it, giving a fresh five seconds.
            hideTimer.cancel();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (currentMediaType == MEDIA_TYPE_AUDIO) {
                    mAudioCurTime.setText(DensityUtils.formatTime(progress));
                } else if (currentMediaType == MEDIA_TYPE_VIDEO) {
                    mVideoCurTime.setText(DensityUtils.formatTime(progress));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The player seeks only once, when the thumb is released, using the bar's value in the
            // unit PLAY_EVT_PLAY_PROGRESS supplies.
            player.seek(seekBar.getProgress());
            hideTimer.start();
        }
    }

    // Hides the video controls five seconds after they were shown.
    public CountDownTimer hideTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The top and bottom bars are always shown and hidden together, so the visibility of
            // the bottom bar stands for both.
            if (mVideoCtrlBtm.getVisibility() == View.VISIBLE) {
                mVideoCtrlTop.setVisibility(View.GONE);
                mVideoCtrlTop.startAnimation(topFadeAnim);
                mVideoCtrlBtm.setVisibility(View.GONE);
                mVideoCtrlBtm.startAnimation(btmFadeAnim);
            }
        }
    };

    /**
     * Finds the given item's id in the list for its type and plays the entry after it. For
     * example, with videoList ids [7, 9, 12] and media id 9, the match is at index 1 and playIndex
     * 2 ≤ 2, so id 12 plays. With media id 12, playIndex 3 > 2 and nothing plays. An id that is
     * not in the list plays nothing.
     */
    public final void playNextMedia(COR0412 media) {
        switch (media.getMType()) {
            case MEDIA_TYPE_VIDEO:
                if (videoList != null && videoList.size() > 0) {
                    int playIndex = 0;
                    long playMediaId = media.getMediaId();
                    for (int i = 0; i < videoList.size(); i++) {
                        long mediaIdCompare = videoList.get(i).getMediaId();
                        if (playMediaId == mediaIdCompare) {
                            playIndex = i + 1;
                            if (playIndex <= videoList.size() - 1) {
                                playMedia(videoList.get(playIndex));
                            }
                        }
                    }
                }
                break;
            // The audio case is delegated to playNextAudio, which the next-track button also uses
            // through skipTrack(1).
            case MEDIA_TYPE_AUDIO:
                playNextAudio(media);
                break;
        }
    }

    /**
     * Works like the video branch of playNextMedia, but also accepts a null item. That can happen
     * when skipTrack passes currentMedia before any item has been set.
     */
    public final void playNextAudio(COR0412 media) {
        if (audioList != null && audioList.size() > 0 && media != null) {
            int playIndex = 0;
            long playMediaId = media.getMediaId();
            for (int i = 0; i < audioList.size(); i++) {
                long mediaIdCompare = audioList.get(i).getMediaId();
                if (playMediaId == mediaIdCompare) {
                    playIndex = i + 1;
                    if (playIndex <= audioList.size() - 1) {
                        playMedia(audioList.get(playIndex));
                    }
                }
            }
        }
    }

    /**
     * Every item starts here: from init, from list clicks, from auto-advance and from the skip
     * buttons. If the path is blank, nothing changes, not even currentMedia. The path may hold
     * several entries separated by ';', and only the first is played, so "a.mp4;b.mp4" plays
     * "a.mp4". For a type other than 0 or 1, the title is still set and playback starts, but
     * currentMediaType and the frames stay as they were.
     */
    public final void playMedia(COR0412 media) {
        String path = media.getMediaPath();
        if (!AppUtils.isBlank(path)) {
            String[] paths = path.split(";");
            int mType = media.getMType();
            switch (mType) {
                case MEDIA_TYPE_VIDEO:
                    currentMediaType = MEDIA_TYPE_VIDEO;
                    currentMedia = media;
                    // Clearing the hold means a new video resumes in onResume even if the previous
                    // one had been paused by the user.
                    videoHeld = false;
                    if (mVideoFramesSwitcher != null) {
                        mVideoFramesSwitcher.setDisplayedChild(0);
                    }
                    // The loading overlay stays visible until PLAY_EVT_PLAY_BEGIN hides it.
                    mVideoLoadFrame.setVisibility(View.VISIBLE);
                    mAudioFramesSwitcher.setVisibility(View.GONE);
                    mVideoFramesSwitcher.setVisibility(View.VISIBLE);
                    break;
                case MEDIA_TYPE_AUDIO:
                    currentMediaType = MEDIA_TYPE_AUDIO;
                    currentMedia = media;
                    // Locates the track in audioList to enable the previous and next buttons. With
                    // three tracks, index 0 gives last child 1 and next child 0, and index 2 gives
                    // last child 0 and next child 1. A single track sets child 1 on both.
                    if (audioList != null && audioList.size() > 0) {
                        long mediaId = media.getMediaId();
                        for (int i = 0; i < audioList.size(); i++) {
                            long compareId = audioList.get(i).getMediaId();
                            if (mediaId == compareId) {
                                if (i > 0) {
                                    if (mAudioLastSwitcher != null) {
                                        mAudioLastSwitcher.setDisplayedChild(0);
                                    }
                                } else {
                                    if (mAudioLastSwitcher != null) {
                                        mAudioLastSwitcher.setDisplayedChild(1);
                                    }
                                }
                                if (i < audioList.size() - 1) {
                                    if (mAudioNextSwitcher != null) {
                                        mAudioNextSwitcher.setDisplayedChild(0);
                                    }
                                } else {
                                    if (mAudioNextSwitcher != null) {
                                        mAudioNextSwitcher.setDisplayedChild(1);
                                    }
                                }
                            }
                        }
                    }
                    mAudioLoadFrame.setVisibility(View.VISIBLE);
                    mVideoFramesSwitcher.setVisibility(View.GONE);
                    mAudioFramesSwitcher.setVisibility(View.VISIBLE);
                    break;
            }
            mMediaPlay.setText(media.getMediaTitle());
            // The item is always started as on-demand MP4, whichever media type it has.
            player.startPlay(paths[0], TXLivePlayer.PLAY_TYPE_VOD_MP4);
        }
    }

    @OnClick({R.id.corpus_media_back, R.id.corpus_media_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_media_back:
                // In landscape, the back button returns to portrait instead of leaving, just like
                // onBackPressed.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    switchScreenMode(1);
                } else {
                    ActivityFinisher.finishWithSlideOut(this);
                }
                break;
            case R.id.corpus_media_read:
                // Searches the download manager for a successfully downloaded, enabled copy of
                // this corpus under the logged-in account.
                String username = UserPrefs.getLoginName();
                String book_code = corpus.getId();

                com.lanvarix.down.DownloadManager.Query query = new com.lanvarix.down.DownloadManager.Query();
                query.enabled = true;
                query.account = username;
                query.codes = new String[]{book_code};
                query.status = com.lanvarix.down.DownloadManager.STATUS_SUCCESSFUL;
                Cursor cursor = DownloadUtils.downloadManager.query(query);
                // Only the first matching row is read.
                if (cursor != null && cursor.moveToFirst()) {
                    com.lanvarix.down.DownloadManager.DownloadCursor translator = (com.lanvarix.down.DownloadManager.DownloadCursor) cursor;
                    String code = translator.getString(cursor.getColumnIndexOrThrow("code"));
                    String name = translator.getString(cursor.getColumnIndexOrThrow("name"));
                    String author = translator.getString(cursor.getColumnIndexOrThrow("author"));
                    String path = translator.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String format = translator.getString(cursor.getColumnIndexOrThrow("format"));
                    int category = translator.getInt(cursor.getColumnIndexOrThrow("category"));
                    int sub_category = translator.getInt(cursor.getColumnIndexOrThrow("sub_category"));

                    // An epub file opens in ReaderVisitorDialog as a Book built from the row, with
                    // sort "COR" and sub_category as its cate. Any other format is passed to
                    // ReaderManager with the row's category and local path.
                    if ("epub".equals(format)) {
                        Book book = new Book();
                        book.setName(name);
                        book.setCode(code);
                        book.setPath(path);
                        book.setAuthor(author);
                        book.setSort("COR");
                        book.setCate(String.valueOf(sub_category));
                        ReaderVisitorDialog.showForBook(getSupportFragmentManager(), book);
                    } else {
                        ReaderManager.openFile(this, category, path);
                    }
                } else {
                    // When no download is found, an info toast is shown and nothing is opened.
                    com.lanvarix.utils.library.ToastUtils.showInfoToast(this, "返回目录页下载后可阅读哦");
                }
                // The cursor is closed on both paths, including when moveToFirst found no row.
                if (cursor != null) {
                    cursor.close();
                }
                break;
        }
    }

    /**
     * 0 resumes the video and shows the player frame. 1 pauses it, setting videoHeld, and shows
     * the confirmation frame with the duration. Because videoHeld is set, onResume will not
     * restart the video behind the frame.
     */
    public final void setVideoFrame(int switchable) {
        switch (switchable) {
            case 0:
                controlVideo(0);
                if (mVideoFramesSwitcher != null) {
                    mVideoFramesSwitcher.setDisplayedChild(0);
                }
                break;
            case 1:
                controlVideo(1);
                // The text is empty when no item is current. Otherwise getDuration() is wrapped
                // between the literal prefix and a closing parenthesis.
                String insert = currentMedia == null ? "" : "(视频时长：" + currentMedia.getDuration() + ")";
                mVideoDuration.setText(insert);
                if (mVideoFramesSwitcher != null) {
                    mVideoFramesSwitcher.setDisplayedChild(1);
                }
                break;
        }
    }

    /**
     * 0 plays the previous audio track and 1 plays the next. For example, with audioList ids [3,
     * 5, 8] and current id 5, type 0 plays id 3. With current id 3, the index would be -1, so
     * nothing plays.
     */
    public final void skipTrack(int type) {
        switch (type) {
            case 0:
                if (audioList != null && audioList.size() > 0 && currentMedia != null) {
                    long mediaId = currentMedia.getMediaId();
                    for (int i = 0; i < audioList.size(); i++) {
                        long idCompare = audioList.get(i).getMediaId();
                        if (mediaId == idCompare) {
                            int playIndex = i - 1;
                            if (playIndex >= 0) {
                                playMedia(audioList.get(playIndex));
                            }
                        }
                    }
                }
                break;
            case 1:
                playNextAudio(currentMedia);
                break;
        }
    }

    /**
     * 0 resumes audio and 1 pauses it. The rock animation and the status switcher are changed in
     * step with the player, matching what PLAY_EVT_PLAY_BEGIN and PLAY_EVT_PLAY_END do.
     */
    public final void controlAudio(int type) {
        switch (type) {
            case 0:
                mAudioRock.start();
                player.resume();
                if (mAudioStatusSwitcher != null) {
                    mAudioStatusSwitcher.setDisplayedChild(1);
                }
                break;
            case 1:
                mAudioRock.stop();
                player.pause();
                if (mAudioStatusSwitcher != null) {
                    mAudioStatusSwitcher.setDisplayedChild(0);
                }
                break;
        }
    }

    /**
     * 0 jumps back 15 and 1 jumps forward 15, in the player's progress unit, clamped to [0, max]
     * of the audio seek bar. For example, at progress 10, going back seeks to 0, and at 290 with
     * max 300, going forward seeks to 300. The seek bar itself updates on the next progress event.
     */
    public final void seekRelative(int type) {
        switch (type) {
            case 0:
                int backward = mAudioSeekBar.getProgress() - 15;
                player.seek(Math.max(backward, 0));
                break;
            case 1:
                int forward = mAudioSeekBar.getProgress() + 15;
                player.seek(Math.min(forward, mAudioSeekBar.getMax()));
                break;
        }
    }

    /**
     * videoHeld is written before the player call so that onResume and onPause respect the user's
     * choice: a video paused here stays paused after the activity returns.
     */
    public final void controlVideo(int type) {
        switch (type) {
            case 0:
                videoHeld = false;
                player.resume();
                if (mVideoStatusSwitcher != null) {
                    mVideoStatusSwitcher.setDisplayedChild(1);
                }
                break;
            case 1:
                videoHeld = true;
                player.pause();
                if (mVideoStatusSwitcher != null) {
                    mVideoStatusSwitcher.setDisplayedChild(0);
                }
                break;
        }
    }

    /**
     * Maps each audio control button to its action: last and next skip tracks, rewind and forward
     * seek by 15, and play and pause toggle playback.
     */
    @OnClick({R.id.player_audio_ctrl_last, R.id.player_audio_ctrl_rewind, R.id.player_audio_ctrl_play,
            R.id.player_audio_ctrl_pause, R.id.player_audio_ctrl_forward, R.id.player_audio_ctrl_next})
    public void onAudioCtrlClick(View view) {
        switch (view.getId()) {
            case R.id.player_audio_ctrl_last:
                skipTrack(0);
                break;
            case R.id.player_audio_ctrl_rewind:
                seekRelative(0);
                break;
            case R.id.player_audio_ctrl_play:
                controlAudio(0);
                break;
            case R.id.player_audio_ctrl_pause:
                controlAudio(1);
                break;
            case R.id.player_audio_ctrl_forward:
                seekRelative(1);
                break;
            case R.id.player_audio_ctrl_next:
                skipTrack(1);
                break;
        }
    }

    /**
     * The continue button on the confirmation frame calls setVideoFrame(0), which resumes playback
     * and returns to the player frame.
     */
    @OnClick({R.id.player_video_ctrl_v_screen, R.id.player_video_ctrl_h_screen,
            R.id.player_video_ctrl_continue, R.id.player_video_ctrl_play,
            R.id.player_video_ctrl_pause})
    public void onVideoCtrlClick(View view) {
        switch (view.getId()) {
            case R.id.player_video_ctrl_v_screen:
                switchScreenMode(1);
                break;
            case R.id.player_video_ctrl_h_screen:
                switchScreenMode(0);
                break;
            case R.id.player_video_ctrl_pause:
                controlVideo(1);
                break;
            case R.id.player_video_ctrl_play:
                controlVideo(0);
                break;
            case R.id.player_video_ctrl_continue:
                setVideoFrame(0);
                break;
        }
    }

    // 0 switches to landscape full screen, 1 back to portrait.
    public final void switchScreenMode(int mode) {
        // setStatusBarEnabled receives false in landscape and true in portrait.
        boolean solid;
        switch (mode) {
            case 0:
                // The countdown is cancelled and restarted so the newly shown controls get a full
                // five seconds after the switch.
                hideTimer.cancel();
                mVideoCtrlTop.setVisibility(View.VISIBLE);
                mVideoCtrlBtm.setVisibility(View.VISIBLE);
                hideTimer.start();
                solid = false;
                setStatusBarEnabled(solid);
                if (mVideoScreenSwitcher != null) {
                    mVideoScreenSwitcher.setDisplayedChild(1);
                }
                mMediaListView.setVisibility(View.GONE);
                // In landscape the player frame fills its parent and the list area is hidden. The
                // portrait branch restores a fixed height of 200 dp and shows the list again.
                ViewGroup.LayoutParams landscape = mPlayerFrame.getLayoutParams();
                landscape.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mPlayerFrame.setLayoutParams(landscape);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
                hideTimer.cancel();
                mVideoCtrlTop.setVisibility(View.VISIBLE);
                mVideoCtrlBtm.setVisibility(View.VISIBLE);
                hideTimer.start();
                solid = true;
                setStatusBarEnabled(solid);
                if (mVideoScreenSwitcher != null) {
                    mVideoScreenSwitcher.setDisplayedChild(0);
                }
                mMediaListView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams portrait = mPlayerFrame.getLayoutParams();
                portrait.height = DensityUtils.dp2px(this, 200);
                mPlayerFrame.setLayoutParams(portrait);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * Both holders are bound here, but only the video holder toggles the controls. A click on the
     * audio holder reaches this method and changes nothing.
     */
    @OnClick({R.id.player_audio_layout_holder, R.id.player_video_ctrl_holder})
    public void onVideoCtrlHolderClick(View panel) {
        if (panel.getId() == R.id.player_video_ctrl_holder) {
            // If the controls are visible, they are hidden and the countdown is cancelled. If they
            // are hidden, they are shown and a new five-second countdown starts.
            if (mVideoCtrlBtm.getVisibility() == View.VISIBLE) {
                hideTimer.cancel();
                mVideoCtrlTop.setVisibility(View.GONE);
                mVideoCtrlTop.startAnimation(topFadeAnim);
                mVideoCtrlBtm.setVisibility(View.GONE);
                mVideoCtrlBtm.startAnimation(btmFadeAnim);
            } else {
                hideTimer.start();
                mVideoCtrlTop.setVisibility(View.VISIBLE);
                mVideoCtrlTop.startAnimation(topShowAnim);
                mVideoCtrlBtm.setVisibility(View.VISIBLE);
                mVideoCtrlBtm.startAnimation(btmShowAnim);
            }
        }
    }

    /**
     * For video, the player resumes here unless video is held paused, and pauses in onPause. For audio, only mAudioRock is
     * switched, so audio playback keeps running while the activity is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentMedia != null) {
            switch (currentMedia.getMType()) {
                case MEDIA_TYPE_VIDEO:
                    if (!videoHeld) {
                        player.resume();
                    }
                    break;
                case MEDIA_TYPE_AUDIO:
                    mAudioRock.start();
                    break;
            }
        }
    }

    /**
     * Pausing here does not set videoHeld, so onResume resumes the video afterwards unless the
     * user or the confirmation frame paused it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (currentMedia != null) {
            switch (currentMedia.getMType()) {
                case MEDIA_TYPE_VIDEO:
                    player.pause();
                    break;
                case MEDIA_TYPE_AUDIO:
                    mAudioRock.stop();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before its view is destroyed, and the connectivity receiver
        // registered in init is unregistered.
        player.stopPlay(true);
        mPlayerView.onDestroy();
        AppUtils.unregisterSafely(this, receiver);
    }

    /**
     * Behaves like the back button: landscape returns to portrait first, and only portrait leaves
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            switchScreenMode(1);
        } else {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus_media_player;
    }

    @Override
    public void beforeSetContent() {
        // Keeps the screen on for the whole activity. The flag is set before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Called on connectivity changes; video waits for confirmation when not on Wi-Fi.
    @Override
    public void onContextReceived(Context context) {
        // Only video is affected. Off Wi-Fi, setVideoFrame(1) pauses it behind the confirmation
        // frame, and back on Wi-Fi, setVideoFrame(0) resumes it.
        if (currentMediaType == MEDIA_TYPE_VIDEO) {
            if (!AppUtils.isWifiConnected(context)) {
                setVideoFrame(1);
            } else {
                setVideoFrame(0);
            }
        }
    }

    @Override
    public void init() {
        // The connectivity receiver is registered first. onDestroy unregisters it.
        receiver = new ContextReceiver();
        IntentFilter intentFilter = StringUtil.newIntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        AppUtils.registerSafely(this, receiver, intentFilter);

        PlayEventListener eventListener = new PlayEventListener();
        ProgressSeekListener seekListener = new ProgressSeekListener();

        // The player must exist, with its view and event listener attached, before playMedia runs
        // further down.
        player = new TXLivePlayer(this);
        player.setPlayerView(mPlayerView);
        player.setPlayListener(eventListener);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mAudioSeekBar.setOnSeekBarChangeListener(seekListener);
        mVideoSeekBar.setOnSeekBarChangeListener(seekListener);

        topShowAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_show);
        topFadeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_top_fade);
        btmShowAnim = AnimationUtils.loadAnimation(this, R.anim.anim_btm_show);
        btmFadeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_btm_fade);

        pagerAdapter = new CorpusPagerAdapter(getSupportFragmentManager());

        Intent intent = getIntent();
        // The intent must carry a COR0005 under this key, because its media list and play item are
        // read without a null check.
        corpus = (COR0005) intent.getParcelableExtra("COR0005");
        mediaList = corpus.getMediaList();
        currentMedia = corpus.getPlayMedia();

        backgroundTarget = new BackgroundDrawableTarget(this, mAudioHolder);

        // Items are sorted into the two lists by type 0 or 1. Items of any other type appear in
        // neither list.
        if (mediaList != null && mediaList.size() > 0) {
            videoList = new ArrayList<>();
            audioList = new ArrayList<>();
            for (COR0412 mediaStr : mediaList) {
                switch (mediaStr.getMType()) {
                    case 0:
                        videoList.add(mediaStr);
                        break;
                    case 1:
                        audioList.add(mediaStr);
                        break;
                }
            }
        }
        videoFragment = new CorpusVideoFragment();
        Bundle videoArgs = new Bundle();
        // The fragments receive the lists as arguments. These are null when the corpus had no
        // media.
        videoArgs.putParcelableArrayList("VideoList", videoList);
        videoFragment.setArguments(videoArgs);
        audioFragment = new CorpusAudioFragment();
        Bundle audioArgs = new Bundle();
        audioArgs.putString("ID", corpus.getId());
        audioArgs.putParcelableArrayList("AudioList", audioList);
        audioFragment.setArguments(audioArgs);
        // Audio is added first, so it is page 0 and video is page 1.
        fragments.add(audioFragment);
        fragments.add(videoFragment);

        // Starting playback also sets currentMediaType and the visible frame. The countdown then
        // begins hiding the video controls.
        playMedia(currentMedia);
        hideTimer.start();

        mMediaPlay.setText(currentMedia == null ? "" : currentMedia.getMediaTitle());
        mMediaName.setText(corpus == null ? "" : AppUtils.formatLocale("《%s》", corpus.getName()));
        mAuthorName.setText(corpus == null ? "" : AppUtils.formatLocale("主编：%s", corpus.getAuthor()));

        RequestManager authorRequest = Glide.with(this);
        String codeData = corpus != null ? corpus.getFace() : "";
        // The author's face image is requested at 300x300 through CommonUtils.requestUrl with the
        // corpus face value, center-cropped, with a placeholder icon.
        CommonUtils.requestUrl(codeData, "img", "https://corpus.example/",
                "m013/p/api/face?img=", codeData, "&source=bianke&width=300&height=300", authorRequest)
                .apply(ImageUtils.placeholderOptions(R.drawable.corpus_author_icon).centerCrop())
                .into(mAuthorIcon);

        RequestManager coverRequest = Glide.with(this);
        // The cover and the background use the same corpus image request. The background then gets
        // blurred and gets an overlay of black at alpha 0x33 (about 20%).
        String coverData = corpus.getId();
        // The same corpus image request fills the audio cover directly, center-cropped, with a
        // waiting placeholder.
        CommonUtils.requestUrl(coverData, "code", "https://corpus.example/",
                "m013/e/home/corpuspic?id=", coverData, "&width=500&height=300", coverRequest)
                .apply(ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon).centerCrop())
                .into(mAudioCover);

        RequestManager backgroundRequest = Glide.with(this);
        String backgroundData = corpus.getId();
        CommonUtils.requestUrl(backgroundData, "code", "https://corpus.example/",
                "m013/e/home/corpuspic?id=", backgroundData, "&width=500&height=300", backgroundRequest)
                .apply(ImageOptions.bitmapTransform(new MultiTransformation<>(
                        new BlurTransformation(25, 3),
                        new ColorFilterTransformation(0x33000000))).centerCrop()
                        .scaleType(ScaleType.DEFAULT).placeholder(R.mipmap.default_cover))
                .into(backgroundTarget);

        mViewPager.setAdapter(pagerAdapter);
        mTaberView.setupWithViewPager(mViewPager);
        // A video item (type 0) opens the video page at index 1, and any other type opens the
        // audio page at index 0.
        int pos = currentMedia.getMType() != 0 ? 0 : 1;
        mViewPager.setCurrentItem(pos);
    }

    /**
     * Called by the list fragments when an item is chosen. It routes through playMedia like every
     * other start.
     */
    @Override
    public void onMediaClick(COR0412 media) {
        playMedia(media);
    }

    /**
     * Serves the fragments list by position. Titles are looked up by the same position, so titles
     * and fragments must keep the same length and order.
     */
    public class CorpusPagerAdapter extends FragmentPagerAdapter {
        public final String[] titles = {"音频列表", "视频列表"};

        public CorpusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
