/*
 * Binds the keyword TextView of a CorpusHotSearchAdapter.ViewHolder from a row view and clears it
 * on unbind. findRequiredView throws if the row has no view with that id.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CorpusHotSearchAdapter.ViewHolder target;

  public CorpusHotSearchAdapter$ViewHolder_ViewBinding(CorpusHotSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.keyword = Utils.castView(Utils.findRequiredView(source, R.id.hot_search_keyword, "field 'keyword'"), R.id.hot_search_keyword, "field 'keyword'", TextView.class);
  }

  @Override
  public void unbind() {
    CorpusHotSearchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
  }
}
