/*
 * Hosts the three result pages of a dictionary search, the sort bar, the match-mode label and an
 * end drawer holding the filter panel. init normalises the incoming KeyWord, builds one
 * DsrContainerFragment per title, each with its own Filter and Order, and wires the animators,
 * page listener and drawer listener. The sort bar and the filter button always act on the current
 * page: changeSort edits that page's Order and reloads it, and FilterManager swaps the drawer's
 * panel to match the page. The drawer stays locked closed until opened by the filter button, and
 * setDrawerState relocks it on close. keyWordsOfTab gathers a page's picked filter keywords from
 * that panel's static caches.
 */
package com.drarorel.reader.core.dictionary.turn.search.base;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.parm.Order;
import com.lanvarix.cursor.library.CursorView;

import java.util.ArrayList;
import java.util.List;

import app.galbevik.filter.DictionaryFilterFragment;
import app.galbevik.filter.DsfFilterFragment;
import app.galbevik.filter.DsfFilterLiteFragment;
import app.galbevik.filter.DsrContainerFragment;
import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;
import galbevik.DictPageChangeListener;
import galbevik.DsrActionListener;
import galbevik.KeywordDrawerListener;
import galbevik.TermNumLayoutListener;
import galbevik.TermNumWeightListener;
import galbevik.TermViewHideListener;
import galbevik.TermViewOffsetListener;
import galbevik.TermViewHideOffsetListener;
import galbevik.TermViewShowListener;
import galbevik.TermViewWidthListener;
import inject.ActivityInjector;
import journal.MatchMode;
import popup.CubeMatchPopup;

/**
 * Results of a dictionary search ("WORD" keyword, "POSITION" first tab): three pages, entries,
 * pictures and tool books, each with its own sort and its own filters in the end drawer. The match
 * mode label (the term view) and the word-count sort only apply to some pages and slide in and out
 * as the page changes.
 */
public class DsrBaseActivity extends StatusBarActivity {

    /**
     * Page titles by index. Their count also sets the number of pages and the off-screen limit.
     */
    public static final String[] TITLES = {"词条", "图片", "工具书"};
    /**
     * Sort modes of the sort bar: overall relevance, word count, publishing time.
     */
    public static final String SORT_COMPLEX = "1000";
    /**
     * These three values are stored in an Order's mode, and changeSort and selectSortTab compare
     * against them.
     */
    public static final String SORT_TERM_NUM = "2000";
    public static final String SORT_PUB_DATE = "3000";

    @BindView(R.id.dict_search_base_drawer_holder)
    public DrawerLayout mDrawerHolder;
    @BindView(R.id.dict_search_base_drawer_factor)
    public ConstraintLayout mDrawerView;
    @BindView(R.id.dict_search_base_drawer_holder_search)
    public RelativeLayout mHolder;
    @BindView(R.id.dict_search_base_drawer_holder_term)
    public TextView mTermView;
    @BindView(R.id.dict_search_base_drawer_holder_word)
    public TextView mWordView;
    @BindView(R.id.dict_search_base_drawer_holder_filler)
    public View mFillerView;
    @BindView(R.id.dict_search_base_drawer_order_holder)
    public LinearLayout mComplexHolder;
    @BindView(R.id.dict_search_base_drawer_entry_holder)
    public LinearLayout mTermNumHolder;
    @BindView(R.id.dict_search_base_drawer_time_holder)
    public LinearLayout mPubDateHolder;
    @BindView(R.id.dict_search_base_drawer_holder_screen)
    public LinearLayout mScreenHolder;
    @BindView(R.id.dict_search_base_drawer_entry_text)
    public TextView mEntryConditionText;
    @BindView(R.id.dict_search_base_drawer_holder_cursor)
    public CursorView mCursorView;
    @BindView(R.id.dict_search_base_drawer_holder_pagers)
    public ViewPager mViewPager;

    public KeyWord keyWord;
    /**
     * Holds the operator as chosen, such as "SNAPSHOT", even after keyWord's own operator has been
     * rewritten. The label and the return to the search box both use this field.
     */
    public String operator;
    public int position;
    /**
     * Updated through setDrawerState together with the drawer's lock mode.
     */
    public boolean drawerClosed = true;
    public int termWidth;

    public DsrPagerAdapter pagerAdapter;
    public FilterManager filterManager;
    public ValueAnimator termViewShowAnimator;
    public ValueAnimator termViewHideAnimator;
    public ValueAnimator termNumShowAnimator;
    public ValueAnimator termNumHideAnimator;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_result;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        keyWord = getIntent().getParcelableExtra("WORD");
        if (keyWord == null) keyWord = new KeyWord("");
        position = getIntent().getIntExtra("POSITION", 0);
        // A missing or empty operator falls back to the 模糊 mode's operator.
        operator = keyWord.getOperator() == null || keyWord.getOperator().isEmpty() ? MatchMode.模糊.getOperator() : keyWord.getOperator();
        keyWord.setOperator(operator);
        // 释文 matching searches the entries' text instead of their names.
        keyWord.setCondition("SNAPSHOT".equals(operator) ? "SNAPSHOT" : "ENTRY_11");
        // A search on "SNAPSHOT" ends up with condition "SNAPSHOT" and operator "%", so it runs as
        // a contains match on that field. The field operator still holds "SNAPSHOT".
        if ("SNAPSHOT".equals(operator)) keyWord.setOperator("%");
        mWordView.setText(keyWord.getKeyword());
        mTermView.setText(getOperatorLabel(operator));
        mTermView.getViewTreeObserver().addOnGlobalLayoutListener(new TermViewWidthListener(this));

        // Each show animator runs from 0 to 1 and each hide animator from 1 to 0. The listener
        // classes receive the activity and map these fractions onto the views.
        termViewShowAnimator = ValueAnimator.ofFloat(0F, 1F);
        termViewShowAnimator.addUpdateListener(new TermViewOffsetListener(this));
        termViewShowAnimator.addListener(new TermViewShowListener(this));
        termViewHideAnimator = ValueAnimator.ofFloat(1F, 0F);
        termViewHideAnimator.addUpdateListener(new TermViewHideOffsetListener(this));
        termViewHideAnimator.addListener(new TermViewHideListener(this));
        termNumShowAnimator = ValueAnimator.ofFloat(0F, 1F);
        termNumShowAnimator.addUpdateListener(new TermNumWeightListener(this));
        termNumHideAnimator = ValueAnimator.ofFloat(1F, 0F);
        termNumHideAnimator.addUpdateListener(new TermNumLayoutListener(this));

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // A fresh list per page, but every list holds the same keyWord object, so a change to
            // keyWord is seen by all three pages.
            List<KeyWord> keywords = new ArrayList<>();
            keywords.add(keyWord);
            // Order's first argument is the page index. Every page starts with overall relevance
            // sort in descending order, which selectSortTab below reflects.
            Filter filter = new Filter(new Order(i, SORT_COMPLEX, "", "DESC", null, null), keyWord, keywords);
            DsrContainerFragment fragment = new DsrContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("SORT", i);
            bundle.putParcelable("FILTER", filter);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new DsrPagerAdapter(getSupportFragmentManager(), fragments);
        filterManager = new FilterManager();
        // A limit equal to the page count keeps all three pages alive, so each page's fragment and
        // its filter stay in place while switching pages.
        mViewPager.setOffscreenPageLimit(TITLES.length);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new DictPageChangeListener(this));
        mCursorView.setViewPager(mViewPager);
        mDrawerHolder.addDrawerListener(new KeywordDrawerListener(this));
        // Locked closed, so the drawer cannot be swiped open. The filter button is the only way to
        // open it.
        mDrawerHolder.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        selectSortTab(SORT_COMPLEX);
        mViewPager.setCurrentItem(position, false);
        // The match-mode label is hidden when the screen opens on any page other than the first.
        if (position != 0) mTermView.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dict_search_base_drawer_holder_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.dict_search_base_drawer_holder_term) {
            // A new popup on each tap. Its choice is handled by DsrActionListener, which holds
            // this activity.
            CubeMatchPopup popup = new CubeMatchPopup(this);
            popup.listener = new DsrActionListener(this);
            popup.showAsDropDown(mHolder, 0, 0, Gravity.START);
        } else if (id == R.id.dict_search_base_drawer_holder_word) {
            // Back to the search box with the same keyword, mode and page.
            KeyWord word = new KeyWord(keyWord.getKeyword());
            word.setOperator(operator);
            Intent intent = new Intent(this, DictionarySearchActivity.class);
            intent.putExtra("WORD", word);
            intent.putExtra("POSITION", mViewPager.getCurrentItem());
            startActivity(intent);
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.dict_search_base_drawer_order_holder) {
            changeSort(SORT_COMPLEX);
        } else if (id == R.id.dict_search_base_drawer_entry_holder) {
            changeSort(SORT_TERM_NUM);
        } else if (id == R.id.dict_search_base_drawer_time_holder) {
            changeSort(SORT_PUB_DATE);
        } else if (id == R.id.dict_search_base_drawer_holder_screen) {
            // Updates the panel before opening, so the drawer always shows the filters of the
            // current page.
            filterManager.update(mViewPager.getCurrentItem());
            mDrawerHolder.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Sorts the current page by mode and reloads it; the sort already in force does nothing.
     */
    public final void changeSort(String mode) {
        // getItem returns the instance built in init, so the cast is to the page's own fragment
        // and not to a new one.
        DsrContainerFragment fragment = (DsrContainerFragment) pagerAdapter.getItem(mViewPager.getCurrentItem());
        // For example, a page on "1000" tapped for word count gets "2000": its Order is changed,
        // the tab is highlighted and the page reloads. Tapping "1000" again would do nothing.
        if (fragment.filter == null || mode.equals(fragment.filter.getOrder().getMode())) return;
        fragment.filter.getOrder().setMode(mode);
        selectSortTab(mode);
        fragment.addDsrFragment();
    }

    public final void selectSortTab(String mode) {
        mComplexHolder.setSelected(SORT_COMPLEX.equals(mode));
        mTermNumHolder.setSelected(SORT_TERM_NUM.equals(mode));
        mPubDateHolder.setSelected(SORT_PUB_DATE.equals(mode));
    }

    public final void setDrawerState(boolean closed) {
        drawerClosed = closed;
        // An open drawer is unlocked so it can be swiped shut; a closed one is locked so it cannot
        // be swiped open.
        mDrawerHolder.setDrawerLockMode(closed ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public final void closeDrawer() {
        mDrawerHolder.closeDrawer(GravityCompat.END);
    }

    /**
     * "%" gives 模糊, "SNAPSHOT" gives 释文, anything else 精确.
     */
    public final String getOperatorLabel(String operator) {
        if ("%".equals(operator)) return MatchMode.模糊.getName();
        if ("SNAPSHOT".equals(operator)) return MatchMode.条目.getName();
        return MatchMode.精确.getName();
    }

    /**
     * The filter keywords picked for a page, read from the caches of that page's filter panel;
     * always a new list.
     */
    public static List<KeyWord> keyWordsOfTab(int position) {
        // Page 0 reads DsfFilterFragment, page 1 DsfFilterLiteFragment, and every other index,
        // including negative ones, reads DictionaryFilterFragment.
        SparseArray<List<KeyWord>> cache;
        switch (position) {
            case 0:
                cache = DsfFilterFragment.keyWordCache;
                break;
            case 1:
                cache = DsfFilterLiteFragment.keyWordCache;
                break;
            default:
                cache = DictionaryFilterFragment.selectedKeyWords;
                break;
        }
        List<KeyWord> keyWords = new ArrayList<>();
        // Lists are appended in the sparse array's ascending key order. Null slots are skipped, so
        // an empty cache gives an empty list.
        for (int i = 0; i < cache.size(); i++) {
            if (cache.valueAt(i) != null) keyWords.addAll(cache.valueAt(i));
        }
        return keyWords;
    }

    /**
     * Puts the filter panel of a page into the drawer; the panel stays while the page stays.
     */
    public class FilterManager {
        /**
         * -1 means no panel has been placed yet, so the first update always builds one.
         */
        public int shown = -1;

        public void update(int page) {
            // Asking again for the page already shown keeps the existing panel and whatever it
            // displays.
            if (page == shown) return;
            shown = page;
            Fragment panel = page == 0 ? new DsfFilterFragment() : page == 1 ? new DsfFilterLiteFragment() : new DictionaryFilterFragment();
            // commitAllowingStateLoss does not throw if the activity's state was already saved,
            // but then the swap may not be restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.dict_search_base_filter_holder, panel).commitAllowingStateLoss();
        }
    }

    /**
     * Serves the fragments built in init instead of creating new ones, so changeSort and the pager
     * share the same instances.
     */
    public static class DsrPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public DsrPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // The old behaviour: fragments are told of visibility through setUserVisibleHint, and
            // off-screen pages are not paused.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public Fragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from TITLES by index and rely on one fragment per title.
            return TITLES[position];
        }
    }
}
