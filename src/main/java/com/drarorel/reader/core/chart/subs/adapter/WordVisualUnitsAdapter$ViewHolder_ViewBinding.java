/*
 * Finds the name and count TextViews of one unit row by id, casts them, and stores them on a
 * WordVisualUnitsAdapter.ViewHolder. A view that is missing or has the wrong type throws while
 * binding. unbind nulls the holder reference and both fields, and throws if it is called again.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class WordVisualUnitsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordVisualUnitsAdapter.ViewHolder target;

    public WordVisualUnitsAdapter$ViewHolder_ViewBinding(WordVisualUnitsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_units_name,
                "field 'name'"), R.id.item_word_visual_units_name, "field 'name'", TextView.class);
        target.nums = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_units_nums,
                "field 'nums'"), R.id.item_word_visual_units_nums, "field 'nums'", TextView.class);
    }

    @Override
    public void unbind() {
        WordVisualUnitsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first is what makes a later unbind throw.
            this.target = null;
            target.name = null;
            target.nums = null;
        }
    }
}
