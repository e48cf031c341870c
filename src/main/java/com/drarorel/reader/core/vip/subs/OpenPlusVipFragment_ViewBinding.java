/*
 * Binds the open_vip_content view into OpenPlusVipFragment.mContentView as a MonitorView and
 * clears it again on unbind. A second unbind throws IllegalStateException, because the first one
 * nulls the target.
 */
package com.drarorel.reader.core.vip.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class OpenPlusVipFragment_ViewBinding implements Unbinder {
    public OpenPlusVipFragment target;

    public OpenPlusVipFragment_ViewBinding(OpenPlusVipFragment target, View source) {
        this.target = target;
        // findRequiredView fails if the layout lacks open_vip_content, so the field is never left
        // null after construction.
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_content, "field 'mContentView'"), R.id.open_vip_content, "field 'mContentView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        OpenPlusVipFragment fragment = this.target;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        fragment.mContentView = null;
    }
}
