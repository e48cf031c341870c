/*
 * Builds the search result screen for one keyword. It creates magazine, book and journal search
 * fragments, each given the same keyword, and shows them in a ViewPager2 whose pages are linked to
 * a TabLayout. The keyword arrives under the "VALUE" argument and is passed on under that same
 * key. Only the magazine fragment also gets this fragment as its listener.
 */
package com.drarorel.reader.core.reading.subs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.journal.adapter.RsrAdapter;
import app.bookshelf.callbacks.MultiModeHandler;
import app.fragment.ButterKnifeFragment;
import app.journal.search.BookSearchFragment;
import app.journal.search.JournalSearchResultFragment;
import app.journal.search.MagazineSearchFragment;
import app.journal.search.SearchResultPagerAdapter;

import java.util.ArrayList;

public class ReadingSearchResultFragment extends ButterKnifeFragment implements RsrAdapter.OnRsrActionListener {

    public static final int DEFAULT_TAB_INDEX = 0;

    @BindView(R.id.search_result_tabs)
    public TabLayout mTabLayout;

    @BindView(R.id.search_result_pager)
    public ViewPager2 mViewPager;

    public ArrayList<Fragment> mFragments;

    public String mKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_search_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must carry a "VALUE" entry before the view is created; getArguments() returns
        // null otherwise and this line throws.
        mKeyword = getArguments().getString("VALUE");
        // The order of the adds fixes list positions: magazine at 0, book at 1, journal at 2.
        mFragments = new ArrayList<>();
        MagazineSearchFragment magazineFragment = new MagazineSearchFragment();
        Bundle magazineArgs = new Bundle();
        magazineArgs.putString("VALUE", mKeyword);
        magazineFragment.setArguments(magazineArgs);
        magazineFragment.listener = this;
        mFragments.add(magazineFragment);
        Fragment bookFragment = new BookSearchFragment();
        Bundle bookArgs = new Bundle();
        bookArgs.putString("VALUE", mKeyword);
        bookFragment.setArguments(bookArgs);
        mFragments.add(bookFragment);
        Fragment journalFragment = new JournalSearchResultFragment();
        Bundle journalArgs = new Bundle();
        journalArgs.putString("VALUE", mKeyword);
        journalFragment.setArguments(journalArgs);
        mFragments.add(journalFragment);
        mViewPager.setAdapter(new SearchResultPagerAdapter(this, this));
        // attach() ties tab selection to page swipes in both directions, and the per-position tab
        // setup comes from MultiModeHandler.searchResultTabs.
        new TabLayoutMediator(mTabLayout, mViewPager, MultiModeHandler.searchResultTabs).attach();
    }
}
