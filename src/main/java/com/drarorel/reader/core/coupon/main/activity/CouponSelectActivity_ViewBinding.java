/*
 * Wires a CouponSelectActivity to its layout. The constructor finds the switcher and list by id
 * and stores them on the target's fields, then routes clicks on the back and failure views to the
 * target's onClick. unbind reverses this, and it may run only once.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CouponSelectActivity_ViewBinding implements Unbinder {

    public CouponSelectActivity target;

    /**
     * Kept so that unbind can detach this view's listener later. The same holds for failureView
     * below.
     */
    public View backView;
    public View failureView;

    public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the layout lacks this id. castView then checks that
        // the found view really is a ViewAnimator.
        target.mCouponSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_select_switch, "field 'mCouponSwitchView'"), R.id.coupon_select_switch, "field 'mCouponSwitchView'", ViewAnimator.class);
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_select_content, "field 'mContentView'"), R.id.coupon_select_content, "field 'mContentView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.coupon_select_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops repeated taps that come in quick succession, so onClick
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_select_result_failure, "method 'onClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponSelectActivity target = this.target;
        // The target is cleared first, so a second unbind fails with this exception instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponSwitchView = null;
        target.mContentView = null;

        // The listeners hold the target, so removing them releases the activity.
        backView.setOnClickListener(null);
        backView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }

}
