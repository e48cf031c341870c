/*
 * Wires the finish view of ZalsaNixNewBookActivity to its onFinish method when the binding is
 * constructed, and removes that wiring in unbind.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixNewBookActivity_ViewBinding implements Unbinder {

    public ZalsaNixNewBookActivity target;

    public View finishClickView;

    public ZalsaNixNewBookActivity_ViewBinding(ZalsaNixNewBookActivity target, View source) {
        this.target = target;

        View v;

        // findRequiredView throws instead of returning null when the layout lacks this id, so v is
        // never null below. The description string only feeds that error message.
        v = Utils.findRequiredView(source, R.id.pin_de_new_book_finish, "method 'onFinish'");
        finishClickView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinish();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. The click listener captured the
        // constructor's target parameter, not this field, so only removing the listener below
        // stops clicks from reaching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        finishClickView.setOnClickListener(null);
        finishClickView = null;
    }
}
