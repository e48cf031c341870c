/*
 * Connects WxPayVoucherActivity to its inflated layout. The constructor looks up each required
 * view by id and checks its type. It stores each view in the matching activity field and attaches
 * click and item-click listeners that call back into the activity. Views that carry listeners are
 * also kept in this binding's own fields so unbind can detach those listeners later. The
 * constructor runs once the layout exists, and unbind may run only once after that; it clears the
 * activity's view fields and every listener set here.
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

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WxPayVoucherActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, set in the constructor and nulled by unbind; unbind's null check
     * on it makes a second unbind throw.
     */
    public WxPayVoucherActivity target;
    /**
     * Each of these five views gets a listener in the constructor, and keeping them here lets
     * unbind remove those listeners without going back through the activity.
     */
    public View wechatContentView;
    public View confirmView;
    public View couponAmountView;
    public View walletBackView;
    public View couponFailureView;

    public WxPayVoucherActivity_ViewBinding(WxPayVoucherActivity wxPayVoucherActivity, View view) {
        this.target = wxPayVoucherActivity;
        // findRequiredView throws, naming the description string, if the id is absent, and
        // castView throws if the view is not a ViewAnimator. A layout change therefore fails here
        // rather than leaving a null field for later.
        wxPayVoucherActivity.mSwitchView = Utils.castView(Utils.findRequiredView(view, R.id.voucher_wechat_switch, "field 'mSwitchView'"), R.id.voucher_wechat_switch, "field 'mSwitchView'", ViewAnimator.class);
        // Looked up once and reused, because the same GridView is both mContentView and the source
        // of item clicks.
        View findRequiredView = Utils.findRequiredView(view, R.id.voucher_wechat_content, "field 'mContentView' and method 'OnItemClick'");
        wxPayVoucherActivity.mContentView = Utils.castView(findRequiredView, R.id.voucher_wechat_content, "field 'mContentView'", GridView.class);
        this.wechatContentView = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view2, int position, long id) {
                // Only the tapped position is forwarded; the item view and row id are dropped, so
                // the activity works from the position alone.
                wxPayVoucherActivity.OnItemClick(position);
            }
        });
        wxPayVoucherActivity.mAmountView = Utils.castView(Utils.findRequiredView(view, R.id.reality_recharge_amount, "field 'mAmountView'"), R.id.reality_recharge_amount, "field 'mAmountView'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.confirm_recharge, "field 'mConfirmView' and method 'OnClick'");
        wxPayVoucherActivity.mConfirmView = Utils.castView(findRequiredView2, R.id.confirm_recharge, "field 'mConfirmView'", TextView.class);
        this.confirmView = findRequiredView2;
        // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, so
        // a quick double tap on confirm reaches OnClick once.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The confirm, coupon amount, back and coupon failure views all call the same
                // OnClick with the tapped view, so the activity must tell them apart by that view.
                wxPayVoucherActivity.OnClick(view2);
            }
        });
        wxPayVoucherActivity.mCouponNameView = Utils.castView(Utils.findRequiredView(view, R.id.coupon_name, "field 'mCouponNameView'"), R.id.coupon_name, "field 'mCouponNameView'", TextView.class);
        wxPayVoucherActivity.mCouponSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.coupon_switcher, "field 'mCouponSwitcher'"), R.id.coupon_switcher, "field 'mCouponSwitcher'", ViewAnimator.class);
        wxPayVoucherActivity.mCouponSelectView = Utils.castView(Utils.findRequiredView(view, R.id.select_coupon_layout, "field 'mCouponSelectView'"), R.id.select_coupon_layout, "field 'mCouponSelectView'", LinearLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.coupon_amount, "field 'mCouponAmountView' and method 'OnClick'");
        wxPayVoucherActivity.mCouponAmountView = Utils.castView(findRequiredView3, R.id.coupon_amount, "field 'mCouponAmountView'", TextView.class);
        this.couponAmountView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wxPayVoucherActivity.OnClick(view2);
            }
        });
        wxPayVoucherActivity.mInputMoney = Utils.castView(Utils.findRequiredView(view, R.id.other_amount, "field 'mInputMoney'"), R.id.other_amount, "field 'mInputMoney'", EditText.class);
        wxPayVoucherActivity.mInputCoupon = Utils.castView(Utils.findRequiredView(view, R.id.other_amount_coupon, "field 'mInputCoupon'"), R.id.other_amount_coupon, "field 'mInputCoupon'", TextView.class);
        wxPayVoucherActivity.mInputLayout = Utils.castView(Utils.findRequiredView(view, R.id.other_amount_root, "field 'mInputLayout'"), R.id.other_amount_root, "field 'mInputLayout'", LinearLayout.class);
        wxPayVoucherActivity.mTopNoticeView = Utils.castView(Utils.findRequiredView(view, R.id.voucher_top_notice, "field 'mTopNoticeView'"), R.id.voucher_top_notice, "field 'mTopNoticeView'", AppCompatTextView.class);
        wxPayVoucherActivity.mNoticeView = Utils.castView(Utils.findRequiredView(view, R.id.voucher_notice, "field 'mNoticeView'"), R.id.voucher_notice, "field 'mNoticeView'", TextView.class);
        // The back and coupon failure views are bound only for their clicks; the activity gets no
        // field for them, so the references here are needed to detach their listeners.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.voucher_wechat_back, "method 'OnClick'");
        this.walletBackView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wxPayVoucherActivity.OnClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.coupon_failure, "method 'OnClick'");
        this.couponFailureView = findRequiredView5;
        // The listeners capture the constructor's activity parameter directly, not target, so they
        // stay wired to the activity until unbind removes them.
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wxPayVoucherActivity.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before target is nulled, so the activity's fields can still be cleared
        // after this binding drops its own reference.
        WxPayVoucherActivity wxPayVoucherActivity = this.target;
        if (wxPayVoucherActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wxPayVoucherActivity.mSwitchView = null;
        wxPayVoucherActivity.mContentView = null;
        wxPayVoucherActivity.mAmountView = null;
        wxPayVoucherActivity.mConfirmView = null;
        wxPayVoucherActivity.mCouponNameView = null;
        wxPayVoucherActivity.mCouponSwitcher = null;
        wxPayVoucherActivity.mCouponSelectView = null;
        wxPayVoucherActivity.mCouponAmountView = null;
        wxPayVoucherActivity.mInputMoney = null;
        wxPayVoucherActivity.mInputCoupon = null;
        wxPayVoucherActivity.mInputLayout = null;
        wxPayVoucherActivity.mTopNoticeView = null;
        wxPayVoucherActivity.mNoticeView = null;
        ((AdapterView) this.wechatContentView).setOnItemClickListener(null);
        this.wechatContentView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.couponAmountView.setOnClickListener(null);
        this.couponAmountView = null;
        this.walletBackView.setOnClickListener(null);
        this.walletBackView = null;
        this.couponFailureView.setOnClickListener(null);
        this.couponFailureView = null;
    }
}
