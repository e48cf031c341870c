/*
 * Connects ZalsaNixCatalogFragment to its layout. It fills mSwitcher and mRecycleView from their
 * ids and sends debounced clicks on the failure view to reloadLoad. After unbind those fields are
 * null and the click listener is removed, so any code that runs once the view is gone must check
 * them first. Unbind is allowed only once per binding.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixCatalogFragment_ViewBinding implements Unbinder {
    public ZalsaNixCatalogFragment target;
    public View failureView;

    public ZalsaNixCatalogFragment_ViewBinding(final ZalsaNixCatalogFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_switcher, "field 'mSwitcher'"), R.id.pin_de_catalog_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_recycler, "field 'mRecycleView'"), R.id.pin_de_catalog_recycler, "field 'mRecycleView'", MonitorView.class);
        // The failure view is kept in this binding and not in the fragment, so that unbind can
        // later detach its listener.
        failureView = Utils.findRequiredView(source, R.id.pin_de_catalog_failure, "method 'reloadLoad'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixCatalogFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mRecycleView = null;

        // Removing the listener stops a late tap from calling reloadLoad on a fragment whose views
        // are now null.
        failureView.setOnClickListener(null);
        failureView = null;
    }

}
