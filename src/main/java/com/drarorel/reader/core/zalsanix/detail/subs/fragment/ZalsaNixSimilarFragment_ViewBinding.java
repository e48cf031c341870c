package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

/**
 * Binds the switcher, the book list and the retry view to the fragment.
 */
public class ZalsaNixSimilarFragment_ViewBinding implements Unbinder {
    public ZalsaNixSimilarFragment target;
    public View failureView;

    public ZalsaNixSimilarFragment_ViewBinding(ZalsaNixSimilarFragment target, View source) {
        this.target = target;
        View mSwitcherViewPresenter = ViewFinder.findRequiredView(source, R.id.book_list_switch, "field 'mSwitcherView'");
        target.mSwitcherView = ViewFinder.castView(mSwitcherViewPresenter, R.id.book_list_switch, "field 'mSwitcherView'", ViewAnimator.class);
        View mRecycleViewPresenter = ViewFinder.findRequiredView(source, R.id.book_list_content, "field 'mRecycleView'");
        target.mRecycleView = ViewFinder.castView(mRecycleViewPresenter, R.id.book_list_content, "field 'mRecycleView'", MonitorView.class);
        View failureViewPresenter = ViewFinder.findRequiredView(source, R.id.book_list_failure, "method 'reLoad'");
        failureView = failureViewPresenter;
        // Retry clicks reach reLoad through DebouncedClickListener.onViewClick.
        failureViewPresenter.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View view) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixSimilarFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwitcherView = null;
        target.mRecycleView = null;
        // Removing the listener keeps the failure view from holding the fragment after unbind.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
