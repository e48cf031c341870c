/*
 * Nests a two-tab pager inside the collection screen, each tab a list fragment with its own type
 * code and row class. Once the view is created, it builds both fragments and attaches them through
 * the child fragment manager. It then styles the tab strip with vertical dividers between tabs and
 * links the tabs to the pager, so they take the adapter's two titles.
 */
package com.drarorel.reader.core.collection.subs.fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0401;
import com.drarorel.reader.bean.COU.COU0501;
import com.google.android.material.tabs.TabLayout;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;

public class DictionaryCollectionFragment extends ButterKnifeFragment {

    @BindView(R.id.dictionary_collection_tabs)
    public TabLayout mTabLayout;
    @BindView(R.id.dictionary_collection_vp)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        // Type codes 10 and 11 with their row classes; the order must match the titles array.
        fragments.add(CollectionFragment.newInstance(10, COU0401.class));
        fragments.add(CollectionFragment.newInstance(11, COU0501.class));

        // The child manager makes these pages belong to this fragment rather than to the
        // activity's pager.
        DictionaryPagerAdapter adapter = new DictionaryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(2);

        // TabLayout's first child is the strip that holds the tab views; middle dividers draw only
        // between tabs, with 35 pixels of padding at top and bottom.
        LinearLayout mTabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        mTabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mTabStrip.setDividerPadding(35);
        mTabStrip.setDividerDrawable(getContext().getDrawable(R.drawable.tab_divider_vertical));

        // Runs after setAdapter so the tabs are created from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_collection;
    }

    public class DictionaryPagerAdapter extends FragmentStatePagerAdapter {

        public final String[] titles = new String[]{"辞典", "词条"};

        public DictionaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
