/*
 * Binds the four TextView fields of CouponUselessAdapter.ViewHolder to views in an item layout and
 * clears them on unbind. All four lookups run in the constructor, so a missing id, or a
 * non-TextView under one, fails when the holder is created.
 */
package com.drarorel.reader.core.coupon.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CouponUselessAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder, or null once unbind has run.
     */
    public CouponUselessAdapter.ViewHolder target;

    public CouponUselessAdapter$ViewHolder_ViewBinding(CouponUselessAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mNum = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_num, "field 'mNum'"), R.id.coupon_notice_num, "field 'mNum'", TextView.class);
        target.mName = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_name, "field 'mName'"), R.id.coupon_notice_name, "field 'mName'", TextView.class);
        target.mDesc = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_desc, "field 'mDesc'"), R.id.coupon_notice_desc, "field 'mDesc'", TextView.class);
        target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_time, "field 'mTime'"), R.id.coupon_notice_time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponUselessAdapter.ViewHolder target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of passing
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNum = null;
        target.mName = null;
        target.mDesc = null;
        target.mTime = null;
    }
}
