/*
 * Builds the list cells for DDE0000 items on a footer-capable adapter and tells a grid layout how
 * many columns each cell spans. Both switches key on the same layout resource ids, which serve as
 * view types, so a new row kind needs a case in each. The constructor registers the adapter as its
 * own span lookup.
 */
package app.adapter4;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0000;

import app.listener.SpanSizeLookup;
import app.holder5.Dde0100Holder;
import app.holder5.Dde0200Holder;
import app.holder5.Dde0300Holder;
import app.holder5.Dde0400Holder;
import app.holder5.Dde0500Holder;
import app.holder5.TypedHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class DdeItemAdapter extends FooterAdapter<DDE0000> implements SpanSizeLookup {

    public DdeItemAdapter() {
        super();
        // the adapter supplies its own span sizes
        spanSizeProvider = this;
    }

    /**
     * Returns how many grid columns a view type occupies. Cells of item_dde_0500 take a third of
     * the row: with 6 spans each takes 2, so three sit side by side; with 4 spans integer division
     * gives 1, so four fit. Every other type, listed or not, fills the whole row.
     */
    @Override
    public int getSpanSize(int viewType, GridLayoutManager manager) {
        switch (viewType) {
            case R.layout.item_dde_0100:
            case R.layout.item_dde_0200:
            case R.layout.item_dde_0300:
            case R.layout.item_dde_0400:
                return manager.getSpanCount();
            case R.layout.item_dde_0500:
                return manager.getSpanCount() / 3;
            case R.layout.item_dde_0600:
            default:
                return manager.getSpanCount();
        }
    }

    /**
     * Picks the holder for a layout id and hands it this adapter. item_dde_0600 uses the generic
     * TypedHolder with the argument 0, and any unlisted view type yields null.
     */
    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_dde_0100:
                return new Dde0100Holder(view, this);
            case R.layout.item_dde_0200:
                return new Dde0200Holder(view, this);
            case R.layout.item_dde_0300:
                return new Dde0300Holder(view, this);
            case R.layout.item_dde_0400:
                return new Dde0400Holder(view, this);
            case R.layout.item_dde_0500:
                return new Dde0500Holder(view, this);
            case R.layout.item_dde_0600:
                return new TypedHolder(view, this, 0);
            default:
                return null;
        }
    }
}
