/*
 * Connects JournalWeekRankActivity's tab and pager fields to views in its layout and wires the
 * finish view to ActivityFinisher. The constructor finds the views and attaches the click handler.
 * unbind undoes each of those steps and can succeed only once.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.launcher.ActivityFinisher;

/**
 * Binds the tab and pager views by id and makes clicks on the finish view call
 * ActivityFinisher.finishWithSlideOut on the activity.
 */
public class JournalWeekRankActivity_ViewBinding implements Unbinder {
    public JournalWeekRankActivity target;
    public View finishView;

    /**
     * Each required lookup throws if its id is missing from the layout or the view has another
     * type, so the activity's layout must contain all three ids.
     */
    public JournalWeekRankActivity_ViewBinding(JournalWeekRankActivity target, View view) {
        this.target = target;
        target.mTaberView = Utils.findRequiredViewAsType(view, R.id.journal_this_week_ranking_taber, "field 'mTaberView'", TabLayout.class);
        target.mViewPagerView = Utils.findRequiredViewAsType(view, R.id.journal_this_week_ranking_viewpager, "field 'mViewPagerView'", ViewPager.class);
        View finish = Utils.findRequiredView(view, R.id.journal_this_week_ranking_finish, "method 'onFinish'");
        this.finishView = finish;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so a quick double tap cannot start the slide-out finish twice.
        finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityFinisher.finishWithSlideOut(target);
            }
        });
    }

    @Override
    public void unbind() {
        JournalWeekRankActivity journalWeekRankActivity = this.target;
        // The target field also records whether the bindings are live: it is null only after
        // unbind, so a second call reaches the IllegalStateException.
        if (journalWeekRankActivity != null) {
            this.target = null;
            journalWeekRankActivity.mTaberView = null;
            journalWeekRankActivity.mViewPagerView = null;
            // Clearing the listener drops the anonymous handler, which holds the activity, so the
            // finish view no longer keeps the activity reachable.
            this.finishView.setOnClickListener(null);
            this.finishView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
