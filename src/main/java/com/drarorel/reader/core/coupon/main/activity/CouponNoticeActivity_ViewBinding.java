/*
 * Binds the notice activity's open image both as the mOpenView field and as a click source, plus a
 * close view that only handles clicks; both clicks go through debounced listeners to the same
 * onClick. unbind clears the field and both listeners, and it throws on a second call.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponNoticeActivity_ViewBinding implements Unbinder {

    public CouponNoticeActivity target;
    public View openView;
    public View closeView;

    public CouponNoticeActivity_ViewBinding(final CouponNoticeActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click, so a missing view fails with text naming
        // both uses.
        final View view = Utils.findRequiredView(source, R.id.activity_coupon_notice_open, "field 'mOpenView' and method 'onClick'");
        target.mOpenView = Utils.castView(view, R.id.activity_coupon_notice_open, "field 'mOpenView'", ImageView.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                // Passing the clicked view on lets onClick tell open from close by id.
                target.onClick(viewId);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.activity_coupon_notice_close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                target.onClick(viewId);
            }
        });
    }

    @Override
    public void unbind() {
        CouponNoticeActivity activity = this.target;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.mOpenView = null;

        openView.setOnClickListener(null);
        openView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
