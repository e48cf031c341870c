/*
 * Binds the must-read screen's finish button to onCLick() through a debounced listener. The view
 * is kept so unbind() can detach the listener, and a second unbind() call throws.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixMustReadActivity_ViewBinding implements Unbinder {
    public ZalsaNixMustReadActivity target;
    public View finishView;

    public ZalsaNixMustReadActivity_ViewBinding(final ZalsaNixMustReadActivity target, View source) {
        this.target = target;
        // Throws at bind time if the layout has no pin_de_must_read_finish view.
        View view = Utils.findRequiredView(source, R.id.pin_de_must_read_finish, "method 'onCLick'");
        finishView = view;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener drops the reference to the activity that it captured.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
