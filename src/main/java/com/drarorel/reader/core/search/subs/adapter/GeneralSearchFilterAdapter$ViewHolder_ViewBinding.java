/*
 * Binds the single content TextView of a GeneralSearchFilterAdapter.ViewHolder to the condition id
 * in a filter row, and nulls it on unbind. A second unbind throws because the target is cleared
 * first.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class GeneralSearchFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GeneralSearchFilterAdapter.ViewHolder target;

  public GeneralSearchFilterAdapter$ViewHolder_ViewBinding(GeneralSearchFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.castView(Utils.findRequiredView(source, R.id.search_filter_listview_item_condition, "field 'content'"), R.id.search_filter_listview_item_condition, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralSearchFilterAdapter.ViewHolder target = this.target;
    // Because the target is cleared before the field, any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
