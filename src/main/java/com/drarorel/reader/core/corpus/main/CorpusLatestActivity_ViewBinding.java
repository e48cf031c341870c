package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

/**
 * Binds CorpusLatestActivity's ViewAnimator, list and count text into its public fields and wires
 * three debounced click views. The failure view resets the switcher to child 0 and calls loadPage,
 * the more view launches the corpus screen with "0", and the back view calls onBackPressed. unbind
 * clears the fields and listeners and can run only once.
 */
public class CorpusLatestActivity_ViewBinding implements Unbinder {
  public CorpusLatestActivity target;

  public View moreView;

  public View failureView;

  public View backView;

  public CorpusLatestActivity_ViewBinding(final CorpusLatestActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.corpus_latest_switcher, "field 'mSwitcher'", ViewAnimator.class);
    // MonitorView is looked up by its raw class, so the generic types declared on the field are
    // not verified.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.corpus_latest_recycler, "field 'mRecyclerView'", MonitorView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.corpus_latest_count, "field 'mCountText'", TextView.class);
    // The quoted text only labels the failure message if the view is missing; the click body below
    // is written inline.
    view = Utils.findRequiredView(source, R.id.corpus_latest_failure, "method 'reload'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ViewAnimator switcher = target.mSwitcher;
        if (switcher != null) {
          // Switching to child 0 first moves the screen off the failure child before loadPage
          // requests the page in currentPage.
          switcher.setDisplayedChild(0);
        }
        target.loadPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.corpus_latest_more, "method 'more'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Launches the corpus screen with "0" as its argument, without finishing this activity.
        ActivityLauncher.launchCorpus(target, "0");
      }
    });
    view = Utils.findRequiredView(source, R.id.corpus_latest_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CorpusLatestActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecyclerView = null;
    target.mCountText = null;

    // Clearing the listeners drops the anonymous classes that capture the activity through target.
    failureView.setOnClickListener(null);
    failureView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
