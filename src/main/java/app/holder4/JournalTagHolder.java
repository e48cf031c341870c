/*
 * Row for an RJD0800 tag. Clicks go to a ClickDispatcher built with kind 7, and bind casts its
 * arguments without changing any view.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RJD.RJD0800;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import zalsanix.detail.ClickDispatcher;

public class JournalTagHolder extends BaseViewHolder {

    public JournalTagHolder(final View view, final RjdAdapter adapter
    ) {
        super(view);
        view.setOnClickListener(new ClickDispatcher(this, adapter, 7));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0800 item = (RJD0800) data;
        final RjdAdapter rjda = (RjdAdapter) adapter;
    }
}
