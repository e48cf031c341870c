/*
 * Binds a JournalCatalogFilterServiceHomeActivity's views to its fields and forwards clicks to it.
 * A tap on the year list marks that row in the adapter, schedules a scroll, and calls
 * showFilterFragment with a journal unit whose year is the tapped entry. Taps on the back and
 * failure buttons reach the activity's onClick. unbind clears the view fields and removes every
 * listener this class set, and it throws on a second call.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.main.adapter.JournalCatalogYearAdapter;

import app.util.AppUtils;
import log.Logger2;

public class JournalCatalogFilterServiceHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    public JournalCatalogFilterServiceHomeActivity target;
    public View yearListView;
    public View backView;
    public View failureView;

    public JournalCatalogFilterServiceHomeActivity_ViewBinding(final JournalCatalogFilterServiceHomeActivity target, View source) {
        this.target = target;
        // Fails with a descriptive message if the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.catalog_filter_year, "field 'mYearView' and method 'onItemClick'");
        target.mYearView = Utils.castView(view, R.id.catalog_filter_year, "field 'mYearView'", ListView.class);
        this.yearListView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                JournalCatalogYearAdapter adapter = target.yearAdapter;
                // Marks the tapped row as selected in the adapter and redraws the list so the
                // highlight moves.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // Posted to the list so the scroll runs after this click handler has returned.
                target.mYearView.post(new Runnable() {
                    public void run() {
                        target.scrollYearToPosition(position);
                    }
                });
                // The tapped entry becomes the unit's year; at position 0, when net-first is on,
                // that entry is the net-first label, so showFilterFragment shows the net-first
                // fragment.
                JCU0100 jcu = AppUtils.copyJournalUnit(target.journal);
                jcu.setYear(target.yearAdapter.years.get(position));
                Logger2.debug(target.yearAdapter.years.get(position));
                jcu.setYear(target.yearAdapter.years.get(position));
                // Only the year-adjusted unit is passed on; the activity's journal field is not
                // replaced.
                target.showFilterFragment(jcu);
            }

        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.journal_catalog_filter_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.catalog_filter_switcher, "field 'mSwitcher'", ViewAnimator.class);
        View backButton = Utils.findRequiredView(source, R.id.catalog_filter_back, "method 'onClick'");
        this.backView = backButton;
        // Debouncing drops rapid repeat taps, so onClick runs once per burst.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View failureButton = Utils.findRequiredView(source, R.id.catalog_filter_failure, "method 'onClick'");
        this.failureView = failureButton;
        failureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        JournalCatalogFilterServiceHomeActivity activity = this.target;
        // The target field doubles as the bound flag: once it is cleared, a later call skips to
        // the throw below.
        if (activity != null) {
            this.target = null;
            activity.mYearView = null;
            activity.mTitleView = null;
            activity.mSwitcher = null;
            ((AdapterView) this.yearListView).setOnItemClickListener(null);
            this.yearListView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.failureView.setOnClickListener(null);
            this.failureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
