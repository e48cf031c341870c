/*
 * Binds the five TextViews of one row to a WordVisualTwoLineAdapter.ViewHolder, and later clears
 * them. The constructor finds each view by id inside the row view it is given. It casts the view
 * to TextView and stores it in the matching holder field. A missing view or a view of the wrong
 * type throws at bind time instead of when the row is drawn. unbind reverses this and works only
 * once.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class WordVisualTwoLineAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordVisualTwoLineAdapter.ViewHolder target;

    public WordVisualTwoLineAdapter$ViewHolder_ViewBinding(WordVisualTwoLineAdapter.ViewHolder target, View source) {
        // The binding keeps this reference so that unbind can later null the same holder's fields.
        this.target = target;

        target.comYear = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_two_line_com_year,
                "field 'comYear'"), R.id.item_word_visual_two_line_com_year, "field 'comYear'", TextView.class);
        target.oneNums = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_two_line_one_nums,
                "field 'oneNums'"), R.id.item_word_visual_two_line_one_nums, "field 'oneNums'", TextView.class);
        target.oneRate = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_two_line_one_rate,
                "field 'oneRate'"), R.id.item_word_visual_two_line_one_rate, "field 'oneRate'", TextView.class);
        target.twoNums = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_two_line_two_nums,
                "field 'twoNums'"), R.id.item_word_visual_two_line_two_nums, "field 'twoNums'", TextView.class);
        target.twoRate = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_two_line_two_rate,
                "field 'twoRate'"), R.id.item_word_visual_two_line_two_rate, "field 'twoRate'", TextView.class);
    }

    @Override
    public void unbind() {
        WordVisualTwoLineAdapter.ViewHolder target = this.target;
        if (target == null) {
            // target is null only after an earlier unbind, so a second call fails here instead of
            // passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding's own reference is cleared first, so any repeat call reaches the
            // exception above.
            this.target = null;
            target.comYear = null;
            target.oneNums = null;
            target.oneRate = null;
            target.twoNums = null;
            target.twoRate = null;
        }
    }
}
