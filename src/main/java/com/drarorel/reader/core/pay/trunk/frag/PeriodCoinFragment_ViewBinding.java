/*
 * Binds the fragment's MonitorView by id when constructed and clears it on unbind.
 */
package com.drarorel.reader.core.pay.trunk.frag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class PeriodCoinFragment_ViewBinding implements Unbinder {
    public PeriodCoinFragment target;

    public PeriodCoinFragment_ViewBinding(PeriodCoinFragment target, View source) {
        this.target = target;
        // findRequiredView fails with an exception naming the field if the layout lacks the id,
        // and castView checks that the view is a MonitorView.
        target.monitorView = Utils.castView(Utils.findRequiredView(source, R.id.period_coin_monitor, "field 'monitorView'"), R.id.period_coin_monitor, "field 'monitorView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        PeriodCoinFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.monitorView = null;
    }
}
