/*
 * Footer-capable adapter for ONV0004 items: for the item_onv_0004 view type it creates a
 * VipCardViewHolder, and for any other type it returns null.
 */
package app.ui;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0004;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.viewholder2.VipCardViewHolder;

public class OnvDetailAdapter extends FooterAdapter<ONV0004> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        if (R.layout.item_onv_0004 == viewType) {
            return new VipCardViewHolder(view, this);
        }
        return null;
    }
}
