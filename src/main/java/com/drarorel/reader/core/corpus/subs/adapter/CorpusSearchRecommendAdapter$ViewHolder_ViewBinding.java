/*
 * Wires the cover AspectImageView and the name TextView of a
 * CorpusSearchRecommendAdapter.ViewHolder to a recommendation row and sets them to null on unbind.
 * The cover is cast to AspectImageView, so the layout must use that class for this id or castView
 * throws.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import butterknife.internal.Utils;

public class CorpusSearchRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CorpusSearchRecommendAdapter.ViewHolder target;

  public CorpusSearchRecommendAdapter$ViewHolder_ViewBinding(
      CorpusSearchRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cover = Utils.castView(Utils.findRequiredView(source, R.id.corpus_catalog_reconm_cover, "field 'cover'"), R.id.corpus_catalog_reconm_cover, "field 'cover'", AspectImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.corpus_catalog_reconm_name, "field 'name'"), R.id.corpus_catalog_reconm_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CorpusSearchRecommendAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
  }
}
