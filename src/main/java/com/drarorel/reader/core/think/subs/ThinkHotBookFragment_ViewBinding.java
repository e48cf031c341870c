/*
 * Wires ThinkHotBookFragment's switcher, MonitorView and count text from the layout, and connects
 * two click targets. The failure view goes back to child 0 and calls loadData. The more view opens
 * another screen through ActivityLauncher using the fragment's context. unbind clears the three
 * views and both listeners, and throws if it is called a second time.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

public class ThinkHotBookFragment_ViewBinding implements Unbinder {
  public ThinkHotBookFragment target;

  public View failureView;

  public View moreView;

  public ThinkHotBookFragment_ViewBinding(final ThinkHotBookFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.think_hot_book_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.think_hot_book_recycler, "field 'mRecycleView'", MonitorView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.think_hot_book_count, "field 'mCountText'", TextView.class);
    // The failure view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.think_hot_book_failure, "method 'reloadLoad'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Child 0 is shown before loadData, and its reply then switches to child 1, 2 or 3.
        if (target.mSwitcher != null)
          target.mSwitcher.setDisplayedChild(0);
        target.loadData();
      }
    });
    view = Utils.findRequiredView(source, R.id.think_hot_book_more, "method 'moreBooks'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the target's context at the moment of the tap to start the screen.
        ActivityLauncher.launchZalsaNixHome(target.getContext());
      }
    });
  }

  @Override
  public void unbind() {
    ThinkHotBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;
    // Clearing mCountText together with mRecycleView lets showBooks rely on its mRecycleView check
    // for both views.
    target.mCountText = null;

    failureView.setOnClickListener(null);
    failureView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
