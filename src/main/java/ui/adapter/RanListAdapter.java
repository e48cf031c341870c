/*
 * Builds rows for a FooterAdapter list with a single layout, giving each row a CoverHolder that
 * receives this adapter; any other view type yields null.
 */
package ui.adapter;

import android.view.View;

import adapter.FooterAdapter;
import app.holder.CoverHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0000;

import holder.BaseViewHolder;

public class RanListAdapter extends FooterAdapter<RAN0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_ran_0100:
                return new CoverHolder(itemView, this);
        }
        return null;
    }
}
