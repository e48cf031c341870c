/*
 * Supplies row holders for a footer-capable list of DCL0000 items, which the constructor passes to
 * the superclass.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCL.DCL0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DclBookHolder;

import java.util.List;

public class DclAdapter extends FooterAdapter<DCL0000> {

    public DclAdapter(List<DCL0000> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Only item_dcl_0100 is recognised, and every other view type yields null.
        if (viewType != R.layout.item_dcl_0100) {
            return null;
        }
        return new DclBookHolder(itemView, this);
    }

}
