/*
 * Binds the cover image and title view of a CorpusCatalogRecommendAdapter.ViewHolder to one
 * inflated row and releases them in unbind.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import butterknife.internal.Utils;

public class CorpusCatalogRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CorpusCatalogRecommendAdapter.ViewHolder target;

    public CorpusCatalogRecommendAdapter$ViewHolder_ViewBinding(CorpusCatalogRecommendAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing id or a view of another class makes the lookup throw, so both fields are
        // non-null after construction.
        target.cover = Utils.findRequiredViewAsType(source, R.id.corpus_catalog_reconm_cover, "field 'cover'", AspectImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.corpus_catalog_reconm_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        CorpusCatalogRecommendAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cover = null;
        target.name = null;
    }
}
