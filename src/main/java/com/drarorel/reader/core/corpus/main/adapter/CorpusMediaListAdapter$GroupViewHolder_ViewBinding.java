/*
 * Binds the group header holder's single title TextView from item_top_corpus_list. unbind clears
 * it once and throws if called again.
 */
package com.drarorel.reader.core.corpus.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

/**
 * 文件：item_top_corpus_list.xml
 */
public class CorpusMediaListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    public CorpusMediaListAdapter.GroupViewHolder target;

    public CorpusMediaListAdapter$GroupViewHolder_ViewBinding(CorpusMediaListAdapter.GroupViewHolder target, View source) {
        this.target = target;

        View name = Utils.findRequiredView(source, R.id.item_corpus_list_name, "field 'name'");
        target.name = Utils.castView(name, R.id.item_corpus_list_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        CorpusMediaListAdapter.GroupViewHolder groupViewHolder = this.target;
        // target becomes null after the first unbind, which makes a repeat call detectable.
        if (groupViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            groupViewHolder.name = null;
        }
    }
}
