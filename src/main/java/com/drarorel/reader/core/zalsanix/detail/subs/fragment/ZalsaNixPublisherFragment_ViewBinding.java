/*
 * Connects ZalsaNixPublisherFragment to its layout. The constructor finds the required
 * book_content view and stores it, cast to MonitorView, in mRecycleView; unbind clears that field
 * again.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ZalsaNixPublisherFragment_ViewBinding implements Unbinder {
    public ZalsaNixPublisherFragment target;

    public ZalsaNixPublisherFragment_ViewBinding(ZalsaNixPublisherFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.book_content, "field 'mRecycleView'"), R.id.book_content, "field 'mRecycleView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        ZalsaNixPublisherFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
