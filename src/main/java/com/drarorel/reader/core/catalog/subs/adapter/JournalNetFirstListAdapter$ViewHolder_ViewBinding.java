/*
 * Binds the title, author and time views of a JournalNetFirstListAdapter.ViewHolder from a list
 * row and clears them on unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package com.drarorel.reader.core.catalog.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.mark.library.MarkTextView;

import butterknife.internal.Utils;

public class JournalNetFirstListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JournalNetFirstListAdapter.ViewHolder target;

    public JournalNetFirstListAdapter$ViewHolder_ViewBinding(JournalNetFirstListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The title view must be a MarkTextView; a view of any other type at this id makes the
        // lookup throw.
        viewHolder.mTitleView = Utils.findRequiredViewAsType(view, R.id.net_first_list_title, "field 'mTitleView'", MarkTextView.class);
        viewHolder.mAuthorView = Utils.findRequiredViewAsType(view, R.id.net_first_list_author, "field 'mAuthorView'", TextView.class);
        viewHolder.mTimeView = Utils.findRequiredViewAsType(view, R.id.net_first_list_time, "field 'mTimeView'", TextView.class);
    }

    @Override
    public void unbind() {
        JournalNetFirstListAdapter.ViewHolder viewHolder = this.target;
        // The target field is nulled here, so it shows whether unbind has run; a second call
        // throws IllegalStateException.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mTitleView = null;
            viewHolder.mAuthorView = null;
            viewHolder.mTimeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
