/*
 * Creates the keyword holder for 0100 layouts and the item holder for 0200 layouts in a
 * footer-capable list of EHS0000 rows.
 */
package app.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.EHS.EHS0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.viewholder.EhsItemHolder;
import app.viewholder.EhsKeywordHolder;

public class EhsAdapter extends FooterAdapter<EHS0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_ehs_0100:
                return new EhsKeywordHolder(view, this);
            case R.layout.item_ehs_0200:
                return new EhsItemHolder(view, this);
        }
        // Layouts other than these two get null.
        return null;
    }
}
