/*
 * Binds the publisher fragment's grid view to its layout id and clears it on unbind; no clicks are
 * wired here.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ZalsaNixPublisherFragment_ViewBinding implements Unbinder {

    public ZalsaNixPublisherFragment target;

    public ZalsaNixPublisherFragment_ViewBinding(ZalsaNixPublisherFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'mRecycleView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        ZalsaNixPublisherFragment target = this.target;
        // unbind may run once; a second call throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycleView = null;
    }
}
