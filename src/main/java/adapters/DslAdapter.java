/*
 * Supplies row holders for a footer-capable list of DSL0001 items: item_dsl_0101 maps to a
 * DslBookHolder given this adapter, and other view types yield null.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSL.DSL0001;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DslBookHolder;

public class DslAdapter extends FooterAdapter<DSL0001> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        if (viewType != R.layout.item_dsl_0101) {
            return null;
        }
        return new DslBookHolder(itemView, this);
    }

}
