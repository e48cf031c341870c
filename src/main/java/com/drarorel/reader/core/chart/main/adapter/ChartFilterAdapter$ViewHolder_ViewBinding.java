/*
 * Connects a ChartFilterAdapter.ViewHolder's rect and name fields to views found by id in an item
 * row, and unbind nulls them again. The constructor must run first, and unbind works only once: a
 * second call finds target null and throws.
 */
package com.drarorel.reader.core.chart.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class ChartFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ChartFilterAdapter.ViewHolder target;

    public ChartFilterAdapter$ViewHolder_ViewBinding(ChartFilterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rect = Utils.findRequiredView(source, R.id.item_chart_filter_rect, "field 'rect'");
        // castView casts the found view to TextView before it is assigned to name.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_chart_filter_name, "field 'name'"),
                R.id.item_chart_filter_name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        ChartFilterAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rect = null;
        target.name = null;
    }
}
