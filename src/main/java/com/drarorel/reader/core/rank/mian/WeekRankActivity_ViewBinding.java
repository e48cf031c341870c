/*
 * Binds WeekRankActivity's tab strip and pager from the given view and routes clicks on the back
 * view to its onClick, undoing both on unbind.
 */
package com.drarorel.reader.core.rank.mian;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class WeekRankActivity_ViewBinding implements Unbinder {
    public WeekRankActivity target;

    public View backView;

    public WeekRankActivity_ViewBinding(WeekRankActivity target, View view) {
        this.target = target;

        target.taber = Utils.castView(Utils.findRequiredView(view, R.id.week_rank_taber, "field 'taber'"), R.id.week_rank_taber, "field 'taber'", TabLayout.class);
        target.pager = Utils.castView(Utils.findRequiredView(view, R.id.week_rank_pager, "field 'pager'"), R.id.week_rank_pager, "field 'pager'", ViewPager.class);
        backView = Utils.findRequiredView(view, R.id.week_rank_back, "method 'onClick'");
        // The debouncing listener ignores clicks that arrive before its posted re-enable has run,
        // so a double tap on back calls onClick only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WeekRankActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.taber = null;
        target.pager = null;
        // Removing the listener drops the anonymous class's reference to the activity before
        // backView itself is nulled.
        backView.setOnClickListener(null);
        backView = null;
    }
}
