/*
 * Connects the fragment's view fields and click handling to a given view tree. The constructor
 * looks up three views by id, casts them into the fragment's fields, and gives the two action
 * views listeners that forward to the fragment's onClick. unbind reverses all of this and may be
 * called only once per binding.
 */
package com.drarorel.reader.core.rank.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JourRankFragment_ViewBinding implements Unbinder {
    public JourRankFragment target;
    public View moreView;
    public View failureView;

    public JourRankFragment_ViewBinding(final JourRankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, and castView throws the same way when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.jour_rank_switcher, "field 'mSwitcher'");
        target.mSwitcher = Utils.castView(view, R.id.jour_rank_switcher, "field 'mSwitcher'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.jour_rank_holder, "field 'mTangramView'");
        target.mTangramView = Utils.castView(view, R.id.jour_rank_holder, "field 'mTangramView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.jour_rank_count, "field 'mCountView'");
        target.mCountView = Utils.castView(view, R.id.jour_rank_count, "field 'mCountView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jour_rank_more, "method 'onClick'");
        moreView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not start two loads or two launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.jour_rank_failure, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JourRankFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.mSwitcher = null;
            target.mTangramView = null;
            target.mCountView = null;
            // Removing the listeners drops the anonymous listeners' reference to the fragment, so
            // these views no longer keep it alive.
            moreView.setOnClickListener(null);
            moreView = null;
            failureView.setOnClickListener(null);
            failureView = null;
        }
    }
}
