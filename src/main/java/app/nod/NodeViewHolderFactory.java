/*
 * Turns a RecyclerView view type, which here is a layout resource id, into the holder for NOD0000
 * rows, and gives each holder the item view and this adapter.
 */
package app.nod;

import android.view.View;

import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0000;
import holder.BaseViewHolder;
import reader.nod.Nod0100Holder;
import reader.nod.Nod0200Holder;
import reader.nod.Nod0300Holder;
import reader.nod.Nod0400Holder;
import reader.nod.Nod1000Holder;

public class NodeViewHolderFactory extends FooterAdapter<NOD0000> {
    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_nod_0100:
                return new Nod0100Holder(itemView, this);
            case R.layout.item_nod_0200:
                return new Nod0200Holder(itemView, this);
            case R.layout.item_nod_0300:
                return new Nod0300Holder(itemView, this);
            case R.layout.item_nod_0400:
                return new Nod0400Holder(itemView, this);
            case R.layout.item_nod_1000:
                return new Nod1000Holder(itemView, this);
            // Any view type outside the five listed layouts yields null, so a new row layout needs
            // its own case here or no holder is built for it.
            default:
                return null;
        }
    }
}
