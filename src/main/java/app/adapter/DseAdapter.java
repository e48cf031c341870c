/*
 * Picks the view holder for each row of a footer-capable list of DSE0000 rows, using the row's
 * layout resource id as its view type: 0100 layouts get keyword holders and 0200 layouts get entry
 * holders.
 */
package app.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSE.DSE0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.viewholder.DseEntryHolder;
import app.viewholder.DseKeywordHolder;

public class DseAdapter extends FooterAdapter<DSE0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_dse_0100:
                return new DseKeywordHolder(view, this);

            case R.layout.item_dse_0200:
                return new DseEntryHolder(view, this);
        }
        // Any other view type gets null from this method.
        return null;
    }

}
