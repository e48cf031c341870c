package com.drarorel.reader.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0400;
import com.drarorel.reader.bean.DSH.DSH0300;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryReadActivity;
import com.drarorel.reader.core.dictionary.main.DictionaryEditorRecommendActivity;
import com.drarorel.reader.core.dictionary.main.DictionarySpecialActivity;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.catalog.main.DictionaryCatalogActivity;
import com.drarorel.reader.core.dictionary.turn.catalog.main.DictionaryCatalogEntryListActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryClassifyActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryClassifyListActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryTopClassifyActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionaryResultActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySingleSearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;
import com.drarorel.reader.router.UriRouterProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adapter2.CategoryChipAdapter;
import app.home.HorizontalListViewHolder;
import app.net.okhttp.OkHttpClientManager;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The dictionary jobs, each opened the way the program opens it: the dictionary home from the home
 * screen's "tool book" entry tab, the rest from the dictionary home.
 */
public class DictionaryJobsTest extends DictionaryTest {

    @Test
    public void dictionaryHomeShowsItsModules() {
        DicHomeActivity home = dictionaryHome();
        assertTrue(asked("/m003/refer/index.action"));
        assertTrue(asked("/m009/api/manualpush/imagelist.html"));
        for (String text : new String[]{"历史镜鉴", "编辑推荐", "一马当先", "语言文字", "汉语成语大词典", "方言词典•上卷", "英语常用词辞典"}) {
            assertTrue(text, shows(home, text));
        }
        // A subject with fewer tool books than a row holds is left out.
        assertTrue(!shows(home, "中国古代史辞典"));
        // The editors' picks in full.
        Activity picks = tapText(home, "查看更多");
        assertTrue(picks instanceof DictionaryEditorRecommendActivity);
        waitForText(picks, "古代史人物事件。");
    }

    @Test
    public void browsingByClassification() {
        DicHomeActivity home = dictionaryHome();
        Activity classify = tapAndOpen(home, home.findViewById(R.id.dict_home_top_more));
        assertTrue(classify instanceof DictionaryClassifyActivity);
        waitForText(classify, "成语");
        for (String text : new String[]{"语言文字", "历史地理", "汉语", "方言", "外语", "英语"}) {
            assertTrue(text, shows(classify, text));
        }
        // A theme lists its tool books.
        Activity theme = tapText(classify, "成语");
        assertTrue(theme instanceof DictionaryClassifyListActivity);
        waitForText(theme, "汉语成语大词典");
        assertTrue(asked("/m003/subject/list.action"));
        assertTrue(shows(theme, "本工具书共收录3条词条"));
        assertTrue(!shows(theme, "方言词典"));
        // A sub-subject lists the tool books of all its themes.
        Activity category = tapText(classify, "汉语");
        assertTrue(category instanceof DictionaryTopClassifyActivity);
        waitForText(category, "方言词典");
        assertTrue(asked("/m003/subject/books.action"));
        assertTrue(shows(category, "本工具书共收录3条词条"));
        assertTrue(!shows(category, "英语常用词辞典"));
    }

    @Test
    public void aSubSubjectsChipPicksItsTheme() {
        DicHomeActivity home = dictionaryHome();
        Activity classify = tapAndOpen(home, home.findViewById(R.id.dict_home_top_more));
        waitForText(classify, "成语");
        DictionaryTopClassifyActivity category = (DictionaryTopClassifyActivity) tapText(classify, "汉语");
        waitForText(category, "方言词典");
        // The first chip is the sub-subject itself; a tap on the next picks that theme.
        tapText(category, "成语");
        assertTrue(category.mTipView.getText().toString(), shows(category, "成语 • 相关"));
    }

    @Test
    public void searchingEntriesWithHistory() {
        DicHomeActivity home = dictionaryHome();
        Activity result = search(home, "一马当先");
        waitForText(result, "作战时策马冲在最前面");
        assertTrue(asked("/m003/search/entry/search.action"));

        // The next search screen remembers the word; its row searches again.
        DictionarySearchActivity again = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
        waitForText(again, "一马当先");
        Activity repeated = tapText(again, "一马当先");
        assertTrue(repeated instanceof DictionaryResultActivity);
        waitForText(repeated, "作战时策马冲在最前面");
    }

    @Test
    public void readingAnEntry() {
        DicHomeActivity home = dictionaryHome();
        // The search result's row opens the entry; the tool book's card and the related entries
        // (sharing a character) show under its text.
        DictionaryEntryActivity entry = openEntry(home, "马到成功", "形容事情顺利");
        assertTrue(shows(entry, "本书共收录3条词条"));
        assertTrue(asked("/m003/refer/entryinfo.action"));
        assertTrue(shows(entry, "汉语成语大词典"));
        assertTrue(shows(entry, "一马当先"));
        // The entry's own text is the page in the web view.
        WebView page = entry.findViewById(R.id.deu_0100_page);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("形容事情顺利"));

        // The entry's search button searches inside its tool book.
        Activity inside = tapAndOpen(entry, entry.findViewById(R.id.dic_entry_btm_bar_hunt));
        assertTrue(inside instanceof DictionarySingleSearchActivity);
        EditText box = inside.findViewById(R.id.dictionary_inside_search_keyword);
        box.setText("画龙点睛");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The box and the one entry found in the book.
        waitFor(() -> {
            layout(inside);
            return java.util.Collections.frequency(texts(inside), "画龙点睛") == 2;
        });
    }

    @Test
    public void browsingAToolBooksCatalogue() {
        DicHomeActivity home = dictionaryHome();
        DictionaryEntryActivity entry = openEntry(home, "马到成功", "形容事情顺利");
        Activity catalogue = tapAndOpen(entry, entry.findViewById(R.id.dic_entry_btm_bar_menu));
        assertTrue(catalogue instanceof DictionaryCatalogActivity);
        // The tool book's own catalogue: its parts and entry groups.
        waitForText(catalogue, "马部");
        assertTrue(asked("/m003/catalog/tree.action"));
        assertTrue(shows(catalogue, "汉语成语大词典"));
        assertTrue(shows(catalogue, "正文"));
        assertTrue(shows(catalogue, "龙部"));
        assertTrue(!shows(catalogue, "人物"));
        // A group lists its entries.
        Activity group = tapText(catalogue, "马部");
        assertTrue(group instanceof DictionaryCatalogEntryListActivity);
        waitForText(group, "(2个词条)");
        assertTrue(shows(group, "马到成功"));
        assertTrue(!shows(group, "画龙点睛"));
    }

    @Test
    public void specialTopicPage() {
        DicHomeActivity home = dictionaryHome();
        Activity special = tapAndOpen(home, home.findViewById(R.id.dhi_0200_item_01));
        assertTrue(special instanceof DictionarySpecialActivity);
        WebView page = special.findViewById(R.id.dictionary_special_webview);
        assertEquals("https://read.app.example/node/dict/topic/LSJJ.html?sm=app", shadowOf(page).getLastLoadedUrl());
        // The topic page's search button opens the entry search.
        assertTrue(tapAndOpen(special, special.findViewById(R.id.dictionary_special_search)) instanceof DictionarySearchActivity);
    }

    /** An editors' pick tapped while its strip is rebound, before the next layout, is let go; once laid out it opens. */
    @Test
    public void anEditorsPickTappedWhileItsStripIsRebound() {
        DicHomeActivity home = dictionaryHome();
        int row = -1;
        for (int i = 0; i < home.adapter.items.size() && row < 0; i++) {
            if (home.adapter.items.get(i) instanceof DHI0400) row = i;
        }
        home.mMonitor.scrollToPosition(row);
        layout(home);
        idle();
        layout(home);
        HorizontalListViewHolder strip = (HorizontalListViewHolder) home.mMonitor.findViewHolderForAdapterPosition(row);
        RecyclerView picks = strip.itemView.findViewById(R.id.dhi_0400_list);
        strip.adapter.notifyDataSetChanged();
        picks.getChildAt(0).performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        layout(home);
        assertTrue(tapAndOpen(home, picks.getChildAt(0)) instanceof DictionaryEntryReadActivity);
    }

    /** A topic list link whose name holds an ampersand opens with the whole name in its address. */
    @Test
    public void aTopicListLinkKeepsANameWithAnAmpersand() {
        DicHomeActivity home = dictionaryHome();
        AppUtils.routeAnnotated(home, Uri.parse("reader://router?token=CD007&code=YYWZ&name=" + Uri.encode("语言&文字")), UriRouterProxy.getInstance(), null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("语言&文字", Uri.parse(next.getStringExtra("URL")).getQueryParameter("name"));
    }

    /** A sub-subject's page sent to the background (its state saved) before its categories arrive shows them when it comes back. */
    @Test
    public void aSubSubjectsCategoriesArriveWhileItsPageIsAway() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictionaryTopClassifyActivity.class)
                .putExtra("NAME", "汉语").putExtra("CODE", "A101");
        ActivityController<DictionaryTopClassifyActivity> screen =
                Robolectric.buildActivity(DictionaryTopClassifyActivity.class, intent).setup();
        waitFor(() -> screen.get().adapter != null);
        screen.pause().saveInstanceState(new Bundle()).stop();
        // The categories asked again (as the retry asks them) arrive while the page is away.
        CategoryChipAdapter first = screen.get().adapter;
        screen.get().requestClassifyList();
        waitFor(() -> screen.get().adapter != first);
        screen.restart().resume();
        assertEquals(1, screen.get().mSwitcherView.getDisplayedChild());
        waitForText(screen.get(), "方言词典");
    }

    /** An answer of the suggested searches without success still brings the recommended tool books. */
    @Test
    public void anUnsuccessfulSuggestionAnswerStillBringsTheRecommendedToolBooks() {
        DicHomeActivity home = dictionaryHome();
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        OkHttpClient online = manager.client;
        manager.client = online.newBuilder().addInterceptor(chain -> !chain.request().url().encodedPath().endsWith("/m003/search/recommend.action")
                ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), "{\"success\":false}")).build()).build();
        try {
            DictionarySearchActivity search = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
            DictionarySearchHistoryFragment history = fragment(search, DictionarySearchHistoryFragment.class);
            waitFor(() -> history.datas.stream().anyMatch(row -> row instanceof DSH0300));
        } finally {
            manager.client = online;
        }
    }
}
