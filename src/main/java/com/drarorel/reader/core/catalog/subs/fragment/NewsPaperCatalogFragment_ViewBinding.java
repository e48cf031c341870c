/*
 * Binds NewsPaperCatalogFragment's list and switcher fields and routes clicks on the failure view
 * to reLoad. unbind undoes all three.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsPaperCatalogFragment_ViewBinding implements Unbinder {
    public NewsPaperCatalogFragment target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    public View failureView;

    public NewsPaperCatalogFragment_ViewBinding(NewsPaperCatalogFragment target, View source) {
        this.target = target;

        target.mNewsList = Utils.castView(Utils.findRequiredView(source, R.id.fragment_newspaper_catalog_clist, "field 'mNewsList'"), R.id.fragment_newspaper_catalog_clist, "field 'mNewsList'", ListView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.fragment_newspaper_catalog_switcher, "field 'mSwitcher'"), R.id.fragment_newspaper_catalog_switcher, "field 'mSwitcher'", ViewAnimator.class);
        View view;
        view = Utils.findRequiredView(source, R.id.newspaper_catalog_failure, "method 'reLoad'");
        failureView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks triggers a
        // single reLoad.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLoad();
            }
        });
    }

    @Override
    public void unbind() {
        NewsPaperCatalogFragment target = this.target;
        // Nulling target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsList = null;
        target.mSwitcher = null;

        // Clearing the listener stops clicks on the retained view from calling into the unbound
        // fragment.
        failureView.setOnClickListener(null);
        failureView = null;
    }
}
