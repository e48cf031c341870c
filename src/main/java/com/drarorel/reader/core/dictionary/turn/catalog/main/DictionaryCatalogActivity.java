/*
 * Hosts a dictionary book's catalog screen with two tabs, a text catalog and the user's bookmarks,
 * shown in a ViewPager2 linked to a TabLayout. init reads the book id, title and entry count from
 * the launching Intent, shows the title, and builds one prototype fragment per tab with its
 * arguments. The pager adapter does not hand out these prototypes. It creates fresh fragments and
 * copies each prototype's arguments into them, so the list serves only as the source of the tab
 * count and the arguments.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryBookMarkFragment;
import com.drarorel.reader.core.dictionary.turn.catalog.subs.DictionaryTextCatalogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import app.ui.base2.StatusBarActivity;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import listener.TabTitleStrategy;

/**
 * 文本书 目录
 */
public class DictionaryCatalogActivity extends StatusBarActivity {
    @BindView(R.id.catalog_title)
    public TextView mTitleView;

    @BindView(R.id.catalog_tabs)
    public TabLayout mTabLayout;

    @BindView(R.id.catalog_vp)
    public ViewPager2 mViewPager2;

    public String bookId;
    public String bookTitle;
    public String entryCount;
    /**
     * Prototype fragments whose argument bundles the pager copies; the size of this list is the
     * tab count.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Position of the text catalog tab; every other position gets a bookmark fragment.
     */
    public static final int FIRST_TAB_INDEX = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_catalog;
    }

    @OnClick({R.id.catalog_finish})
    public void OnClick(View v) {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);

        Intent intent = getIntent();
        bookId = intent.getStringExtra("Book_Id");
        bookTitle = intent.getStringExtra("Book_Title");
        entryCount = intent.getStringExtra("Entry_Count");
        mTitleView.setText(bookTitle);

        fragments = new ArrayList<>();
        Fragment catalogFragment = new DictionaryTextCatalogFragment();
        Bundle catalogArgs = new Bundle();
        catalogArgs.putString("Book_Id", bookId);
        catalogArgs.putString("Book_Title", bookTitle);
        catalogArgs.putString("Entry_Count", entryCount);
        catalogFragment.setArguments(catalogArgs);
        fragments.add(catalogFragment);
        Fragment bookMarkFragment = new DictionaryBookMarkFragment();
        Bundle bookMarkArgs = new Bundle();
        // The bookmark fragment reads its id under the key BOOK_ID, unlike the Book_Id key used
        // for the catalog fragment.
        bookMarkArgs.putString("BOOK_ID", bookId);
        bookMarkFragment.setArguments(bookMarkArgs);
        fragments.add(bookMarkFragment);
        CatalogPagerAdapter pagerAdapter = new CatalogPagerAdapter(this);
        mViewPager2.setAdapter(pagerAdapter);
        // Swiping between pages is turned off, so the page changes only when a tab is selected.
        mViewPager2.setUserInputEnabled(false);

        // The mediator creates one tab per adapter item and lets TabTitleStrategy.CATALOG
        // configure each tab.
        new TabLayoutMediator(mTabLayout, mViewPager2, TabTitleStrategy.CATALOG).attach();
    }

    /**
     * Creates a new fragment per call, copying the arguments of the matching list entry.
     */
    public class CatalogPagerAdapter extends FragmentStateAdapter {
        public CatalogPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // position never exceeds the list because getItemCount returns fragments.size().
            Fragment source = fragments.get(position);
            Fragment fragment = position == FIRST_TAB_INDEX
                    ? new DictionaryTextCatalogFragment() : new DictionaryBookMarkFragment();
            // Copying into a new Bundle gives each created fragment its own argument bundle rather
            // than the prototype's.
            fragment.setArguments(new Bundle(source.getArguments()));
            return fragment;
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
