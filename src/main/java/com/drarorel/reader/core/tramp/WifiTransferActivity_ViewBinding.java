/*
 * Binds a WifiTransferActivity's state ViewAnimator and IP TextView into its fields and wires
 * three clickable views (finish, setting and copy) to its onClick through debounced listeners. The
 * clickable views are kept only in this binder. unbind nulls the activity's two fields, detaches
 * all three listeners, and throws if the bindings were already cleared.
 */
package com.drarorel.reader.core.tramp;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WifiTransferActivity_ViewBinding implements Unbinder {

    public WifiTransferActivity target;
    public View viewFinish;
    public View viewSetting;
    public View viewCopy;

    public WifiTransferActivity_ViewBinding(WifiTransferActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or has the wrong type, so a bad layout fails here before any listener is attached.
        target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.wifi_state_switch, "field 'mSwitcherView'", ViewAnimator.class);
        target.mShowIpView = Utils.findRequiredViewAsType(source, R.id.wifi_transfer_ip, "field 'mShowIpView'", TextView.class);

        // source2 is reused for each clickable view; the lookups still search the original root,
        // source.
        View source2;
        source2 = Utils.findRequiredView(source, R.id.wifi_transfer_finish, "method 'onClick'");
        viewFinish = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        source2 = Utils.findRequiredView(source, R.id.wifi_transfer_setting, "method 'onClick'");
        viewSetting = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        source2 = Utils.findRequiredView(source, R.id.wifi_transfer_copy, "method 'onClick'");
        viewCopy = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        WifiTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcherView = null;
        target.mShowIpView = null;

        // Detaching releases the listeners, which capture the activity through the constructor
        // parameter.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}
