/*
 * Hosts three fragments in a tabbed ViewPager and closes with a slide-out when the back view is
 * clicked. init fills the fragments list first, and the inner adapter then reads that list for its
 * pages and a fixed title array for its tab labels. Because of this, the order of the list and the
 * order of the titles must match.
 */
package com.drarorel.reader.core.choose.main;

import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.choose.subs.BookChooseFragment;
import com.drarorel.reader.core.choose.subs.CorpChooseFragment;
import com.drarorel.reader.core.choose.subs.JourChooseFragment;
import com.google.android.material.tabs.TabLayout;


import app.ui.base.BaseActivity;
import app.launcher.ActivityFinisher;

import java.util.ArrayList;

public class ChooseCarefulActivity extends BaseActivity {

    @BindView(R.id.choose_careful_taber)
    public TabLayout mTabLayout;
    @BindView(R.id.choose_careful_pager)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void init() {
        fragments.add(new BookChooseFragment());
        fragments.add(new JourChooseFragment());
        fragments.add(new CorpChooseFragment());

        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
        // A limit of 3 with only three pages keeps every page within the offscreen range, so
        // switching tabs does not tear down the other fragments' views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.choose_careful_back)
    public void onClick(View v) {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_careful;
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position, so it needs one entry per fragment; a fourth fragment would
         * make getPageTitle throw ArrayIndexOutOfBoundsException.
         */
        public final String[] titles = {"图书", "期刊", "文集"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in init rather than building a new fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
