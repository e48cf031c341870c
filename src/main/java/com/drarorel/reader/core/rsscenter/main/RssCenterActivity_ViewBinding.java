/*
 * Connects the finish and search views of a RssCenterActivity layout to its onClick through
 * debouncing click listeners. Both views are kept so unbind can remove the listeners, and a second
 * unbind throws.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class RssCenterActivity_ViewBinding implements Unbinder {
    public RssCenterActivity target;

    public View finishView;
    public View searchView;

    public RssCenterActivity_ViewBinding(RssCenterActivity target, View source) {
        this.target = target;

        View view;

        // One local variable serves both lookups, and each view is stored in its field before the
        // variable is overwritten.
        view = Utils.findRequiredView(source, R.id.rss_center_finish, "method 'onClick'");
        this.finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rss_center_search, "method 'onClick'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RssCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops their reference to the activity once unbinding is done.
        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
