/*
 * Binds an AudioPlayerActivity to views found under a source view, then releases them again. The
 * constructor looks up each required view by id, casts some into typed fields on the activity and
 * attaches debounced click listeners. Those listeners send every click to one of three activity
 * handlers: onBarClick, onCtrClick or onAudClick. Every view that gets a listener is also kept in
 * a field here, so unbind can detach it later. unbind must follow construction and works only
 * once; a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.audio.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;

/**
 * Implements Unbinder, so the owner keeps this object from construction until teardown and then
 * calls unbind exactly once.
 */
public class AudioPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind also uses it to detect a second call.
   */
  public AudioPlayerActivity target;

  /**
   * This field and the eleven below hold every view given a listener, including those with no
   * field on the activity, such as back, share and next; unbind needs them to remove the
   * listeners.
   */
  public View viewStar;

  public View viewCover;

  public View viewDown;

  public View viewPlay;

  public View viewBack;

  public View viewShare;

  public View viewRate;

  public View viewMore;

  public View viewTime;

  public View viewLast;

  public View viewPause;

  public View viewNext;

  /**
   * Each lookup uses findRequiredView, which throws if the id is missing under source; castView
   * throws if the view has the wrong type. The quoted description appears in that error. A failure
   * part way leaves the fields assigned before it set on the activity.
   */
  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mStar field and the click listener, so the field and viewStar
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.audio_player_top_bar_star, "field 'mStar' and method 'onBarClick'");
    target.mStar = Utils.castView(view, R.id.audio_player_top_bar_star, "field 'mStar'", AppCompatImageView.class);
    viewStar = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before handing the
    // view to the activity, which then tells buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_cover, "field 'mCover' and method 'onCtrClick'");
    target.mCover = Utils.castView(view, R.id.audio_player_cover, "field 'mCover'", AppCompatImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtrClick(v);
      }
    });
    // Display-only views such as the title and tick get a field and no listener, so nothing about
    // them is stored here.
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_title, "field 'mTitle'"), R.id.audio_player_title, "field 'mTitle'", AppCompatTextView.class);
    target.mTick = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_tick, "field 'mTick'"), R.id.audio_player_tick, "field 'mTick'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.audio_player_down, "field 'mDown' and method 'onCtrClick'");
    target.mDown = Utils.castView(view, R.id.audio_player_down, "field 'mDown'", AppCompatImageView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtrClick(v);
      }
    });
    // mDownAnim and the other ViewAnimator fields are only assigned here; which child they show is
    // left to the activity.
    target.mDownAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_anim, "field 'mDownAnim'"), R.id.audio_player_anim, "field 'mDownAnim'", ViewAnimator.class);
    target.mRate = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_rate_icon, "field 'mRate'"), R.id.audio_player_rate_icon, "field 'mRate'", AppCompatImageView.class);
    target.mAudioSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_seek_bar, "field 'mAudioSeekBar'"), R.id.audio_player_seek_bar, "field 'mAudioSeekBar'", AppCompatSeekBar.class);
    target.mAudioCurTime = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_cur_time, "field 'mAudioCurTime'"), R.id.audio_player_cur_time, "field 'mAudioCurTime'", AppCompatTextView.class);
    target.mAudioDurTime = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_max_time, "field 'mAudioDurTime'"), R.id.audio_player_max_time, "field 'mAudioDurTime'", AppCompatTextView.class);
    target.mLastAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_action_last_switcher, "field 'mLastAnim'"), R.id.audio_player_action_last_switcher, "field 'mLastAnim'", ViewAnimator.class);
    target.mStateAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_action_status, "field 'mStateAnim'"), R.id.audio_player_action_status, "field 'mStateAnim'", ViewAnimator.class);
    target.mProcess = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_action_process, "field 'mProcess'"), R.id.audio_player_action_process, "field 'mProcess'", ProgressBar.class);
    target.mNextAnim = Utils.castView(Utils.findRequiredView(source, R.id.audio_player_action_next_switcher, "field 'mNextAnim'"), R.id.audio_player_action_next_switcher, "field 'mNextAnim'", ViewAnimator.class);
    // mPlay is cast to the base ImageView, not the AppCompat subclass used for the other image
    // fields, so the activity field must accept that type.
    view = Utils.findRequiredView(source, R.id.audio_player_action_play, "field 'mPlay' and method 'onAudClick'");
    target.mPlay = Utils.castView(view, R.id.audio_player_action_play, "field 'mPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudClick(v);
      }
    });
    // Back and the views after it get only a listener; the stored reference is the only handle
    // unbind has to reach them.
    view = Utils.findRequiredView(source, R.id.audio_player_top_bar_back, "method 'onBarClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_top_bar_share, "method 'onBarClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBarClick(v);
      }
    });
    // Rate, more and time all share onCtrClick with the cover and download views.
    view = Utils.findRequiredView(source, R.id.audio_player_rate, "method 'onCtrClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtrClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_more, "method 'onCtrClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtrClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_time, "method 'onCtrClick'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCtrClick(v);
      }
    });
    // Last, pause and next share onAudClick with the play view.
    view = Utils.findRequiredView(source, R.id.audio_player_action_last, "method 'onAudClick'");
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_action_pause, "method 'onAudClick'");
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_action_next, "method 'onAudClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAudClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity fields be cleared after this.target is set to null.
    AudioPlayerActivity target = this.target;
    // A second unbind finds target null and throws instead of calling setOnClickListener on views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout it no longer shows.
    target.mStar = null;
    target.mCover = null;
    target.mTitle = null;
    target.mTick = null;
    target.mDown = null;
    target.mDownAnim = null;
    target.mRate = null;
    target.mAudioSeekBar = null;
    target.mAudioCurTime = null;
    target.mAudioDurTime = null;
    target.mLastAnim = null;
    target.mStateAnim = null;
    target.mProcess = null;
    target.mNextAnim = null;
    target.mPlay = null;

    // Each anonymous listener captures target, so removing the listeners cuts the views'
    // references back to the activity. The view fields are then nulled, leaving this binding
    // holding nothing.
    viewStar.setOnClickListener(null);
    viewStar = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
