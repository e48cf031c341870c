/*
 * Binds the name and nums TextView fields of a WordVisualKeywordsAdapter row holder from the row
 * view, and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * name.
 */
package com.drarorel.reader.core.chart.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class WordVisualKeywordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WordVisualKeywordsAdapter.ViewHolder target;

    public WordVisualKeywordsAdapter$ViewHolder_ViewBinding(WordVisualKeywordsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing or the view is not a TextView.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_keywords_name, "field 'name'"), R.id.item_word_visual_keywords_name, "field 'name'", TextView.class);
        target.nums = Utils.castView(Utils.findRequiredView(source, R.id.item_word_visual_keywords_nums, "field 'nums'"), R.id.item_word_visual_keywords_nums, "field 'nums'", TextView.class);
    }

    @Override
    public void unbind() {
        WordVisualKeywordsAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.nums = null;
    }
}
