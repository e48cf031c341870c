/*
 * Row for an RJD0900 organisation. Kind 1 of this package's ItemClickListener opens the room
 * journal screen with the item's org and category ids. Bind changes no views.
 */
package app.holder4;

import android.view.View;

import com.drarorel.reader.bean.RJD.RJD0900;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import holder.BaseViewHolder;
import model.ListItem;

public class OrganizationHolder extends BaseViewHolder {

    public OrganizationHolder(final View view, final RjdAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener(this, adapter, 1));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0900 item = (RJD0900) data;
        final RjdAdapter rjdh = (RjdAdapter) adapter;
    }
}
