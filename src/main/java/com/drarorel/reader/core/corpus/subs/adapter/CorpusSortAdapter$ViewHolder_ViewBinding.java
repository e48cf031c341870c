/*
 * Connects the three views of a category row to CorpusSortAdapter.ViewHolder, then later releases
 * them. The constructor finds each id under the row's root view with ButterKnife's Utils, which
 * fails when a view is missing or has the wrong type. It then stores the holder as target. unbind
 * nulls target and the three fields, so it can succeed only once for each binding.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusSortAdapter$ViewHolder_ViewBinding
        implements Unbinder {
    public CorpusSortAdapter.ViewHolder target;

    public CorpusSortAdapter$ViewHolder_ViewBinding(CorpusSortAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.icon = Utils
                .castView(Utils.findRequiredView(view, R.id.corpus_sort_icon, "field 'icon'"), R.id.corpus_sort_icon, "field 'icon'", ImageView.class);
        viewHolder.pick = Utils
                .castView(Utils.findRequiredView(view, R.id.corpus_sort_pick, "field 'pick'"), R.id.corpus_sort_pick, "field 'pick'", ImageView.class);
        viewHolder.name = Utils
                .castView(Utils.findRequiredView(view, R.id.corpus_sort_name, "field 'name'"), R.id.corpus_sort_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        CorpusSortAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.icon = null;
            viewHolder.pick = null;
            viewHolder.name = null;
            return;
        }
        // This is reached only when target is already null, which means unbind ran before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
