/*
 * Wires the five TextView fields of CouponUsableAdapter.ViewHolder to views in an inflated item
 * layout, and clears them again on unbind. Every lookup runs in the constructor. A layout that
 * lacks one of the five ids, or holds a non-TextView under one, therefore fails as soon as the
 * holder is built rather than later at bind time.
 */
package com.drarorel.reader.core.coupon.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CouponUsableAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null so that a second unbind can be detected.
     */
    public CouponUsableAdapter.ViewHolder target;

    public CouponUsableAdapter$ViewHolder_ViewBinding(CouponUsableAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBtnView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_use, "field 'mBtnView'"), R.id.coupon_notice_use, "field 'mBtnView'", TextView.class);
        target.mName = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_name, "field 'mName'"), R.id.coupon_notice_name, "field 'mName'", TextView.class);
        target.mDesc = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_desc, "field 'mDesc'"), R.id.coupon_notice_desc, "field 'mDesc'", TextView.class);
        target.mNum = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_num, "field 'mNum'"), R.id.coupon_notice_num, "field 'mNum'", TextView.class);
        target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_time, "field 'mTime'"), R.id.coupon_notice_time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponUsableAdapter.ViewHolder target = this.target;
        // Unbinding twice is reported as an error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnView = null;
        target.mName = null;
        target.mDesc = null;
        target.mNum = null;
        target.mTime = null;
    }
}
