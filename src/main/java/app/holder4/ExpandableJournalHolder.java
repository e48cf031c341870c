/*
 * Row for an RJD0500 group. Kind 0 of this package's ItemClickListener replaces the row with its
 * child RJD0400 items. Bind only casts its arguments and sets no views.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RJD.RJD0500;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class ExpandableJournalHolder extends BaseViewHolder {

    public ExpandableJournalHolder(final View view, final RjdAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener(this, adapter, 0));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0500 item = (RJD0500) data;
        final RjdAdapter rjdAdapter = (RjdAdapter) adapter;
    }
}
