/*
 * ButterKnife binding for FilterView, which ButterKnife.bind in the view's constructor finds by
 * its class name. The constructor fills the four view fields from the inflated layout and wires
 * the header's click to FilterView.onClick; unbind undoes both.
 */
package com.drarorel.reader.core.dictionary.turn.search.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterView_ViewBinding implements Unbinder {
    public FilterView target;

    public View viewHeaderHolder;

    public FilterView_ViewBinding(FilterView target, View view) {
        this.target = target;

        // Every lookup is required: an id missing from the layout makes binding fail, and the
        // string names the field in that error.
        target.mNameView = Utils.castView(Utils.findRequiredView(view, R.id.dict_filter_header_name, "field 'mNameView'"), R.id.dict_filter_header_name, "field 'mNameView'", TextView.class);
        target.mCheckView = Utils.castView(Utils.findRequiredView(view, R.id.dict_filter_header_check, "field 'mCheckView'"), R.id.dict_filter_header_check, "field 'mCheckView'", TextView.class);
        target.mArrowView = Utils.castView(Utils.findRequiredView(view, R.id.dict_filter_header_arrow, "field 'mArrowView'"), R.id.dict_filter_header_arrow, "field 'mArrowView'", ImageView.class);
        target.mGridView = Utils.castView(Utils.findRequiredView(view, R.id.dict_filter_items_holder, "field 'mGridView'"), R.id.dict_filter_items_holder, "field 'mGridView'", MuxGridView.class);

        view = Utils.findRequiredView(view, R.id.dict_filter_header_holder, "method 'onClick'");
        viewHeaderHolder = view;

        // The debouncing listener drops clicks that come in rapid succession, so a fast double tap
        // toggles the section once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FilterView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mCheckView = null;
        target.mArrowView = null;
        target.mGridView = null;

        viewHeaderHolder.setOnClickListener(null);
        viewHeaderHolder = null;
    }
}
