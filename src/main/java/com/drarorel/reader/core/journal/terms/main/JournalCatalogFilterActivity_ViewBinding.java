/*
 * Connects JournalCatalogFilterActivity to its layout. The constructor finds the year list, title
 * and switcher, stores them in the activity's fields, routes list taps to onItemClick, and routes
 * back and retry clicks to onClick. unbind reverses this by clearing those fields and detaching
 * the listeners, and after that the activity's load callbacks find mSwitcher null and skip the
 * switch.
 */
package com.drarorel.reader.core.journal.terms.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class JournalCatalogFilterActivity_ViewBinding implements Unbinder {
    public JournalCatalogFilterActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    public View yearView;
    public View backView;
    public View failureView;

    public JournalCatalogFilterActivity_ViewBinding(final JournalCatalogFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id; the text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.catalog_filter_year, "field 'mYearView' and method 'onItemClick'");
        target.mYearView = Utils.castView(view, R.id.catalog_filter_year, "field 'mYearView'", ListView.class);
        yearView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position is passed on; the row view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.journal_catalog_filter_title, "field 'mTitleView'"), R.id.journal_catalog_filter_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.catalog_filter_switcher, "field 'mSwitcher'"), R.id.catalog_filter_switcher, "field 'mSwitcher'", ViewAnimator.class);

        view = Utils.findRequiredView(source, R.id.catalog_filter_back, "method 'onClick'");
        backView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.catalog_filter_failure, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JournalCatalogFilterActivity target = this.target;
        // A second call throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYearView = null;
        target.mTitleView = null;
        target.mSwitcher = null;

        ((AdapterView<?>) yearView).setOnItemClickListener(null);
        yearView = null;
        backView.setOnClickListener(null);
        backView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
