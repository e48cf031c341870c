/*
 * Creates the holders for the three DDT0000 row layouts on a footer-capable adapter, choosing by
 * the layout resource id passed as the view type; unlike the DDE adapter it sets no span sizes.
 */
package app.adapter4;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDT.DDT0000;

import app.holder5.Ddt0100Holder;
import app.holder5.Ddt0200Holder;
import app.holder5.Ddt0300Holder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class DdtItemAdapter extends FooterAdapter<DDT0000> {

    /**
     * Each holder receives this adapter so it can reach the list; a view type outside the three
     * layouts yields null.
     */
    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_ddt_0100:
                return new Ddt0100Holder(view, this);
            case R.layout.item_ddt_0200:
                return new Ddt0200Holder(view, this);
            case R.layout.item_ddt_0300:
                return new Ddt0300Holder(view, this);
            default:
                return null;
        }
    }
}
