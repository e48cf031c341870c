/*
 * Connects ZalsaNixProducerFragment to its layout. The constructor finds the required
 * producer_content view and stores it, cast to MonitorView, in mRecycleView; unbind sets that
 * field back to null.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ZalsaNixProducerFragment_ViewBinding implements Unbinder {
    public ZalsaNixProducerFragment target;

    public ZalsaNixProducerFragment_ViewBinding(ZalsaNixProducerFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.producer_content, "field 'mRecycleView'"), R.id.producer_content, "field 'mRecycleView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        ZalsaNixProducerFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycleView = null;
    }
}
