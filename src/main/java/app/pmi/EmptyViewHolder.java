/*
 * Holds a layout that shows no item data, so bind() does nothing. Its only behavior is that a
 * click on the whole view is forwarded to ItemClickHandler with this holder and the grid adapter.
 */
package app.pmi;

import android.view.View;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickHandler;
import app.pmi.grid.PmiGridAdapter;
import model.ListItem;

public class EmptyViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public EmptyViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickHandler(this, pmiGridAdapter, view, 18));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        // Static layout; nothing to bind.
    }
}
