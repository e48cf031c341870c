/*
 * Adapts a list of RSR0001 items on top of FooterAdapter, and builds an RsrViewHolder only when
 * the requested view type is the item_rsr_0101 layout.
 */
package app.rsr;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0001;

import holder.BaseViewHolder;
import adapter.FooterAdapter;
import rsr.list.RsrViewHolder;

import java.util.List;

public class RsrListAdapter extends FooterAdapter<RSR0001> {
    public String title;

    public RsrListAdapter(List<RSR0001> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int i, View view) {
        // The view type i is compared as a layout resource id. For any other id no holder is
        // built, and null goes back to the caller.
        if (i != R.layout.item_rsr_0101) {
            return null;
        }
        return new RsrViewHolder(view, this);
    }
}
