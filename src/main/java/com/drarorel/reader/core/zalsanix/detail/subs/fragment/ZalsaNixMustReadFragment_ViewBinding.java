/*
 * Binds the must-read fragment's switcher, count label and list widget from the inflated layout.
 * It wires the failure view to reLoad and the header layout to enterMore. unbind undoes both kinds
 * of binding and may be called once; a second call throws because target is already null.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixMustReadFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public ZalsaNixMustReadFragment target;

    /**
     * The two click-only views, kept so unbind can remove their listeners.
     */
    public View viewFailure;
    public View viewLayout;

    /**
     * A missing id or a wrong widget type makes the lookup or cast throw here, naming the field or
     * method it was bound for.
     */
    public ZalsaNixMustReadFragment_ViewBinding(final ZalsaNixMustReadFragment target, final View source) {
        this.target = target;
        View view =
                                        Utils.findRequiredView(source, R.id.must_read_switch, "field 'mSwitcher'");
        target.mSwitcher = Utils.castView(view, R.id.must_read_switch, "field 'mSwitcher'", ViewAnimator.class);
        view =
                                        Utils.findRequiredView(source, R.id.must_read_num, "field 'mNumView'");
        target.mNumView = Utils.castView(view, R.id.must_read_num, "field 'mNumView'", TextView.class);
        view =
                                        Utils.findRequiredView(source, R.id.must_read_content, "field 'mRecycleView'");
        target.mRecycleView = Utils.castView(view, R.id.must_read_content, "field 'mRecycleView'", MonitorView.class);
        view =
                                        Utils.findRequiredView(source, R.id.must_read_failure, "method 'reLoad'");
        viewFailure = view;
        // A quick second tap on the failure view is dropped by the debouncing listener, so it does
        // not start another reLoad.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
        view =
                                        Utils.findRequiredView(source, R.id.must_read_layout, "method 'enterMore'");
        viewLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.enterMore();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixMustReadFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's null checks on mSwitcher and mRecycleView
        // keep a late network reply away from the old views.
        target.mSwitcher = null;
        target.mNumView = null;
        target.mRecycleView = null;

        // Detaching the listeners releases their captured reference to the fragment from the
        // views.
        viewFailure.setOnClickListener(null);
        viewFailure = null;
        viewLayout.setOnClickListener(null);
        viewLayout = null;
    }
}
