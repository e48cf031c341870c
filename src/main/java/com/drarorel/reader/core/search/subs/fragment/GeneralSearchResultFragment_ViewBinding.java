/*
 * Connects GeneralSearchResultFragment's switcher and list fields to views in the given layout,
 * and routes clicks on the failure view to the fragment's onClick. unbind undoes this once: it
 * nulls the fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class GeneralSearchResultFragment_ViewBinding implements Unbinder {
    public GeneralSearchResultFragment target;

    public View failureView;

    public GeneralSearchResultFragment_ViewBinding(final GeneralSearchResultFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails when the view is not of the expected type.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_result_switcher, "field 'mSwitcher'"), R.id.fragment_general_search_result_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_result_content, "field 'mRecycleView'"), R.id.fragment_general_search_result_content, "field 'mRecycleView'", MonitorView.class);
        // The failure view is kept only so unbind can remove its listener.
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // retries.
        this.failureView = Utils.findRequiredView(source, R.id.fragment_general_search_result_failure, "method 'onClick'");
        this.failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        GeneralSearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mRecycleView = null;

        this.failureView.setOnClickListener(null);
        this.failureView = null;

    }
}
