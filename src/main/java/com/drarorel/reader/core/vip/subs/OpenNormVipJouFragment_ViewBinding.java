/*
 * Butter Knife binding for OpenNormVipJouFragment: the constructor finds the required MonitorView
 * with id vip_jou_content in the source view and casts it into mContentView, and unbind clears
 * that field and the target.
 */
package com.drarorel.reader.core.vip.subs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class OpenNormVipJouFragment_ViewBinding implements Unbinder {

    public OpenNormVipJouFragment target;

    public OpenNormVipJouFragment_ViewBinding(OpenNormVipJouFragment target, View source) {
        this.target = target;
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.vip_jou_content, "field 'mContentView'"), R.id.vip_jou_content, "field 'mContentView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        OpenNormVipJouFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContentView = null;
    }
}
