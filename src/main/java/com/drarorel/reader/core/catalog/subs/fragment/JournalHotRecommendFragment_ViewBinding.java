/*
 * Binds the hot-recommend fragment's switcher, count label and list fields, and attaches two click
 * handlers: the failure view reloads the recommendations and the more view opens the journal home
 * screen. unbind releases them and may run only once.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

public class JournalHotRecommendFragment_ViewBinding implements Unbinder {
  public JournalHotRecommendFragment target;

  public View failureView;

  public View moreView;

  public JournalHotRecommendFragment_ViewBinding(final JournalHotRecommendFragment target,
      View source) {
    this.target = target;

    View view;
    // All three fields are required views, so a layout missing any of them fails during binding.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.journal_hot_recommend_switch, "field 'mSwitcher'", ViewAnimator.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.journal_hot_recommend_num, "field 'mNumView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.journal_hot_recommend_content, "field 'mRecycleView'", MonitorView.class);
    view = Utils.findRequiredView(source, R.id.journal_hot_recommend_failure, "method 'reLoad'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Child 0 is shown before loadRecommend repeats the same fixed request.
        if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(0);
        target.loadRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.journal_hot_recommend_layout, "method 'enterMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the fragment's context as read at click time.
        ActivityLauncher.launchJournalHome(target.getContext());
      }
    });
  }

  @Override
  public void unbind() {
    JournalHotRecommendFragment target = this.target;
    // Calling unbind again throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mNumView = null;
    target.mRecycleView = null;

    // Listeners are cleared before the view references are dropped, so neither view keeps calling
    // into the fragment.
    failureView.setOnClickListener(null);
    failureView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
