/*
 * Supplies row holders for a footer-capable list of DTC0004 items, which the constructor passes to
 * the superclass.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0004;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DtcBookHolder;

import java.util.List;

public class DtcAdapter extends FooterAdapter<DTC0004> {

    public DtcAdapter(List<DTC0004> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Only item_dtc_0104 is recognised, and it gets a holder that holds this adapter; other
        // view types yield null.
        if (viewType != R.layout.item_dtc_0104) {
            return null;
        }
        return new DtcBookHolder(itemView, this);
    }

}
