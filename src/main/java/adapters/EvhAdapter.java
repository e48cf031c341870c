/*
 * Supplies row holders for a footer-capable list of EVH0000 items, where each view type is a
 * layout resource ID.
 */
package adapters;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.EVH.EVH0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.EvhGridHolder;
import app.holder2.EvhTextHolder;

import java.util.List;

public class EvhAdapter extends FooterAdapter<EVH0000> {

    public EvhAdapter(List<EVH0000> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // A text layout and a grid layout each map to their own holder, and each holder is handed
        // this adapter; any other view type yields null.
        switch (viewType) {
            default:
                return null;
            case R.layout.item_evh_0100:
                return new EvhTextHolder(itemView, this);
            case R.layout.item_evh_0200:
                return new EvhGridHolder(itemView, this);
        }
    }

}
