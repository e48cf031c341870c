/*
 * Shows the coupon pages in a ViewPager with a TabLayout bound to it, and on each tab selection
 * passes setUsable whether the selected tab's text is exactly 可使用. The back button defers to the
 * normal back handling.
 */
package com.drarorel.reader.core.coupon.main.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import app.coupon2.CouponPagerAdapter;
import app.ui.base2.StatusBarActivity;

public class CouponHolderActivity extends StatusBarActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.coupon_holder_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.coupon_holder_viewpager)
    public ViewPager mViewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_holder;
    }

    @Override
    public void init() {
        mViewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(this);
    }

    @OnClick(R.id.coupon_holder_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This is an exact string compare, so renaming that tab's title would make every selection
        // pass false.
        setUsable("可使用".equals(tab.getText().toString()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
