/*
 * Binds the day-filter fragment's views into the fragment and sends their events back to it. Item
 * taps on the list become onItemClick(position), and clicks on the failure view become reLoad().
 * The views that got listeners are kept here so unbind can detach them, and unbind may run only
 * once.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsPaperFilterDayFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public NewsPaperFilterDayFragment target;
    public View daysView;
    public View failureView;

    public NewsPaperFilterDayFragment_ViewBinding(final NewsPaperFilterDayFragment newsPaperFilterDayFragment, View view) {
        this.target = newsPaperFilterDayFragment;
        newsPaperFilterDayFragment.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.fragment_newspaper_filter_switcher, "field 'mSwitcher'"), R.id.fragment_newspaper_filter_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // The same list view is assigned to mDaysView and also given the item listener, so it is
        // looked up only once.
        View daysList = Utils.findRequiredView(view, R.id.fragment_newspaper_filter_daylist, "field 'mDaysView' and method 'onItemClick'");
        newsPaperFilterDayFragment.mDaysView = Utils.castView(daysList, R.id.fragment_newspaper_filter_daylist, "field 'mDaysView'", ListView.class);
        this.daysView = daysList;
        ((AdapterView) daysList).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only the position is forwarded; the parent, row view and id are dropped.
                newsPaperFilterDayFragment.onItemClick(position);
            }
        });
        // Reuses the view parameter to hold the failure view, since the root view is not needed
        // after this point.
        view = Utils.findRequiredView(view, R.id.fragment_newspaper_filter_failure, "method 'reLoad'");
        this.failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                newsPaperFilterDayFragment.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        NewsPaperFilterDayFragment newsPaperFilterDayFragment = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (newsPaperFilterDayFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        newsPaperFilterDayFragment.mSwitcher = null;
        newsPaperFilterDayFragment.mDaysView = null;
        ((AdapterView) this.daysView).setOnItemClickListener(null);
        this.daysView = null;
        this.failureView.setOnClickListener(null);
        this.failureView = null;
    }
}
