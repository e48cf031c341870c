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
 * Binds CorpusHotsActivity's switcher, list and count text, and wires three debounced click views.
 * The failure view shows switcher child 0 and calls loadPage again, the more view launches the
 * corpus screen with "0", and the back view calls onBackPressed. unbind nulls the fields and the
 * listeners, and it throws if it is called a second time.
 */
public class CorpusHotsActivity_ViewBinding implements Unbinder {
  public CorpusHotsActivity target;

  public View moreView;

  public View failureView;

  public View backView;

  public CorpusHotsActivity_ViewBinding(final CorpusHotsActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.corpus_hots_switcher, "field 'mSwitcher'", ViewAnimator.class);
    // The lookup passes the raw MonitorView class, so its type parameters are not checked here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.corpus_hots_recycler, "field 'mRecyclerView'", MonitorView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.corpus_hots_count, "field 'mCountText'", TextView.class);
    // The quoted string only names the target in the failure message if the view is missing; the
    // listener below does the work inline.
    view = Utils.findRequiredView(source, R.id.corpus_hots_failure, "method 'reload'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ViewAnimator switcher = target.mSwitcher;
        if (switcher != null) {
          // Child 0 is shown before the request, which takes the screen out of the failure child
          // while loadPage runs with the current currentPage.
          switcher.setDisplayedChild(0);
        }
        target.loadPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.corpus_hots_more, "method 'more'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the corpus screen with "0" as its argument, and this activity stays open.
        ActivityLauncher.launchCorpus(target, "0");
      }
    });
    view = Utils.findRequiredView(source, R.id.corpus_hots_back, "method 'onBack'");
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
    CorpusHotsActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecyclerView = null;
    target.mCountText = null;

    // Detaching the listeners drops their references to the activity held through target.
    failureView.setOnClickListener(null);
    failureView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
