package com.drarorel.reader.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.search.main.activity.AdvanceResultActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.main.activity.JournalResultActivity;
import com.drarorel.reader.core.search.main.activity.JournalSearchActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.core.search.subs.fragment.SearchRelatedWordsFragment;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import advance.search.AdvanceSearchFragment;
import app.launcher.ActivityLauncher;
import search.SearchHistoryFragment;
import server.StandIn;

/**
 * The search part's jobs, run from the search button of the home screen on the server stand-in.
 * (Kept out of src/test/java until the search screens are in the build; it belongs in
 * src/test/java/com/drarorel/reader/search/.)
 */
public class SearchTest extends AppTest {

    /** Home's search button opens the search screen; its first page is the general search box. */
    private CutoverSearchActivity openSearch() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.home_search));
        Activity next = startNext(home);
        assertTrue(next instanceof CutoverSearchActivity);
        return (CutoverSearchActivity) next;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A tap as the user makes it; the looper runs after it (ButterKnife takes one tap at a time). */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static boolean received(String part) {
        for (String request : StandIn.requests()) {
            if (request.contains(part)) return true;
        }
        return false;
    }

    @Test
    public void generalSearchTypesSearchesAndRemembers() {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        assertNotNull(box);
        // An empty box: history is shown.
        assertTrue(box.getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container) instanceof SearchHistoryFragment);

        // Typing asks the stand-in for smart tips and swaps the history for the related words.
        box.mTexBoxView.setText("学习");
        idle();
        waitFor(() -> received("/sug/su.ashx"));
        assertTrue(box.getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container) instanceof SearchRelatedWordsFragment);

        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = startNext(search);
        assertTrue(result instanceof GeneralResultActivity);
        waitFor(() -> ((GeneralResultActivity) result).mSubsView.getText().length() > 0);
        assertEquals("11", ((GeneralResultActivity) result).mSubsView.getText().toString());
        assertTrue(texts(result).contains("深度学习在图像识别中的应用研究"));

        // A new search screen lists the remembered search.
        CutoverSearchActivity again = openSearch();
        waitFor(() -> texts(again).contains("学习"));
    }

    @Test
    public void emptyOrIllegalQueryIsCaught() {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        box.mTexBoxView.setText("   ");
        tap(search.findViewById(R.id.fragment_general_search_search));
        assertEquals("关键词为空", toast());
        box.mTexBoxView.setText("a'b");
        box.submitSearch();
        assertEquals("关键词包含非法字符", toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** Types the word into the general search box and searches; returns the result screen. */
    private GeneralResultActivity searchFor(String word) {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        box.mTexBoxView.setText(word);
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GeneralResultActivity result = (GeneralResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        return result;
    }

    @Test
    public void resultListPagesFiltersAndOpensAnArticle() {
        GeneralResultActivity result = searchFor("学习");
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        assertEquals(10, list.adapter.items.size());
        // Scrolling to the end asks for the second page.
        list.mRecycleView.smoothScrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        waitFor(() -> list.adapter.items.size() == 11);
        assertTrue(received("/m002/api/search/article?rows=10&page=2"));

        // The document type tab: 硕士论文 keeps the master's theses only.
        tap(result.findViewById(R.id.general_search_base_holder_filter_genres));
        ListView types = result.findViewById(R.id.general_search_base_holder_filter_holder);
        assertEquals(View.VISIBLE, types.getVisibility());
        types.performItemClick(null, 8, 8);
        waitFor(() -> "1".equals(result.mSubsView.getText().toString()));
        GeneralSearchResultFragment theses = fragment(result, GeneralSearchResultFragment.class);
        waitFor(() -> theses.adapter.items != null && theses.adapter.items.size() == 1);
        assertEquals("联邦学习中的隐私保护方法", ((com.drarorel.reader.bean.TEM.ArticleBean) theses.adapter.items.get(0)).getName());

        // A row opens its article.
        tap(theses.mRecycleView.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue(opened.getComponent().getClassName().endsWith("NodeActivity"));
    }

    @Test
    public void drawerFilterNarrowsTheResults() {
        GeneralResultActivity result = searchFor("学习");
        tap(result.findViewById(R.id.general_search_base_holder_filter));
        advance.search.SearchFilterFragment drawer = fragment(result, advance.search.SearchFilterFragment.class);
        tap(drawer.subjectHolder);
        waitFor(() -> drawer.subjectItems != null);
        assertEquals("计算机软件及应用", drawer.subjectItems.get(0).getName());
        drawer.subjectGrid.performItemClick(null, 0, 0);
        tap(drawer.doneButton);
        waitFor(() -> "7".equals(result.mSubsView.getText().toString()));
    }

    @Test
    public void advancedSearchWithFieldAndTimeFilters() {
        CutoverSearchActivity search = openSearch();
        search.mViewPager2.setCurrentItem(1, false);
        idle();
        AdvanceSearchFragment form = fragment(search, AdvanceSearchFragment.class);
        // Nothing filled in: caught before any search.
        tap(form.withConditionView);
        assertEquals("搜索参数不能为空", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        form.authorInput.setText("王明");
        tap(form.withConditionView);
        AdvanceResultActivity result = (AdvanceResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        assertEquals("3", result.mSubsView.getText().toString());

        // The drawer's time filter: a year out of range is refused, a range narrows the results.
        tap(result.findViewById(R.id.search_base_holder_filter));
        advance.search.GeneralSearchFilterFragment drawer = fragment(result, advance.search.GeneralSearchFilterFragment.class);
        drawer.startYearInput.setText("1800");
        tap(drawer.doneButton);
        android.view.ViewGroup banner = result.findViewById(R.id.search_base_drawer_nifty);
        assertEquals("请输入合法起始年份", ((android.widget.TextView) banner.getChildAt(0)).getText().toString());
        drawer.startYearInput.setText("2017");
        drawer.finishYearInput.setText("2024");
        tap(drawer.doneButton);
        waitFor(() -> "2".equals(result.mSubsView.getText().toString()));
    }

    @Test
    public void journalSearchLooksInThatJournal() {
        Activity from = openSearch();
        ActivityLauncher.launchJournalSearch(from, "计算机学报（示例）", "JSJX");
        JournalSearchActivity search = (JournalSearchActivity) startNext(from);
        assertEquals("计算机学报（示例）", search.mNameView.getText().toString());
        com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment box =
                fragment(search, com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment.class);
        box.mTexBoxView.setText("学习");
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JournalResultActivity result = (JournalResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        assertEquals("3", result.mSubsView.getText().toString());
    }

    @Test
    public void aSearchWithoutHitsSaysSo() {
        GeneralResultActivity result = searchFor("量子引力");
        assertEquals("没有找到搜索结果", result.mSubsView.getText().toString());
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        assertEquals(3, list.mSwitcher.getDisplayedChild());
    }
}
