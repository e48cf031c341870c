/*
 * Binds OpenNormVipFragment's list. The constructor finds the required vip_bos_content view, casts
 * it to MonitorView and stores it in mContentView. unbind nulls that field and throws
 * IllegalStateException on a second call, because target is already null by then.
 */
package com.drarorel.reader.core.vip.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class OpenNormVipBosFragment_ViewBinding implements Unbinder {

    public OpenNormVipBosFragment target;

    public OpenNormVipBosFragment_ViewBinding(OpenNormVipBosFragment target, View source) {
        this.target = target;

        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.vip_bos_content, "field 'mContentView'"), R.id.vip_bos_content, "field 'mContentView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        OpenNormVipBosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
    }
}
