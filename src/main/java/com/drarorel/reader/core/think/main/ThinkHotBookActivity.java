/*
 * Shows hot-book pages in a ViewPager with matching tabs, and allows the swipe-back gesture only
 * while the first page is selected.
 */
package com.drarorel.reader.core.think.main;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import shared.app.reader.ui.think.pager.hot.HotBookPagerAdapter;
import app.ui.base.BaseActivity;

/**
 * 热读榜
 */
public class ThinkHotBookActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.think_hot_book_taber)
    public TabLayout mTabLayout;
    @BindView(R.id.think_hot_book_viewpager)
    public ViewPager mViewPager;

    @Override
    public void init() {
        mViewPager.setAdapter(new HotBookPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        // Tabs are populated from the pager's adapter, which is already set at this point.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_hot_book;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in init.
        mViewPager.removeOnPageChangeListener(this);
    }

    /**
     * The two scroll callbacks are required by the interface; only page selection matters here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting page 2 passes false, and returning to page 0 passes true.
        setSwipeBackEnable(position == 0);
    }
}
