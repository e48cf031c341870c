/*
 * Binds SecretListActivity to its layout in the ButterKnife style: it finds the required
 * RecyclerView and stores it in the activity, and routes clicks on the back view to onClick. It
 * keeps the back view so unbind can remove its listener.
 */
package com.drarorel.reader.subs.secret;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecretListActivity_ViewBinding implements Unbinder {
  public SecretListActivity target;

  public View backView;

  public SecretListActivity_ViewBinding(final SecretListActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a RecyclerView before assigning it, so a layout with
    // a different view type fails here rather than later.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.secret_list, "field 'mRecyclerView'"), R.id.secret_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_secret_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SecretListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
