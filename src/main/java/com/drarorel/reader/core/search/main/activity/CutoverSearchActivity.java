/*
 * Hosts two search pages in a ViewPager2 tied to a TabLayout. The first page gets the keyword from
 * the WORD intent extra; the second has no arguments. init builds both fragments up front into
 * fragments, and the inner TabFragmentAdapter hands them out by position. Swiping is turned off,
 * so pages change only through the tabs, and the back control closes the activity through
 * ActivityFinisher.
 */
package com.drarorel.reader.core.search.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.callback2.MultiActionCallback;

import advance.search.AdvanceSearchFragment;

import app.launcher.ActivityFinisher;

import app.ui.base2.StatusBarActivity;

public class CutoverSearchActivity extends StatusBarActivity {

    @BindView(R.id.activity_cutover_search_tab_tl)
    public TabLayout mTabLayout;
    @BindView(R.id.activity_cutover_search_v2p)
    public ViewPager2 mViewPager2;

    public String keyword;
    public ArrayList<Fragment> fragments;
    public static final int initialCount = 0;

    @OnClick(R.id.cutover_search_back)
    public void doBack() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cutover_search;
    }

    @Override
    public void init() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // first page.
        keyword = getIntent().getStringExtra("WORD");
        fragments = new ArrayList<>();
        Fragment fragment = new GeneralSearchHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("WORD", keyword);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragments.add(new AdvanceSearchFragment());

        TabFragmentAdapter adapter = new TabFragmentAdapter(this);
        mViewPager2.setAdapter(adapter);
        // With user input off, swiping does not change pages; the TabLayoutMediator still selects
        // them from tab taps.
        mViewPager2.setUserInputEnabled(false);
        // attach has to come after setAdapter, since the mediator builds one tab for each adapter
        // item.
        new TabLayoutMediator(mTabLayout, mViewPager2, MultiActionCallback.SHARE_TAB).attach();
    }

    /**
     * Serves the prebuilt fragments list by position, so its item count follows that list's size,
     * two here.
     */
    public class TabFragmentAdapter extends FragmentStateAdapter {

        public TabFragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

}
