/*
 * Drives the search screens the way a user would, against the answers served to the test. Tests
 * type or fill in a query, submit it, and take the result screen from the activity started next.
 * They then wait on views that fill only when an answer arrives before checking the counts, titles
 * and request paths. Each test opens its screen the way the program opens it. Within one test, the
 * history written by a search is read back by the next search screen opened.
 */
package com.drarorel.reader.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.chart.main.activity.WordRelatedScholarsActivity;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.mix.main.page.MixSearchResultActivity;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.search.main.activity.AdvanceResultActivity;
import com.drarorel.reader.core.search.main.activity.AuthorKeywordActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.main.activity.JournalResultActivity;
import com.drarorel.reader.core.search.main.activity.JournalSearchActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.SearchRelatedWordsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import advance.search.AdvanceSearchFragment;
import advance.search.GeneralSearchFilterFragment;
import search.SearchHistoryFragment;

/**
 * The search jobs, each opened the way the program opens it: the search screen from the home
 * screen's search button, the journal search and the scholars' articles from a journal issue's
 * catalogue.
 */
public class SearchJobsTest extends SearchTest {

    @Test
    public void generalSearchWithSuggestionsAndHistory() {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        // Before anything is typed, the box's container holds the history list. The typing below
        // replaces it with the related words.
        assertTrue(box.getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container) instanceof SearchHistoryFragment);

        // Typing swaps the history for the related words and asks for smart tips; the word goes
        // under keys the first commit hides, so no tip comes back and none is listed.
        box.mTexBoxView.setText("学习");
        idle();
        // Waiting for the smart-tips request to arrive ensures the typing has taken effect before
        // the container's fragment is read.
        waitFor(() -> received("/sug/su.ashx?action=getsmarttips"));
        Fragment related = box.getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container);
        assertTrue(related instanceof SearchRelatedWordsFragment);
        settle();
        // The adapter stays null because no tip list is ever handed to the related-words view.
        assertNull(((SearchRelatedWordsFragment) related).mKeyWordsView.getAdapter());

        // The IME search action submits the box, and the result screen is the next activity
        // started.
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GeneralResultActivity result = (GeneralResultActivity) startNext(search);
        // The count view is filled only when the answer has come, so this wait gates every
        // assertion below; 11 is the word's hit total.
        waitFor(() -> result.mSubsView.getText().length() > 0);
        assertEquals("学习", result.mWordView.getText().toString());
        assertEquals("11", result.mSubsView.getText().toString());
        assertTrue(texts(result).contains("深度学习在图像识别中的应用研究"));

        // The next search screen remembers the search; its entry searches again.
        CutoverSearchActivity again = openSearch();
        // A fresh search screen shows the history with the newest search at index 0. Its condition
        // name is the field used by default.
        SearchHistoryFragment history = (SearchHistoryFragment) fragment(again, GeneralSearchHolderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container);
        assertEquals("学习", history.notes.get(0).getKeyword());
        assertEquals("主题", history.notes.get(0).getConditionName());
        // Position 1 is clicked while note 0 is read because the history list carries a header
        // row, so row 1 is the first note.
        history.historyView.performItemClick(null, 1, 1);
        GeneralResultActivity repeated = (GeneralResultActivity) startNext(again);
        waitFor(() -> repeated.mSubsView.getText().length() > 0);
        assertEquals("11", repeated.mSubsView.getText().toString());
    }

    @Test
    public void aPrefilledWordShowsItsRelatedWords() {
        // Opened as a reader's word lookup opens it, with the word to search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CutoverSearchActivity.class);
        // The WORD extra prefills the box, so the screen opens on the related words rather than on
        // the history.
        intent.putExtra("WORD", "学习");
        CutoverSearchActivity search = start(CutoverSearchActivity.class, intent);
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        assertEquals("学习", box.mTexBoxView.getText().toString());
        assertTrue(box.getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container) instanceof SearchRelatedWordsFragment);
    }

    @Test
    public void resultListPagesFiltersAndOpensAnArticle() {
        GeneralResultActivity result = searchFor("学习");
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        // The first page holds ten rows, and the total of 11 leaves exactly one row for page two.
        assertEquals(10, list.adapter.items.size());
        // Scrolling to the end asks for the second page.
        list.mRecycleView.smoothScrollBy(0, 100000);
        animate();
        waitFor(() -> list.adapter.items.size() == 11);
        // The request must ask for page 2 with ten rows a page.
        assertTrue(received("/m002/api/search/article?rows=10&page=2"));

        // The document type tab: 硕士论文 keeps the master's theses only.
        tap(result.findViewById(R.id.general_search_base_holder_filter_genres));
        ListView types = result.findViewById(R.id.general_search_base_holder_filter_holder);
        assertEquals(View.VISIBLE, types.getVisibility());
        // Position 8 of the type list is the master's theses option; picking it redoes the search,
        // and the count drops from 11 to 1.
        types.performItemClick(null, 8, 8);
        assertEquals("硕士论文", result.mGenresTextView.getText().toString());
        waitFor(() -> "1".equals(result.mSubsView.getText().toString()));
        // The fragment is fetched again, and its own items are waited on, so the assertion never
        // reads the list from before the filter.
        GeneralSearchResultFragment theses = fragment(result, GeneralSearchResultFragment.class);
        waitFor(() -> theses.adapter.items != null && theses.adapter.items.size() == 1);
        assertEquals("联邦学习中的隐私保护方法", ((ArticleBean) theses.adapter.items.get(0)).getName());

        // A row opens its article.
        tap(theses.mRecycleView.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row starts the article screen, which then shows the same title.
        Activity article = startNext(result);
        assertTrue(article instanceof AcaNodeActivity);
        waitFor(() -> texts(article).contains("联邦学习中的隐私保护方法"));
    }

    @Test
    public void advancedSearchWithFieldAndTimeFilters() {
        CutoverSearchActivity search = openSearch();
        // Page 1 of the pager is the advanced form. Jumping there without smooth scrolling lets
        // idle settle it at once.
        search.mViewPager2.setCurrentItem(1, false);
        idle();
        AdvanceSearchFragment form = fragment(search, AdvanceSearchFragment.class);
        form.authorInput.setText("王明");
        tap(form.withConditionView);
        AdvanceResultActivity result = (AdvanceResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        assertEquals("王明", result.mWordView.getText().toString());
        // Only the author field is filled: the author has three articles, and an article by
        // someone else must not be listed.
        assertEquals("3", result.mSubsView.getText().toString());
        List<String> shown = texts(result);
        assertTrue(shown.contains("迁移学习综述"));
        assertFalse(shown.contains("机器学习算法的可解释性研究"));

        // The drawer's publishing years narrow the results.
        tap(result.findViewById(R.id.search_base_holder_filter));
        animate();
        GeneralSearchFilterFragment drawer = fragment(result, GeneralSearchFilterFragment.class);
        // The years 2017 to 2024 cut the three hits to two, dropping the one article published
        // outside that range.
        drawer.startYearInput.setText("2017");
        drawer.finishYearInput.setText("2024");
        tap(drawer.doneButton);
        waitFor(() -> "2".equals(result.mSubsView.getText().toString()));
        waitFor(() -> !texts(result).contains("图神经网络与推荐系统"));
        assertTrue(texts(result).contains("迁移学习综述"));
    }

    @Test
    public void journalSearchStopsAtItsHiddenJournalField() {
        // The issue catalogue's search button passes the journal's name to the journal search
        // screen, shown in its name view.
        JournalDetailActivity issue = openIssue();
        tap(issue.findViewById(R.id.fragment_journal_catalog_search));
        JournalSearchActivity search = (JournalSearchActivity) startNext(issue);
        assertEquals("计算机学报（示例）", search.mNameView.getText().toString());

        JournalSearchHolderFragment box = fragment(search, JournalSearchHolderFragment.class);
        box.mTexBoxView.setText("学习");
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JournalResultActivity result = (JournalResultActivity) startNext(search);
        // The journal goes with the word under a search field the first commit hides: nothing
        // matches it, so the search finds nothing.
        waitFor(() -> result.mSubsView.getText().length() > 0);
        // The result screen shows its no-result text, and the article that would match the word
        // alone is absent.
        assertTrue(texts(result).contains("没有找到搜索结果"));
        assertFalse(texts(result).contains("小样本学习方法研究"));
    }

    @Test
    public void authorKeywordSearchFromTheScholarsChart() {
        JournalDetailActivity issue = openIssue();
        tap(issue.findViewById(R.id.fragment_journal_catalog_hot_scholar));
        WordRelatedScholarsActivity scholars = (WordRelatedScholarsActivity) startNext(issue);
        ListView list = scholars.findViewById(R.id.list_word_related_scholars_view);
        // The scholar checked is in row 1, so at least two rows must be laid out before it is
        // read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1);
        View row = list.getChildAt(1);
        assertEquals("林析", ((TextView) row.findViewById(R.id.item_word_related_scholars_name)).getText().toString());
        // Tapping the scholar's count opens that scholar's articles, with the journal's name
        // carried as the keyword.
        tap(row.findViewById(R.id.item_word_related_scholars_nums));

        AuthorKeywordActivity articles = (AuthorKeywordActivity) startNext(scholars);
        assertNotNull(articles);
        assertEquals("林析", articles.mTitleText.getText().toString());
        assertEquals("计算机学报（示例）", articles.keyword);
        // The list's server address is a hidden string in the code: the request never leaves the
        // app, and the screen offers its reload.
        waitFor(() -> articles.mSwitcher.getDisplayedChild() == 0 && !articles.loading);
        assertTrue(texts(articles).contains("加载失败，点击重试"));
    }

    @Test
    public void mixedResultsTabsAndFilters() {
        // Nothing in the program starts this screen: it is opened here as the system would.
        MixSearchResultActivity mix = start(MixSearchResultActivity.class);
        List<String> shown = texts(mix);
        // The screen's four result tabs must all be shown.
        assertTrue(shown.containsAll(java.util.Arrays.asList("文献", "词条", "图书", "期刊")));

        tap(mix.findViewById(R.id.mix_search_article_filter_genres));
        ListView terms = mix.findViewById(R.id.mix_search_article_filter_data_holder);
        assertEquals(View.VISIBLE, terms.getVisibility());
        // Position 6 of the document-type list is the degree-thesis option, which the filter label
        // then shows.
        terms.performItemClick(null, 6, 6);
        assertEquals("学位论文", ((TextView) mix.findViewById(R.id.mix_search_article_filter_genres_text)).getText().toString());

        tap(mix.findViewById(R.id.mix_search_article_filter_screen));
        // The drawer must be slid fully open before its opened flag is set.
        slide(mix);
        assertTrue(mix.drawerOpened);
        // The pager is switched directly, and the tab bar follows it to tab 3.
        mix.mPager.setCurrentItem(3, false);
        idle();
        assertEquals(3, mix.mTaber.getSelectedTabPosition());
    }
}
