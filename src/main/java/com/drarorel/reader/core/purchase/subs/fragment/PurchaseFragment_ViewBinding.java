/*
 * Connects PurchaseFragment's view fields to the views of its inflated layout and wires the
 * failure view's click to reLoad. The constructor does all lookups at once. unbind reverses them
 * and nulls each field, which is why the fragment null-checks its views before use. One binding
 * serves one target and can be unbound only once.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurchaseFragment_ViewBinding implements Unbinder {
    public PurchaseFragment target;

    public View failureView;

    public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when an id is missing from the
        // layout, so a layout change fails here and not as a later null.
        target.mNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_purchase_notice, "field 'mNoticeView'"), R.id.fragment_purchase_notice, "field 'mNoticeView'", TextView.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_purchase_switcher, "field 'mSwitcherView'"), R.id.fragment_purchase_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mSwipeToLoadLayout = Utils.castView(Utils.findRequiredView(source, R.id.fragment_purchase_swipe, "field 'mSwipeToLoadLayout'"), R.id.fragment_purchase_swipe, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'", MonitorView.class);
        target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_purchase_empty_view, "field 'mEmptyView'"), R.id.fragment_purchase_empty_view, "field 'mEmptyView'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.fragment_purchase_failure, "method 'reLoad'");
        // Kept so that unbind can detach the click listener.
        failureView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // triggers only one reLoad.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoticeView = null;
        target.mSwitcherView = null;
        target.mSwipeToLoadLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;

        View view = failureView;
        failureView = null;
        view.setOnClickListener(null);
    }
}
