/*
 * Binds the ViewAnimator and MonitorView of a PeriodYearFragment by id and sends failure-view
 * clicks to its OnClick; unbind clears the fields and the listener.
 */
package com.drarorel.reader.core.pay.trunk.frag;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class PeriodYearFragment_ViewBinding implements Unbinder {
    public PeriodYearFragment target;
    public View failureView;

    public PeriodYearFragment_ViewBinding(final PeriodYearFragment target, View source) {
        this.target = target;
        target.viewAnimator = Utils.castView(Utils.findRequiredView(source, R.id.period_year_animator, "field 'viewAnimator'"), R.id.period_year_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.monitorView = Utils.castView(Utils.findRequiredView(source, R.id.period_year_monitor, "field 'monitorView'"), R.id.period_year_monitor, "field 'monitorView'", MonitorView.class);
        // findRequiredView throws if the layout lacks the id, and puts the given description in
        // the message.
        failureView = Utils.findRequiredView(source, R.id.period_year_failure, "method 'OnClick'");
        // Clicks are debounced, so a repeat click before the first one is handled does not start a
        // second loadYears.
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        PeriodYearFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewAnimator = null;
        target.monitorView = null;
        // The click listener holds the fragment, so it is removed before the view reference is
        // dropped.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
