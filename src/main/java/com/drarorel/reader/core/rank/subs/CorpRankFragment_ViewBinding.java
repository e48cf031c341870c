/*
 * Binds CorpRankFragment's animator, list view and count label from its inflated view and sends
 * clicks on its "more" and failure views to the fragment's single onClick, which tells them apart
 * by id. unbind reverses every one of these steps.
 */
package com.drarorel.reader.core.rank.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpRankFragment_ViewBinding implements Unbinder {
    public CorpRankFragment target;

    public View moreView;
    public View failureView;

    public CorpRankFragment_ViewBinding(CorpRankFragment target, View view) {
        this.target = target;

        // Each lookup throws at once if the layout lacks the id or has a view of another type
        // there.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.corp_rank_switcher, "field 'mSwitcher'"), R.id.corp_rank_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mTangramView = Utils.castView(Utils.findRequiredView(view, R.id.corp_rank_holder, "field 'mTangramView'"), R.id.corp_rank_holder, "field 'mTangramView'", MonitorView.class);
        target.mCountView = Utils.castView(Utils.findRequiredView(view, R.id.corp_rank_count, "field 'mCountView'"), R.id.corp_rank_count, "field 'mCountView'", TextView.class);
        moreView = Utils.findRequiredView(view, R.id.corp_rank_more, "method 'onClick'");
        // Debounced, so a fast second tap does not run onClick twice, for example a double retry
        // from the failure view.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        failureView = Utils.findRequiredView(view, R.id.corp_rank_failure, "method 'onClick'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CorpRankFragment target = this.target;
        // Bindings can be cleared only once; a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSwitcher = null;
        target.mTangramView = null;
        target.mCountView = null;
        // Detaching both listeners drops their references to the fragment before the view fields
        // are nulled.
        moreView.setOnClickListener(null);
        moreView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
