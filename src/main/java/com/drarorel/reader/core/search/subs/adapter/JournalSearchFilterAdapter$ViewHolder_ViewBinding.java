/*
 * Binds the content TextView of a JournalSearchFilterAdapter.ViewHolder to the condition id in a
 * filter row, and nulls it on unbind. A second unbind throws because the stored target is cleared
 * first.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class JournalSearchFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JournalSearchFilterAdapter.ViewHolder target;

  public JournalSearchFilterAdapter$ViewHolder_ViewBinding(
      JournalSearchFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.content = Utils.castView(Utils.findRequiredView(source, R.id.search_filter_listview_item_condition, "field 'content'"), R.id.search_filter_listview_item_condition, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    JournalSearchFilterAdapter.ViewHolder target = this.target;
    // The target reference is nulled before the field, so a repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
