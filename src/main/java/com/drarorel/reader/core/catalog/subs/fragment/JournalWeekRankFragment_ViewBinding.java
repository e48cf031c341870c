/*
 * Wires a JournalWeekRankFragment to its inflated view. The constructor fills the fragment's three
 * view fields and attaches two click handlers, and unbind undoes both. A tap on the failure view
 * retries the load, and a tap on the layout view opens the journal home screen. unbind is meant to
 * run once, after the constructor has run.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

public class JournalWeekRankFragment_ViewBinding implements Unbinder {

    public JournalWeekRankFragment target;

    public View failureView, layoutView;

    public JournalWeekRankFragment_ViewBinding(final JournalWeekRankFragment fragment, View source) {
        this.target = fragment;

        // Each lookup throws if the id is absent from source or its view has another type, so a
        // layout missing any of these fails at bind time rather than later.
        fragment.mSwitcher = Utils.findRequiredViewAsType(source, R.id.journal_week_rank_switch, "field 'mSwitcher'", ViewAnimator.class);
        fragment.mNumView = Utils.findRequiredViewAsType(source, R.id.journal_week_rank_num, "field 'mNumView'", TextView.class);
        fragment.mRecycleView = Utils.findRequiredViewAsType(source, R.id.journal_week_rank_content, "field 'mRecycleView'", MonitorView.class);

        failureView = Utils.findRequiredView(source, R.id.journal_week_rank_failure, "method 'reLoad'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Moves off switcher child 2, which loadData's failure paths show, before fetching
                // again; if the retry fails, those paths show child 2 again.
                if (fragment.mSwitcher != null)
                    fragment.mSwitcher.setDisplayedChild(0);
                fragment.loadData();
            }
        });

        layoutView = Utils.findRequiredView(source, R.id.journal_week_rank_layout, "method 'enterMore'");
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ActivityLauncher.launchJournalHome(fragment.getContext());
            }
        });
    }

    @Override
    public void unbind() {
        JournalWeekRankFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.mSwitcher = null;
        fragment.mNumView = null;
        fragment.mRecycleView = null;

        // The listeners are detached before the view fields are nulled, so a late tap cannot reach
        // the unbound fragment through them.
        failureView.setOnClickListener(null);
        failureView = null;

        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
