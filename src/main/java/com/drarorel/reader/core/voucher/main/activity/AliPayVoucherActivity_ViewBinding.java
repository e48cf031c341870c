/*
 * Binds the recharge screen's views to the activity's fields by id and routes its clicks: the
 * grid's item clicks go to onItemClick with the position, and four views (confirm, coupon amount,
 * back and coupon failure) send their clicks through debouncing listeners to OnClick. Each
 * required view that is missing makes the lookup fail, with the field or method name in the
 * message. The view references kept in this object let unbind detach every listener and clear
 * every field; unbind may run only once.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class AliPayVoucherActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    public AliPayVoucherActivity target;
    /**
     * Views whose listeners unbind must remove; the back and coupon-failure views are held only
     * here, not in the activity.
     */
    public View gridView, confirmView, couponAmountView, backView, couponFailureView;

    public AliPayVoucherActivity_ViewBinding(final AliPayVoucherActivity target, View source) {
        this.target = target;
        target.mSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.voucher_alipay_switch, "field 'mSwitchView'"), R.id.voucher_alipay_switch, "field 'mSwitchView'", ViewAnimator.class);
        target.mCouponSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.coupon_switcher, "field 'mCouponSwitcher'"), R.id.coupon_switcher, "field 'mCouponSwitcher'", ViewAnimator.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        View contentView = Utils.findRequiredView(source, R.id.voucher_alipay_content, "field 'mContentView' and method 'onItemClick'");
        target.mContentView = Utils.castView(contentView, R.id.voucher_alipay_content, "field 'mContentView'", GridView.class);
        gridView = contentView;
        ((AdapterView<?>) contentView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(position);
            }
        });
        target.mAmountView = Utils.castView(Utils.findRequiredView(source, R.id.reality_recharge_amount, "field 'mAmountView'"), R.id.reality_recharge_amount, "field 'mAmountView'", TextView.class);
        View confirm = Utils.findRequiredView(source, R.id.confirm_recharge, "field 'mConfirmView' and method 'OnClick'");
        target.mConfirmView = Utils.castView(confirm, R.id.confirm_recharge, "field 'mConfirmView'", TextView.class);
        confirmView = confirm;
        // ButterKnife's debouncing listener drops rapid repeat taps before they reach OnClick.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mCouponNameView = Utils.castView(Utils.findRequiredView(source, R.id.coupon_name, "field 'mCouponNameView'"), R.id.coupon_name, "field 'mCouponNameView'", TextView.class);
        target.mCouponSelectView = Utils.castView(Utils.findRequiredView(source, R.id.select_coupon_layout, "field 'mCouponSelectView'"), R.id.select_coupon_layout, "field 'mCouponSelectView'", LinearLayout.class);
        // The coupon amount view is both a bound field and a click target that opens the coupon
        // picker.
        View couponAmount = Utils.findRequiredView(source, R.id.coupon_amount, "field 'mCouponAmountView' and method 'OnClick'");
        target.mCouponAmountView = Utils.castView(couponAmount, R.id.coupon_amount, "field 'mCouponAmountView'", TextView.class);
        couponAmountView = couponAmount;
        couponAmount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.mOtherAmountRootView = Utils.castView(Utils.findRequiredView(source, R.id.other_amount_root, "field 'mOtherAmountRootView'"), R.id.other_amount_root, "field 'mOtherAmountRootView'", LinearLayout.class);
        target.mOtherAmountLayoutView = Utils.castView(Utils.findRequiredView(source, R.id.other_amount_layout, "field 'mOtherAmountLayoutView'"), R.id.other_amount_layout, "field 'mOtherAmountLayoutView'", LinearLayout.class);
        target.mCustomAmountView = Utils.castView(Utils.findRequiredView(source, R.id.other_amount, "field 'mCustomAmountView'"), R.id.other_amount, "field 'mCustomAmountView'", EditText.class);
        target.mInputCoupon = Utils.castView(Utils.findRequiredView(source, R.id.other_amount_coupon, "field 'mInputCoupon'"), R.id.other_amount_coupon, "field 'mInputCoupon'", TextView.class);
        target.mTopNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.voucher_top_notice, "field 'mTopNoticeView'"), R.id.voucher_top_notice, "field 'mTopNoticeView'", AppCompatTextView.class);
        target.mNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.voucher_notice, "field 'mNoticeView'"), R.id.voucher_notice, "field 'mNoticeView'", TextView.class);
        // Bound only for its click, so the description mentions just the method.
        backView = Utils.findRequiredView(source, R.id.voucher_alipay_back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        couponFailureView = Utils.findRequiredView(source, R.id.coupon_failure, "method 'OnClick'");
        couponFailureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying and clearing target first makes a second call throw instead of clearing again.
        AliPayVoucherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every view field the constructor set, so the activity stops holding these views.
        target.mSwitchView = null;
        target.mCouponSwitcher = null;
        target.mContentView = null;
        target.mAmountView = null;
        target.mConfirmView = null;
        target.mCouponNameView = null;
        target.mCouponSelectView = null;
        target.mCouponAmountView = null;
        target.mOtherAmountRootView = null;
        target.mOtherAmountLayoutView = null;
        target.mCustomAmountView = null;
        target.mInputCoupon = null;
        target.mTopNoticeView = null;
        target.mNoticeView = null;
        ((AdapterView<?>) gridView).setOnItemClickListener(null);
        gridView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        couponAmountView.setOnClickListener(null);
        couponAmountView = null;
        backView.setOnClickListener(null);
        backView = null;
        couponFailureView.setOnClickListener(null);
        couponFailureView = null;
    }
}
