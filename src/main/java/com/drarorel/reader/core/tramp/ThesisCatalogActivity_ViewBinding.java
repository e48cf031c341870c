/*
 * Binds a ThesisCatalogActivity's ViewAnimator and ListView fields from the layout and sends taps
 * on the back view and the failure view to the activity's onClick through debounced listeners.
 * Neither clickable view is stored on the activity. The binder keeps them so unbind can detach
 * their listeners after nulling the two fields, and a second unbind throws.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThesisCatalogActivity_ViewBinding implements Unbinder {

    public ThesisCatalogActivity target;
    public View viewBack;
    public View viewFailure;

    public ThesisCatalogActivity_ViewBinding(ThesisCatalogActivity target, View source) {
        this.target = target;
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.va_thesis_catalog_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_thesis_catalog, "field 'mListView'", ListView.class);

        View view = Utils.findRequiredView(source, R.id.view_thesis_catalog_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        // Both listeners call the same onClick, which receives the clicked view, so the two views
        // share one handler.
        view = Utils.findRequiredView(source, R.id.fl_failure_thesis_catalog, "method 'onClick'");
        viewFailure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable long enough to clear its fields after
        // this.target is set to null.
        ThesisCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwitcher = null;
        target.mListView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFailure.setOnClickListener(null);
        viewFailure = null;
    }
}
