/*
 * Builds a screen of eight tabs, each a paged list of saved items fetched by type code, with the
 * fourth tab holding a nested two-tab dictionary page. init creates every page fragment up front
 * and hands them to a state pager adapter that reads titles by the same index. It then links the
 * tab bar to the pager so the tabs take those titles. The back view finishes the activity with a
 * slide-out.
 */
package com.drarorel.reader.core.collection.main;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0101;
import com.drarorel.reader.bean.COU.COU0201;
import com.drarorel.reader.bean.COU.COU0301;
import com.drarorel.reader.bean.COU.COU0601;
import com.drarorel.reader.bean.COU.COU0701;
import com.drarorel.reader.bean.COU.COU0801;
import com.drarorel.reader.bean.COU.COU0901;
import com.drarorel.reader.core.collection.subs.fragment.CollectionFragment;
import com.drarorel.reader.core.collection.subs.fragment.DictionaryCollectionFragment;
import com.google.android.material.tabs.TabLayout;

import app.ui.base2.StatusBarActivity;
import app.launcher.ActivityFinisher;
import pager.CollectionPageListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends StatusBarActivity {

    /**
     * Page fragments in tab order; the adapter reads both its count and its items from this list,
     * so the order must match the titles array position for position.
     */
    public List<Fragment> fragments;
    @BindView(R.id.collection_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.collection_viewpager)
    public ViewPager mViewPager;

    @Override
    public void init() {
        // Type codes 1, 2, 9, 3, 12, 13 and 14 each go into the request of one list tab, paired
        // with the bean class its rows are parsed into; index 3 is the dictionary page rather than
        // a list.
        fragments = new ArrayList<>();
        fragments.add(CollectionFragment.newInstance(1,COU0101.class));
        fragments.add(CollectionFragment.newInstance(2,COU0201.class));
        fragments.add(CollectionFragment.newInstance(9,COU0301.class));
        fragments.add(new DictionaryCollectionFragment());
        fragments.add(CollectionFragment.newInstance(3, COU0601.class));
        fragments.add(CollectionFragment.newInstance(12, COU0701.class));
        fragments.add(CollectionFragment.newInstance(13, COU0801.class));
        fragments.add(CollectionFragment.newInstance(14, COU0901.class));

        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        // With eight pages, a limit of 7 on each side keeps every page attached once created, so
        // each list keeps its loaded rows when the user moves between tabs.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.addOnPageChangeListener(new CollectionPageListener(this));
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.collection_back)
    public void onClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_collection;
    }

    public class PageAdapter extends FragmentStatePagerAdapter {

        /**
         * Eight titles for eight fragments; getPageTitle indexes this array directly, so adding a
         * fragment without a title throws ArrayIndexOutOfBoundsException.
         */
        public final String[] titles = new String[]{"文献", "期刊", "图书", "工具书", "文集", "有声书", "课程", "学者"};

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in init rather than creating a new one, so each position
            // maps to one fixed fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
