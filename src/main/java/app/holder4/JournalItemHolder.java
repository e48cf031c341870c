/*
 * Bind only casts the RJD0200 item and the adapter and changes no views, so the row keeps its
 * views as they are.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RJD.RJD0200;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import audio.dialog.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

/**
 * Journal item row whose clicks go to ItemClickListener with kind 23.
 */
public class JournalItemHolder extends BaseViewHolder {

    public JournalItemHolder(final View view, final RjdAdapter adapter) {
        super(view);
        // Kind 23 belongs to audio.dialog.ItemClickListener; this package's class of the same name
        // has no case 23.
        view.setOnClickListener(new ItemClickListener(this, adapter, 23));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0200 item = (RJD0200) data;
        final RjdAdapter rja = (RjdAdapter) adapter;
    }
}
