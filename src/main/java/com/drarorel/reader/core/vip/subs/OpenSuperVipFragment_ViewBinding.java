/*
 * Binds the open_vip_content view into OpenSuperVipFragment.mContentView as a MonitorView and
 * nulls it on unbind. Calling unbind twice throws IllegalStateException, since the first call
 * clears the target.
 */
package com.drarorel.reader.core.vip.subs;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.Utils;

public class OpenSuperVipFragment_ViewBinding implements Unbinder {
    public OpenSuperVipFragment target;

    public OpenSuperVipFragment_ViewBinding(OpenSuperVipFragment target, View source) {
        this.target = target;
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_content, "field 'mContentView'"), R.id.open_vip_content, "field 'mContentView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        OpenSuperVipFragment fragment = this.target;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the field lets OpenSuperVipFragment.onResume see a null view and skip its post
        // after unbinding.
        fragment.mContentView = null;
    }
}
