/*
 * Supplies row holders for a footer-capable list of DER0000 items: item_der_0100 maps to a
 * DerBookHolder given this adapter, and other view types yield null.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DER.DER0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DerBookHolder;

public class DerAdapter extends FooterAdapter<DER0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        if (viewType != R.layout.item_der_0100) {
            return null;
        }
        return new DerBookHolder(itemView, this);
    }

}
