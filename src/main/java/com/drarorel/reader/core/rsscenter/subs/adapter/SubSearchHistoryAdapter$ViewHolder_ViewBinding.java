/*
 * Connects a SubSearchHistoryAdapter.ViewHolder to the keyword text view of its row when
 * constructed. unbind nulls that field and the target, and calling unbind twice throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class SubSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SubSearchHistoryAdapter.ViewHolder target;

    public SubSearchHistoryAdapter$ViewHolder_ViewBinding(SubSearchHistoryAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if fragment_search_history_item_new has no search_history_search_keyword view.
        viewHolder.word = Utils.findRequiredViewAsType(
                Utils.findRequiredView(view, R.id.search_history_search_keyword, "field 'word'"),
                R.id.search_history_search_keyword, "field 'word'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SubSearchHistoryAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.word = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
