/*
 * Binds the year, nums and rate TextView fields of a WordVisualOneLineAdapter row holder to its
 * row view, and nulls them on unbind. ButterKnife.bind in the holder's constructor locates this
 * class by name, so the ids must match the holder's @BindView ids.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class WordVisualOneLineAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordVisualOneLineAdapter.ViewHolder target;

    public WordVisualOneLineAdapter$ViewHolder_ViewBinding(WordVisualOneLineAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view is
        // not a TextView.
        target.year = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_one_line_year, "field 'year'"), R.id.item_word_visual_one_line_year, "field 'year'", TextView.class);
        target.nums = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_one_line_nums, "field 'nums'"), R.id.item_word_visual_one_line_nums, "field 'nums'", TextView.class);
        target.rate = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_one_line_rate, "field 'rate'"), R.id.item_word_visual_one_line_rate, "field 'rate'", TextView.class);
    }

    @Override
    public void unbind() {
        WordVisualOneLineAdapter.ViewHolder target = this.target;
        // Clearing twice throws, because the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.year = null;
        target.nums = null;
        target.rate = null;
    }
}
