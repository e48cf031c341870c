/*
 * Binds the related TextView of a SearchRelatedAdapter.ViewHolder to its id in an inflated row,
 * and nulls it on unbind. Unbinding a second time throws because the target is cleared first.
 */
package com.drarorel.reader.core.search.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SearchRelatedAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchRelatedAdapter.ViewHolder target;

  public SearchRelatedAdapter$ViewHolder_ViewBinding(SearchRelatedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.related = Utils.castView(Utils.findRequiredView(source, R.id.search_history_search_related, "field 'related'"), R.id.search_history_search_related, "field 'related'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRelatedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.related = null;
  }
}
