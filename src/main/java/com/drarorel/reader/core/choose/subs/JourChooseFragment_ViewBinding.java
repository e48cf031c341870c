/*
 * Connects JourChooseFragment's annotated fields and click handler to views in an inflated layout.
 * The constructor looks up each required view by id, stores it on the fragment, and wraps both
 * clickable views in debouncing listeners that forward to onClick. unbind reverses this and may be
 * called only once.
 */
package com.drarorel.reader.core.choose.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class JourChooseFragment_ViewBinding implements Unbinder {

    public JourChooseFragment target;

    public View moreView;
    public View failureView;

    public JourChooseFragment_ViewBinding(final JourChooseFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent or the view
        // has the wrong type, so layout ids and fields must stay in step.
        target.mSwitcher = Utils.findRequiredViewAsType
                (source, R.id.jour_choose_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mTangramView = Utils.findRequiredViewAsType
                (source, R.id.jour_choose_holder, "field 'mTangramView'", MonitorView.class);
        target.mCountView = Utils.findRequiredViewAsType
                (source, R.id.jour_choose_count, "field 'mCountView'", TextView.class);

        // The clickable views are kept only so unbind can detach their listeners.
        moreView = Utils.findRequiredView(source, R.id.jour_choose_more, "method 'onClick'");
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        failureView = Utils.findRequiredView(source, R.id.jour_choose_failure, "method 'onClick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JourChooseFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbind; showJournals
        // checks mTangramView and mSwitcher for this null state.
        target.mSwitcher = null;
        target.mTangramView = null;
        target.mCountView = null;

        moreView.setOnClickListener(null);
        moreView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }

}
