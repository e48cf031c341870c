/*
 * Looks up the cover image and the title and author TextViews of a CorpusListAdapter.ViewHolder in
 * a row view, and sets them back to null in unbind. ButterKnife's required lookups throw when an
 * id is missing or the view has the wrong type, so a layout mismatch fails at bind time.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CorpusListAdapter.ViewHolder target;

  public CorpusListAdapter$ViewHolder_ViewBinding(CorpusListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoverView = Utils.castView(Utils.findRequiredView(source, R.id.aiv_corpus_cover, "field 'mCoverView'"), R.id.aiv_corpus_cover, "field 'mCoverView'", ImageView.class);
    target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.corpus_name, "field 'mTitleText'"), R.id.corpus_name, "field 'mTitleText'", TextView.class);
    target.mAuthorText = Utils.castView(Utils.findRequiredView(source, R.id.corpus_author, "field 'mAuthorText'"), R.id.corpus_author, "field 'mAuthorText'", TextView.class);
  }

  @Override
  public void unbind() {
    CorpusListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target is already null, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverView = null;
    target.mTitleText = null;
    target.mAuthorText = null;
  }
}
