/*
 * Fills the three view fields of a CorpusHotAuthorSortAdapter.ViewHolder from an inflated row view
 * and clears them again in unbind. ButterKnife's findRequiredView throws when an id is missing
 * from the row, and castView throws when the view has another type, so a layout mismatch fails as
 * soon as the holder is bound.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusHotAuthorSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CorpusHotAuthorSortAdapter.ViewHolder target;

  public CorpusHotAuthorSortAdapter$ViewHolder_ViewBinding(CorpusHotAuthorSortAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_icon, "field 'mIcon'"), R.id.corpus_sort_icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_name, "field 'mName'"), R.id.corpus_sort_name, "field 'mName'", TextView.class);
    target.mPick = Utils.castView(Utils.findRequiredView(source, R.id.corpus_sort_pick, "field 'mPick'"), R.id.corpus_sort_pick, "field 'mPick'", ImageView.class);
  }

  @Override
  public void unbind() {
    CorpusHotAuthorSortAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
    target.mPick = null;
  }
}
