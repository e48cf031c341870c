/*
 * Injects the tab layout and the pager into the activity and routes debounced back-button clicks
 * to onBack. unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.drarorel.reader.core.coupon.main.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponHolderActivity_ViewBinding implements Unbinder {

    public CouponHolderActivity target;
    public View backView;

    public CouponHolderActivity_ViewBinding(final CouponHolderActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.coupon_holder_tabs, "field 'mTabLayout'"), R.id.coupon_holder_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.coupon_holder_viewpager, "field 'mViewPager'"), R.id.coupon_holder_viewpager, "field 'mViewPager'", ViewPager.class);

        // The back view is kept only so unbind can remove its listener; the clicked view is not
        // passed on because onBack takes no argument.
        backView = Utils.findRequiredView(source, R.id.coupon_holder_back, "method 'onBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viewId) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        CouponHolderActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeat call hit the exception above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
