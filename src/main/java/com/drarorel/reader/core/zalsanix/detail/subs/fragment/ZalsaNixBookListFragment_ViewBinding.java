/*
 * Binds ZalsaNixBookListFragment to its inflated layout. The constructor resolves the switcher and
 * the MonitorView by id into the fragment's fields and routes clicks on the failure view to
 * reLoad. unbind reverses this by nulling those fields and removing the listener, which is why the
 * fragment null-checks its views in callbacks. Create it once per view and unbind it once; a
 * second unbind throws.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixBookListFragment_ViewBinding implements Unbinder {
    public ZalsaNixBookListFragment target;
    public View failureView;

    public ZalsaNixBookListFragment_ViewBinding(final ZalsaNixBookListFragment target, View source) {
        this.target = target;

        // The description string names the field in the error ButterKnife raises when the id is
        // missing or has the wrong view type.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.book_list_switch, "field 'mSwitcherView'"), R.id.book_list_switch, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.book_list_content, "field 'mRecycleView'"), R.id.book_list_content, "field 'mRecycleView'", MonitorView.class);
        failureView = Utils.findRequiredView(source, R.id.book_list_failure, "method 'reLoad'");
        // The debouncing listener drops rapid repeat taps, so one tap triggers one reload.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixBookListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above fire on every later unbind call.
        this.target = null;

        target.mSwitcherView = null;
        target.mRecycleView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }

}
