/*
 * Binds the keyword TextView of a CorpusSearchHistoryAdapter.ViewHolder to a history row view and
 * releases it in unbind. A missing id or a wrong view type throws during the lookup.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CorpusSearchHistoryAdapter.ViewHolder target;

  public CorpusSearchHistoryAdapter$ViewHolder_ViewBinding(CorpusSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.word = Utils.castView(Utils.findRequiredView(source, R.id.search_history_search_keyword, "field 'word'"), R.id.search_history_search_keyword, "field 'word'", TextView.class);
  }

  @Override
  public void unbind() {
    CorpusSearchHistoryAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word = null;
  }
}
