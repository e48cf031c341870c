/*
 * Attaches the fragment's switcher and MonitorView by ID when constructed and clears them in
 * unbind. Clicks on the reload button go to the fragment's onClick through a debounced listener.
 */
package com.drarorel.reader.core.scholar.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperationScholarFragment_ViewBinding implements Unbinder {
  public CooperationScholarFragment target;

  public View reloadView;

  public CooperationScholarFragment_ViewBinding(final CooperationScholarFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.cooperation_scholar_switcher, "field 'mSwitcher'"), R.id.cooperation_scholar_switcher, "field 'mSwitcher'", ViewAnimator.class);
    // The lookup fails with an error naming the field if the ID is missing or the view is not a
    // MonitorView.
    target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.cooperation_scholar_content, "field 'mRecycleView'"), R.id.cooperation_scholar_content, "field 'mRecycleView'", MonitorView.class);
    view = Utils.findRequiredView(source, R.id.cooperation_scholar_reload, "method 'onClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CooperationScholarFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of touching the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;

    // Removing the listener stops the button from calling into the fragment after its views are
    // gone.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
