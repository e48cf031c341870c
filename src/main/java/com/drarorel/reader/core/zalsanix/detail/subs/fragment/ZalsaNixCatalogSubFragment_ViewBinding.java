/*
 * Binds ZalsaNixCatalogSubFragment to its layout. It looks up the switcher and the plain
 * RecyclerView by id into the fragment's fields and sends debounced clicks on the reload view to
 * reloadLoad. unbind nulls those fields and detaches the listener, which is why showCatalog and
 * the HTTP callbacks check for null views. Each binding can be unbound only once.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixCatalogSubFragment_ViewBinding implements Unbinder {
    public ZalsaNixCatalogSubFragment target;
    public View reloadView;

    public ZalsaNixCatalogSubFragment_ViewBinding(final ZalsaNixCatalogSubFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_sub_switcher, "field 'mSwitcher'"), R.id.pin_de_catalog_sub_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // The cast is to RecyclerView, matching the fragment field, and not to the MonitorView
        // used by the book list.
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_sub_rv, "field 'mRecycleView'"), R.id.pin_de_catalog_sub_rv, "field 'mRecycleView'", RecyclerView.class);
        reloadView = Utils.findRequiredView(source, R.id.pin_de_catalog_sub_reload, "method 'reloadLoad'");
        // The debounced listener ignores rapid repeat taps, so a double tap does not start two
        // catalog requests.
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reloadLoad();
            }
        });
    }

    @Override
    public void unbind() {
        ZalsaNixCatalogSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeated unbind throw at the guard.
        this.target = null;

        target.mSwitcher = null;
        target.mRecycleView = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }

}
