/*
 * Binds the guess-you-like fragment's switcher, count label and list fields, and attaches two
 * click handlers: the failure view retries the current page and the more view opens the journal
 * home screen. unbind clears these and throws on a second call.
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

public class JournalGuessYouLikeFragment_ViewBinding implements Unbinder {
  public JournalGuessYouLikeFragment target;

  public View failureView;

  public View moreView;

  public JournalGuessYouLikeFragment_ViewBinding(final JournalGuessYouLikeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.journal_guess_you_like_switch, "field 'mSwitcher'", ViewAnimator.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.journal_guess_like_more_num, "field 'mNumView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.journal_guess_you_like_content, "field 'mRecycleView'", MonitorView.class);
    view = Utils.findRequiredView(source, R.id.journal_guess_you_like_failure, "method 'reLoad'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Switching to child 0 first hides the failure child while loadPage runs with target.page,
        // which is still the page that failed.
        if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(0);
        target.loadPage(target.page);
      }
    });
    view = Utils.findRequiredView(source, R.id.journal_guess_like_more_layout, "method 'enterMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the fragment's context as read at click time, not at bind time.
        ActivityLauncher.launchJournalHome(target.getContext());
      }
    });
  }

  @Override
  public void unbind() {
    JournalGuessYouLikeFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops at the check
    // above instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mNumView = null;
    target.mRecycleView = null;

    // Both click listeners are removed before their view references are dropped.
    failureView.setOnClickListener(null);
    failureView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
