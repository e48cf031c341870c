/*
 * Connects OpenVipActivity's fields and clicks to its inflated layout. The constructor looks up
 * each required view in source by id, casts it to the field's type and stores it on the activity.
 * It also attaches debounced click listeners to five views, and all five forward to the activity's
 * single OnClick method. unbind reverses this by nulling every bound field and detaching the
 * listeners, and it may run only once per binding. The constructor must run after the layout is
 * inflated, because every lookup is required and fails if the view is absent.
 */
package com.drarorel.reader.core.vip.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenVipActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public OpenVipActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these five views; the last four are
     * click-only and get no activity field.
     */
    public View openVipNowView;
    public View backView;
    public View recordView;
    public View agreementView;
    public View reloadView;

    public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not the requested class. The quoted text names the field in those error
        // messages.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_switcher, "field 'mSwitcherView'"), R.id.open_vip_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_tab, "field 'mTabLayout'"), R.id.open_vip_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_vp, "field 'mViewPager2'"), R.id.open_vip_vp, "field 'mViewPager2'", ViewPager2.class);

        target.mUserIconView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_icon, "field 'mUserIconView'"), R.id.open_vip_icon, "field 'mUserIconView'", CircleImageView.class);
        target.mUserName = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_username, "field 'mUserName'"), R.id.open_vip_username, "field 'mUserName'", AppCompatTextView.class);
        target.mIdentifyMark = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_identify_mark, "field 'mIdentifyMark'"), R.id.open_vip_identify_mark, "field 'mIdentifyMark'", AppCompatImageView.class);
        target.mNoticeView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_notice, "field 'mNoticeView'"), R.id.open_vip_notice, "field 'mNoticeView'", AppCompatTextView.class);

        // The divider views are stored as plain View, so they skip the cast step.
        target.mDivider01View = Utils.findRequiredView(source, R.id.open_vip_divider_01, "field 'mDivider01View'");
        target.mDivider02View = Utils.findRequiredView(source, R.id.open_vip_divider_02, "field 'mDivider02View'");

        target.mBottomRootView = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_bottom_root, "field 'mBottomRootView'"), R.id.open_vip_bottom_root, "field 'mBottomRootView'", ConstraintLayout.class);

        target.mLimitDiscount = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_limit_discount, "field 'mLimitDiscount'"), R.id.open_vip_limit_discount, "field 'mLimitDiscount'", LinearLayoutCompat.class);

        target.mDiscountHour = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_discount_hour, "field 'mDiscountHour'"), R.id.open_vip_discount_hour, "field 'mDiscountHour'", AppCompatTextView.class);
        target.mDiscountMinute = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_discount_minute, "field 'mDiscountMinute'"), R.id.open_vip_discount_minute, "field 'mDiscountMinute'", AppCompatTextView.class);
        target.mDiscountSecond = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_discount_second, "field 'mDiscountSecond'"), R.id.open_vip_discount_second, "field 'mDiscountSecond'", AppCompatTextView.class);

        target.mNowOpenRoot = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_now_root, "field 'mNowOpenRoot'"), R.id.open_vip_now_root, "field 'mNowOpenRoot'", ConstraintLayout.class);

        target.mOpenVipType = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_type, "field 'mOpenVipType'"), R.id.open_vip_type, "field 'mOpenVipType'", AppCompatTextView.class);
        target.mOpenVipPrice = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_price, "field 'mOpenVipPrice'"), R.id.open_vip_price, "field 'mOpenVipPrice'", AppCompatTextView.class);
        target.mOpenVipCouponNotice = Utils.castView(Utils.findRequiredView(source, R.id.open_vip_coupon_notice, "field 'mOpenVipCouponNotice'"), R.id.open_vip_coupon_notice, "field 'mOpenVipCouponNotice'", AppCompatTextView.class);
        // This view is both bound to a field and given a click handler, so it is looked up once
        // and the same instance is reused for both.
        View nowView = Utils.findRequiredView(source, R.id.open_vip_now, "field 'mOpenVipNow' and method 'OnClick'");
        target.mOpenVipNow = Utils.castView(nowView, R.id.open_vip_now, "field 'mOpenVipNow'", AppCompatTextView.class);
        openVipNowView = nowView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap reaches OnClick only once.
        openVipNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners call the same method, so OnClick can tell them apart only by
                // the view it receives.
                target.OnClick(view);
            }
        });

        // Click-only view: no activity field is assigned here, only the listener.
        backView = Utils.findRequiredView(source, R.id.open_vip_back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        recordView = Utils.findRequiredView(source, R.id.open_vip_record, "method 'OnClick'");
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        agreementView = Utils.findRequiredView(source, R.id.open_vip_agreement, "method 'OnClick'");
        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        reloadView = Utils.findRequiredView(source, R.id.open_vip_reload, "method 'OnClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so any later unbind call
        // throws IllegalStateException instead of touching the views again.
        OpenVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so activity code
        // that runs after unbind sees null in these fields.
        target.mSwitcherView = null;
        target.mTabLayout = null;
        target.mViewPager2 = null;

        target.mUserIconView = null;
        target.mUserName = null;
        target.mIdentifyMark = null;
        target.mNoticeView = null;

        target.mDivider01View = null;
        target.mDivider02View = null;

        target.mBottomRootView = null;

        target.mLimitDiscount = null;

        target.mDiscountHour = null;
        target.mDiscountMinute = null;
        target.mDiscountSecond = null;

        target.mNowOpenRoot = null;

        target.mOpenVipType = null;
        target.mOpenVipPrice = null;
        target.mOpenVipCouponNotice = null;
        target.mOpenVipNow = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so leaving them attached would keep the activity reachable from the
        // views.
        openVipNowView.setOnClickListener(null);
        openVipNowView = null;
        backView.setOnClickListener(null);
        backView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
