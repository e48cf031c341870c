/*
 * Supplies row holders for a footer-capable list of DCE0000 items, where each view type is a
 * layout resource ID.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DceCountHolder;
import app.holder2.DceEntryHolder;

import java.util.List;

public class DceAdapter extends FooterAdapter<DCE0000> {

    public DceAdapter(List<DCE0000> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Two layouts map to holders, and each holder is handed this adapter; any other view type
        // yields null.
        switch (viewType) {
            default:
                return null;
            case R.layout.item_dce_0100:
                return new DceCountHolder(itemView, this);
            case R.layout.item_dce_0200:
                return new DceEntryHolder(itemView, this);
        }
    }

}
