/*
 * Wires the activity's two view fields and three clickable views from a root view in the
 * constructor, then undoes all of it in unbind, which may run only once. The button views are kept
 * in fields so that unbind can detach their listeners later.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds views and click handlers for CouponGetActivity. All three buttons forward to the single
 * onClick, which tells them apart by view id. Every click passes through DebouncingOnClickListener.
 */
public class CouponGetActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public CouponGetActivity target;
    public View backView;
    public View reloadView;
    public View unUseView;

    public CouponGetActivity_ViewBinding(final CouponGetActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent and castView when the view has another
        // type; the quoted text names the field in that error.
        target.mViewAnimator = Utils.castView(Utils.findRequiredView(source, R.id.coupon_get_anim, "field 'mViewAnimator'"), R.id.coupon_get_anim, "field 'mViewAnimator'", ViewAnimator.class);
        target.mCouponView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_get_list, "field 'mCouponView'"), R.id.coupon_get_list, "field 'mCouponView'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.coupon_get_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                // The clicked view is handed on so the activity's onClick can switch on its id.
                target.onClick(viewId);
            }
        });

        reloadView = Utils.findRequiredView(source, R.id.coupon_get_reload, "method 'onClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                target.onClick(viewId);
            }
        });
        unUseView = Utils.findRequiredView(source, R.id.coupon_un_use, "method 'onClick'");
        unUseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                target.onClick(viewId);
            }
        });
    }

    @Override
    public void unbind() {
        CouponGetActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these makes the activity's null checks on mViewAnimator skip updates from
        // callbacks that arrive later.
        target.mViewAnimator = null;
        target.mCouponView = null;

        backView.setOnClickListener(null);
        backView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        unUseView.setOnClickListener(null);
        unUseView = null;
    }
}
