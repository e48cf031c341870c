/*
 * Shows documents from the list handed to the base adapter, one DocumentViewHolder for each
 * item_cdl_0100 row.
 */
package app.lists;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDL.CDL0000;

import java.util.List;

import app.cardpurchase.DocumentViewHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class CdlAdapter extends FooterAdapter<CDL0000> {

    /**
     * A public title that callers set and holders can read through the adapter.
     */
    public String title;

    public CdlAdapter(List<CDL0000> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Only that one layout is handled; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_cdl_0100: return new DocumentViewHolder(view, this);
        }
        return null;
    }
}
