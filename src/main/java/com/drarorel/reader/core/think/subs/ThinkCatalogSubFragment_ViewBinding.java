/*
 * Wires ThinkCatalogSubFragment's switcher and RecyclerView from the inflated layout. A tap on the
 * reload view goes back to child 0 and calls loadCatalog again. unbind clears the two views,
 * removes the click listener, and throws if it is called a second time.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class ThinkCatalogSubFragment_ViewBinding implements Unbinder {
  public ThinkCatalogSubFragment target;

  public View reloadView;

  public ThinkCatalogSubFragment_ViewBinding(final ThinkCatalogSubFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.think_catalog_holder_sub_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.think_catalog_holder_sub_rv, "field 'mRecycleView'", RecyclerView.class);
    // The reload view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.think_catalog_holder_sub_reload, "method 'reloadLoad'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Child 0 is shown before the request, and the reply then switches to child 1 or 2.
        if (target.mSwitcher != null)
          target.mSwitcher.setDisplayedChild(0);
        target.loadCatalog();
      }
    });
  }

  @Override
  public void unbind() {
    ThinkCatalogSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, showList returns early and the callbacks skip their switcher updates.
    target.mSwitcher = null;
    target.mRecycleView = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
