/*
 * Fills the three view fields of an AmountSelectAdapter.ViewHolder from one grid cell's layout and
 * clears them again on unbind. A missing id or a view of the wrong type makes the ButterKnife
 * utilities throw at construction. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.drarorel.reader.core.voucher.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class AmountSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AmountSelectAdapter.ViewHolder target;

    public AmountSelectAdapter$ViewHolder_ViewBinding(AmountSelectAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Runs once per newly inflated cell, reached through ButterKnife.bind in the ViewHolder
        // constructor.
        viewHolder.mLayout = Utils.castView(Utils.findRequiredView(view, R.id.amount_select_layout, "field 'mLayout'"), R.id.amount_select_layout, "field 'mLayout'", LinearLayout.class);
        viewHolder.mSumView = Utils.castView(Utils.findRequiredView(view, R.id.amount_select_sum, "field 'mSumView'"), R.id.amount_select_sum, "field 'mSumView'", TextView.class);
        viewHolder.mDesView = Utils.castView(Utils.findRequiredView(view, R.id.amount_select_des, "field 'mDesView'"), R.id.amount_select_des, "field 'mDesView'", TextView.class);
    }

    @Override
    public void unbind() {
        AmountSelectAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mLayout = null;
        viewHolder.mSumView = null;
        viewHolder.mDesView = null;
    }
}
