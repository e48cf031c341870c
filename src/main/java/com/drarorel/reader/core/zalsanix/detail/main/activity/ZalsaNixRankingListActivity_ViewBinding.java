/*
 * Binds the ranking screen's title view to ZalsaNixRankingListActivity.mNameView and sends
 * finish-button clicks to its no-argument OnClick. The finish view is kept here only so unbind can
 * remove its listener. unbind clears the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixRankingListActivity_ViewBinding implements Unbinder {
    public ZalsaNixRankingListActivity target;

    public View finishView;

    public ZalsaNixRankingListActivity_ViewBinding(ZalsaNixRankingListActivity target, View source) {
        this.target = target;

        View view;
        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.book_ranking_name, "field 'mNameView'"), R.id.book_ranking_name, "field 'mNameView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.book_ranking_finish, "method 'OnClick'");
        finishView = view;
        // Debounced, so repeated taps before the listener re-enables itself call OnClick once; the
        // clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixRankingListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNameView = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
