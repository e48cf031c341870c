/*
 * Binds the fragment's switcher and list fields to views found in the inflated layout, and turns
 * taps on the failure view into a reload. unbind undoes both and may be called only once.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThinkBookListFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ThinkBookListFragment target;

    public ThinkBookListFragment_ViewBinding(ThinkBookListFragment target, View source) {
        this.target = target;
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.think_book_list_switch, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.think_book_list_content, "field 'mRecycleView'", MonitorView.class);
        View view = Utils.findRequiredView(source, R.id.think_book_list_failure, "method 'reLoad'");
        // Kept so unbind can detach the listener; the fragment has no field for this view.
        failureView = view;
        // The debouncing listener drops repeated taps that arrive before the previous one is
        // handled, so one tap starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back to the loading child, then request again
                if (target.mSwitcherView != null) target.mSwitcherView.setDisplayedChild(0);
                target.loadBooks();
            }
        });
    }

    public View failureView;

    @Override
    public void unbind() {
        ThinkBookListFragment target = this.target;
        // Calling unbind twice fails loudly instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwitcherView = null;
        target.mRecycleView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
