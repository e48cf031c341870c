/*
 * Checks the rules and failure paths of the search screens. These cover refused queries and form
 * values, the filters, fields and ordering that change the hits, the history's one entry per
 * search and its clearing, and the failure pages after a network error or an error code. Faults
 * are made by replacing the client field of the shared OkHttpClientManager with one whose
 * interceptor throws or answers by itself. The working client is put back in finally, so a failing
 * assertion cannot leave it swapped. The dictionary test writes a row straight into the search
 * table and deletes it in finally.
 */
package com.drarorel.reader.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0500;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.chart.para.bean.VisualAttach;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.search.main.activity.AdvanceResultActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;
import com.drarorel.reader.core.search.main.activity.JournalSearchActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.core.search.subs.fragment.JournalSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.RecommendContrastJournalFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import advance.search.AdvanceSearchFragment;
import advance.search.GeneralSearchFilterFragment;
import advance.search.SearchResultFragment;
import advance.search.SearchFilterFragment;
import app.net.okhttp.OkHttpClientManager;
import okhttp3.MediaType;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import search.SearchHistoryFragment;

/** The rules, branches and error paths the search jobs rest on. */
public class SearchRulesTest extends SearchTest {

    @Test
    public void emptyOrIllegalQueryIsCaught() {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        // The article-search request count is taken first. The last assertion compares against it
        // to show that no refused query reached the server.
        int searches = count("/m002/api/search/article");

        // A box holding only blanks counts as empty, whether it is submitted by the search button
        // or by the IME action.
        box.mTexBoxView.setText("   ");
        tap(search.findViewById(R.id.fragment_general_search_search));
        assertEquals("关键词为空", toast());
        // The toast record is reset so the next check sees the IME action's toast and not the
        // button's.
        ShadowToast.reset();
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键词为空", toast());

        // An apostrophe makes the query illegal; the message is shown and no result screen starts.
        box.mTexBoxView.setText("a'b");
        tap(search.findViewById(R.id.fragment_general_search_search));
        assertEquals("关键词包含非法字符", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // The journal search box refuses an empty query too (its message is a hidden string).
        JournalDetailActivity issue = openIssue();
        tap(issue.findViewById(R.id.fragment_journal_catalog_search));
        JournalSearchActivity journal = (JournalSearchActivity) startNext(issue);
        JournalSearchHolderFragment journalBox = fragment(journal, JournalSearchHolderFragment.class);
        // submitSearch is called on the empty journal box directly. Neither a screen nor an
        // article request follows.
        journalBox.submitSearch();
        assertNull(shadowOf(journal).getNextStartedActivity());
        assertEquals(searches, count("/m002/api/search/article"));
    }

    @Test
    public void aSearchWithoutHitsSaysSo() {
        // For a word with no hits, the count view shows the no-result text and the list's switcher
        // shows its empty page, child 3.
        GeneralResultActivity result = searchFor("量子引力");
        assertEquals("没有找到搜索结果", result.mSubsView.getText().toString());
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        assertEquals(3, list.mSwitcher.getDisplayedChild());
        assertTrue(texts(result).contains("没有找到搜索结果"));
    }

    @Test
    public void resultTabsChangeFieldAndOrder() {
        GeneralResultActivity result = searchFor("学习");
        assertEquals("11", result.mSubsView.getText().toString());
        // One ListView serves every filter tab; each tab's tap fills it with that tab's options
        // before the item click.
        ListView list = result.findViewById(R.id.general_search_base_holder_filter_holder);

        // 篇名 looks in the titles only.
        tap(result.findViewById(R.id.general_search_base_holder_filter_themes));
        // Position 1 of the field list searches titles only, cutting the 11 hits to 9.
        list.performItemClick(null, 1, 1);
        assertEquals("篇名", result.mThemesTextView.getText().toString());
        waitFor(() -> "9".equals(result.mSubsView.getText().toString()));

        // 被引频次 puts the most cited first.
        tap(result.findViewById(R.id.general_search_base_holder_filter_relate));
        // Position 2 of the order list puts the most-cited article first. The title field chosen
        // above is kept, as the last assertion reads from the params.
        list.performItemClick(null, 2, 2);
        idle();
        assertEquals("被引频次", result.mRelateTextView.getText().toString());
        GeneralSearchResultFragment cited = fragment(result, GeneralSearchResultFragment.class);
        waitFor(() -> cited.adapter.items != null && cited.adapter.items.size() > 0);
        assertEquals("迁移学习综述", ((ArticleBean) cited.adapter.items.get(0)).getName());
        assertEquals("篇名", result.params.getKeyWords().get(0).getCondition());
    }

    @Test
    public void drawerFilterNarrowsTheResults() {
        GeneralResultActivity result = searchFor("学习");
        tap(result.findViewById(R.id.general_search_base_holder_filter));
        animate();
        SearchFilterFragment drawer = fragment(result, SearchFilterFragment.class);
        // Tapping the subject holder loads the subject list; its first subject, when picked and
        // applied with done, cuts the 11 hits to 7.
        tap(drawer.subjectHolder);
        waitFor(() -> drawer.subjectItems != null);
        assertEquals("计算机软件及应用", drawer.subjectItems.get(0).getName());
        drawer.subjectGrid.performItemClick(null, 0, 0);
        tap(drawer.doneButton);
        waitFor(() -> "7".equals(result.mSubsView.getText().toString()));
    }

    @Test
    public void advancedFormAndYearsAreChecked() {
        CutoverSearchActivity search = openSearch();
        search.mViewPager2.setCurrentItem(1, false);
        idle();
        AdvanceSearchFragment form = fragment(search, AdvanceSearchFragment.class);
        // Nothing filled in, or an illegal value: caught before any search.
        tap(form.withConditionView);
        assertEquals("搜索参数不能为空", toast());
        form.titlesInput.setText("学习");
        // The '<' marks the units field illegal, so the form asks for the red fields to be
        // corrected and starts nothing.
        form.unitsInput.setText("a<b");
        tap(form.withConditionView);
        assertEquals("请修正红色的非法参数", toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Two fields are both applied.
        form.unitsInput.setText("示例大学计算机学院");
        tap(form.withConditionView);
        AdvanceResultActivity result = (AdvanceResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        assertEquals("2", result.mSubsView.getText().toString());

        // The drawer's years: out of range is refused, a reversed range is put in order.
        tap(result.findViewById(R.id.search_base_holder_filter));
        animate();
        GeneralSearchFilterFragment drawer = fragment(result, GeneralSearchFilterFragment.class);
        // 1800 is refused as a start year; the refusal appears as the newest banner message.
        drawer.startYearInput.setText("1800");
        tap(drawer.doneButton);
        assertEquals("请输入合法起始年份", banner(result));
        // The start year is cleared so that only the end year, 2999, is judged.
        drawer.startYearInput.setText("");
        drawer.finishYearInput.setText("2999");
        tap(drawer.doneButton);
        assertEquals("请输入合法结束年份", banner(result));
        drawer.startYearInput.setText("2024");
        // A reversed range, 2024 to 2021, is swapped in the inputs to 2021 to 2024 before
        // searching, leaving one hit.
        drawer.finishYearInput.setText("2021");
        tap(drawer.doneButton);
        assertEquals("2021", drawer.startYearInput.getText().toString());
        assertEquals("2024", drawer.finishYearInput.getText().toString());
        waitFor(() -> "1".equals(result.mSubsView.getText().toString()));
    }

    @Test
    public void historyKeepsOneEntryPerSearchAndClears() {
        searchFor("图书馆");
        // The same word is searched twice, so the history must merge the two into one entry.
        searchFor("图书馆");
        CutoverSearchActivity search = openSearch();
        SearchHistoryFragment history = (SearchHistoryFragment) fragment(search, GeneralSearchHolderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container);
        assertEquals("图书馆", history.notes.get(0).getKeyword());
        // Counting the notes equal to the word proves it is stored once, not just that it sits
        // first.
        int same = 0;
        for (Object note : history.notes) {
            if ("图书馆".equals(((com.drarorel.reader.bean.TEM.SearchNoteBean) note).getKeyword())) same++;
        }
        assertEquals(1, same);

        // Clearing empties the notes and hides the clean button, and a new search screen finds no
        // history stored either.
        tap(history.headerView.findViewById(R.id.fragment_rss_search_history_clean));
        assertTrue(history.notes.isEmpty());
        assertEquals(View.GONE, history.headerView.findViewById(R.id.fragment_rss_search_history_clean).getVisibility());
        CutoverSearchActivity again = openSearch();
        SearchHistoryFragment none = (SearchHistoryFragment) fragment(again, GeneralSearchHolderFragment.class)
                .getChildFragmentManager().findFragmentById(R.id.fragment_general_search_container);
        assertTrue(none.notes.isEmpty());
        assertFalse(texts(again).contains("图书馆"));
    }

    /** The newest message of the result screen's drawer banner. */
    private static String banner(Activity result) {
        ViewGroup banner = result.findViewById(R.id.search_base_drawer_nifty);
        // The last child is read because the banner group keeps its newest message at the end.
        return ((TextView) banner.getChildAt(banner.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void aLaterPageThatFailedComesBackWithItsRetry() {
        CutoverSearchActivity search = openSearch();
        search.mViewPager2.setCurrentItem(1, false);
        idle();
        AdvanceSearchFragment form = fragment(search, AdvanceSearchFragment.class);
        form.subjectInput.setText("学习");
        tap(form.withConditionView);
        AdvanceResultActivity result = (AdvanceResultActivity) startNext(search);
        SearchResultFragment list = fragment(result, SearchResultFragment.class);
        // Child 1 is the list, so this wait means page one has arrived with its ten rows.
        waitFor(() -> list.viewSwitcher.getDisplayedChild() == 1);
        String total = result.mSubsView.getText().toString();
        assertEquals(10, list.articles.size());
        // More than one page must exist, or there would be no later page to fail.
        assertTrue(list.totalPages > 1);

        // The second page is asked for while the network is down: the failure page offers its
        // retry.
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        OkHttpClient online = manager.client;
        // Every request through the swapped client now fails with an IOException before reaching
        // the network.
        manager.client = online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build();
        try {
            int rows = list.listView.getCount();
            // onScroll is called by hand with the last visible row at the list's end, which
            // triggers the next-page load.
            list.scrollListener.onScroll(list.listView, 0, rows, rows);
            waitFor(() -> list.viewSwitcher.getDisplayedChild() == 2);
        } finally {
            // The working client is restored before the retry, so the retry's request can succeed.
            manager.client = online;
        }

        // The retry loads the page and shows the list again, with the rows of both pages.
        tap(list.failureLayout);
        // The page counter reaching 3 shows the retry has loaded page two. The list then shows the
        // rows of both pages, and the total stays unchanged.
        waitFor(() -> list.page == 3);
        assertEquals(1, list.viewSwitcher.getDisplayedChild());
        assertTrue(list.articles.size() > 10);
        assertEquals(total, result.mSubsView.getText().toString());
    }

    @Test
    public void aJournalSuggestionErrorCodeOffersItsReload() {
        // The compared journals of a journal's analysis, while the server answers with an error
        // code: the failure page offers its reload.
        VisualAttach attach = new VisualAttach("计算机学报（示例）");
        attach.setSource(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputContrastWordsActivity.class);
        intent.putExtra("Words", attach);
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        OkHttpClient online = manager.client;
        // The interceptor answers every request itself with HTTP 200 and a JSON body carrying an
        // error code. The failure therefore comes from the body, not from the status.
        manager.client = online.newBuilder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"errorcode\":0,\"errormessage\":\"服务器繁忙\"}"))
                .build()).build();
        try {
            InputContrastWordsActivity input = start(InputContrastWordsActivity.class, intent);
            RecommendContrastJournalFragment journals = fragment(input, RecommendContrastJournalFragment.class);
            // Child 2 of the switcher is the failure page with its reload.
            waitFor(() -> journals.mSwitchView.getDisplayedChild() == 2);
        } finally {
            manager.client = online;
        }
    }

    /** A book's delete row in the dictionary search history deletes the searches made inside that book. */
    @Test
    public void aDictionaryHistoryDeleteRowDeletesItsSearches() {
        // The row is stored under the current login name so the dictionary history reads it as
        // this user's search.
        String user = UserPrefs.getLoginName();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        // The row is a dictionary search made inside the book CYDCD, identified by its unitParam;
        // the delete below must remove it.
        db.execSQL("INSERT INTO search (username,keyword,mode,unit,unitParam,conditionCode,conditionName,time) VALUES (?,?,?,?,?,?,?,?)",
                new Object[]{user, "马", 1, 4, "CYDCD", "", "", 1L});
        try {
            DictionarySearchActivity search = start(DictionarySearchActivity.class);
            settle();
            DictionarySearchHistoryFragment history = fragment(search, DictionarySearchHistoryFragment.class);
            // A delete row for the same book is put at the head of the list by hand and the
            // adapter is notified, so the test does not depend on the loaded data.
            history.datas.add(0, new DSH0500("CYDCD"));
            history.adapter.notifyDataSetChanged();
            View screen = search.getWindow().getDecorView();
            // The window is measured and laid out at 720 by 1280 so the delete view has a place
            // before it is tapped.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);

            tap(history.mContentView.findViewById(R.id.dsh_0500_delete));
            // The delete empties the list and removes every stored search with that unitParam.
            assertTrue(history.datas.isEmpty());
            Cursor left = DatabaseHelper.Holder.INSTANCE.getReadableDatabase()
                    .rawQuery("SELECT * FROM search WHERE unitParam=?", new String[]{"CYDCD"});
            assertEquals(0, left.getCount());
            left.close();
        } finally {
            // The cleanup runs even on failure, so no test row stays in the search table.
            DatabaseHelper.Holder.INSTANCE.getWritableDatabase()
                    .delete("search", "unitParam=?", new String[]{"CYDCD"});
        }
    }
}
