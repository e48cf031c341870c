/*
 * Wires a SelectVipCouponActivity to its layout. It binds the switcher and a MonitorView content
 * field, and sends clicks on both the back and failure views to the single OnClick, which tells
 * them apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class SelectVipCouponActivity_ViewBinding implements Unbinder {

    public SelectVipCouponActivity target;

    /**
     * These views are held so unbind can detach their listeners afterwards.
     */
    public View backView;
    public View failureView;

    public SelectVipCouponActivity_ViewBinding(final SelectVipCouponActivity target, View source) {
        this.target = target;

        View view;
        target.mSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_select_switch, "field 'mSwitchView'"), R.id.coupon_select_switch, "field 'mSwitchView'", ViewAnimator.class);
        // The content view must be a MonitorView, because the activity calls setCompatAdapter on
        // it.
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_select_content, "field 'mContentView'"), R.id.coupon_select_content, "field 'mContentView'", MonitorView.class);
        view = Utils.findRequiredView(source, R.id.coupon_select_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                // The clicked view is passed through so OnClick can branch on its id.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_select_result_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectVipCouponActivity target = this.target;
        // Nulling target before anything else makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchView = null;
        target.mContentView = null;

        // Dropping the listeners releases the activity they capture.
        backView.setOnClickListener(null);
        backView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }

}
