/*
 * Wires ThinkCatalogFragment's switcher and MonitorView from the inflated layout. It also makes a
 * tap on the failure view go back to child 0 and call loadData again, and unbind undoes all of
 * this.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class ThinkCatalogFragment_ViewBinding implements Unbinder {
  public ThinkCatalogFragment target;

  public View failureView;

  public ThinkCatalogFragment_ViewBinding(final ThinkCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.think_catalog_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.think_catalog_recycler, "field 'mRecycleView'", MonitorView.class);
    // The failure view is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.think_catalog_failure, "method 'reloadLoad'");
    failureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Child 0 is shown before the reload, and the reply then moves the switcher on to 1, 2 or
        // 3.
        if (target.mSwitcher != null)
          target.mSwitcher.setDisplayedChild(0);
        target.loadData();
      }
    });
  }

  @Override
  public void unbind() {
    ThinkCatalogFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why every callback in the fragment null-checks its views before
    // using them.
    target.mSwitcher = null;
    target.mRecycleView = null;

    failureView.setOnClickListener(null);
    failureView = null;
  }
}
