/*
 * Binds the producer fragment's grid view to its layout id and clears it on unbind; no clicks are
 * wired here.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class ZalsaNixProducerFragment_ViewBinding implements Unbinder {

    public ZalsaNixProducerFragment target;

    public ZalsaNixProducerFragment_ViewBinding(ZalsaNixProducerFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.producer_content, "field 'mRecycleView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        ZalsaNixProducerFragment target = this.target;
        // unbind may run once; a second call throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecycleView = null;
    }
}
