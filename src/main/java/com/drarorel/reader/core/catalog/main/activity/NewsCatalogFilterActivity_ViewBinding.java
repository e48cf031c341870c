/*
 * Binds the views of NewsCatalogFilterActivity after its layout is inflated. The constructor looks
 * up three required views by id, casts them and stores them in the activity's fields, then routes
 * clicks on the back and failure views to the activity's onClick through debouncing listeners.
 * unbind undoes this by clearing those fields and detaching both listeners. It may run only once
 * per binding; a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsCatalogFilterActivity_ViewBinding implements Unbinder {
    public NewsCatalogFilterActivity target;
    /**
     * Kept so that unbind can detach the listener that the constructor installed.
     */
    public View failureView;
    public View backView;

    /**
     * Passes a debounced click to the activity's onClick, which tells the back and failure views
     * apart by view id.
     */
    public class BackClickListener extends DebouncingOnClickListener {
        public final NewsCatalogFilterActivity activity;

        public BackClickListener(NewsCatalogFilterActivity newsCatalogFilterActivity) {
            this.activity = newsCatalogFilterActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding as BackClickListener; a separate instance is attached to the failure view.
     */
    public class FailureClickListener extends DebouncingOnClickListener {
        public final NewsCatalogFilterActivity activity;

        public FailureClickListener(NewsCatalogFilterActivity newsCatalogFilterActivity) {
            this.activity = newsCatalogFilterActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public NewsCatalogFilterActivity_ViewBinding(NewsCatalogFilterActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the source view, and the quoted
        // description names the field in that error; castView then checks the expected widget
        // type.
        target.mYearView = Utils.castView(Utils.findRequiredView(source, R.id.catalog_newspaper_filter_year, "field 'mYearView'"), R.id.catalog_newspaper_filter_year, "field 'mYearView'", ListView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.catalog_newspaper_filter_title, "field 'mTitleView'"), R.id.catalog_newspaper_filter_title, "field 'mTitleView'", TextView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.catalog_newspaper_filter_switcher, "field 'mSwitcher'"), R.id.catalog_newspaper_filter_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // This view is not stored in the activity, only here, because the binding needs it just
        // for the click listener.
        View view = Utils.findRequiredView(source, R.id.catalog_newspaper_filter_back, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new BackClickListener(target));
        View view2 = Utils.findRequiredView(source, R.id.catalog_newspaper_filter_failure, "method 'onClick'");
        this.failureView = view2;
        view2.setOnClickListener(new FailureClickListener(target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NewsCatalogFilterActivity target = this.target;
        // Clearing target first means any later call reaches the throw below instead of touching
        // views that are already null.
        if (target != null) {
            this.target = null;
            target.mYearView = null;
            target.mTitleView = null;
            target.mSwitcher = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.failureView.setOnClickListener(null);
            this.failureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
