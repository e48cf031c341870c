/*
 * Binds the five view fields of NewCouponAdapter.ViewHolder, including the tip view cast to
 * AppCompatTextView, and releases them on unbind. Every lookup happens in the constructor. The
 * item layout must therefore hold all five ids with matching view types, or building a holder
 * fails.
 */
package com.drarorel.reader.core.coupon.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class NewCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind.
     */
    public NewCouponAdapter.ViewHolder target;

    public NewCouponAdapter$ViewHolder_ViewBinding(NewCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mName = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_name, "field 'mName'"), R.id.coupon_notice_name, "field 'mName'", TextView.class);
        target.mDesc = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_desc, "field 'mDesc'"), R.id.coupon_notice_desc, "field 'mDesc'", TextView.class);
        target.mNum = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_num, "field 'mNum'"), R.id.coupon_notice_num, "field 'mNum'", TextView.class);
        target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.coupon_notice_time, "field 'mTime'"), R.id.coupon_notice_time, "field 'mTime'", TextView.class);
        // The tip view must be an AppCompatTextView, not just any TextView, for this cast to
        // succeed.
        target.mTip = Utils.castView(Utils.findRequiredView(source, R.id.coupon_student_tip, "field 'mTip'"), R.id.coupon_student_tip, "field 'mTip'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NewCouponAdapter.ViewHolder target = this.target;
        // Calling unbind again after it has cleared the target throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mDesc = null;
        target.mNum = null;
        target.mTime = null;
        target.mTip = null;
    }
}
