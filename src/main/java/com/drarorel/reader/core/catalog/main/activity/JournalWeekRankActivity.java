/*
 * Builds a tabbed page for the weekly journal ranking. init gives the pager a
 * JournalWeekRankPagerAdapter and links the tab bar to it. Page changes then switch swipe-back on
 * or off.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseActivity;
import common.app.reader.ui.journal.rank.adapter.JournalWeekRankPagerAdapter;

/**
 * 期刊本周排行
 *
 */
public class JournalWeekRankActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.journal_this_week_ranking_taber)
    public TabLayout mTaberView;
    @BindView(R.id.journal_this_week_ranking_viewpager)
    public ViewPager mViewPagerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journal_this_week_ranking;
    }

    @Override
    public void init() {
        // Keeps up to three pages on each side of the current one alive, so moving between tabs
        // does not rebuild their fragments.
        mViewPagerView.setOffscreenPageLimit(3);
        mViewPagerView.addOnPageChangeListener(this);
        mViewPagerView.setAdapter(new JournalWeekRankPagerAdapter(getSupportFragmentManager()));
        // The adapter has to be set before this call, because setupWithViewPager creates the tabs
        // from the adapter's page titles.
        mTaberView.setupWithViewPager(mViewPagerView);
    }

    @Override
    public void onDestroy() {
        // Removes the activity as a listener before teardown, so the pager holds no reference to
        // it afterwards.
        mViewPagerView.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipe-back only on the first page; on later pages a horizontal swipe changes tabs.
        setSwipeBackEnable(position == 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
