/*
 * Binds the similar-books fragment's switcher and list by id and sends clicks on the failure view
 * to reLoad. unbind clears those fields and the click listener, and a second unbind throws.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class ZalsaNixSimilarFragment_ViewBinding implements Unbinder {
    public ZalsaNixSimilarFragment target;
    public View failureView;

    public ZalsaNixSimilarFragment_ViewBinding(ZalsaNixSimilarFragment target, View source) {
        this.target = target;
        View mSwitcherViewPresenter = Utils.findRequiredView(source, R.id.book_list_switch, "field 'mSwitcherView'");
        target.mSwitcherView = Utils.castView(mSwitcherViewPresenter, R.id.book_list_switch, "field 'mSwitcherView'", ViewAnimator.class);
        // Each findRequiredView call fails with the quoted description if its id is missing from
        // the inflated layout.
        View mRecycleViewPresenter = Utils.findRequiredView(source, R.id.book_list_content, "field 'mRecycleView'");
        target.mRecycleView = Utils.castView(mRecycleViewPresenter, R.id.book_list_content, "field 'mRecycleView'", MonitorView.class);
        View failureViewPresenter = Utils.findRequiredView(source, R.id.book_list_failure, "method 'reLoad'");
        // Kept in a field so unbind can detach the click listener.
        failureView = failureViewPresenter;
        // Retry clicks reach reLoad through DebouncingOnClickListener.doClick.
        failureViewPresenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSimilarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Once nulled, the fragment's callbacks find the switcher null and skip updating it.
        target.mSwitcherView = null;
        target.mRecycleView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
