package com.drarorel.reader.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0000;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.DHI.DHI0700;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.book.subs.DictionaryEntryFragment;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.parm.Filter;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;

import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.StartedScreens;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.util.AppUtils;

import server.StandIn;

/** The rules, branches and error paths the dictionary jobs rest on. */
public class DictionaryRulesTest extends DictionaryTest {

    @Test
    public void searchBoxRefusesEmptyOrIllegalWordsAndMatchesExactly() {
        DicHomeActivity home = dictionaryHome();
        DictionarySearchActivity search = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
        EditText box = search.findViewById(R.id.dictionary_search_textbox);
        box.setText("   ");
        search.findViewById(R.id.dictionary_search_search).performClick();
        box.onEditorAction(3);
        idle();
        assertNull(shadowOf(search).getNextStartedActivity());
        box.setText("马'");
        box.onEditorAction(3);
        idle();
        assertEquals("关键词包含非法字符", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // The default "精确" search wants the whole entry name: a part of it finds nothing.
        Activity result = search(home, "马");
        waitForText(result, "没有找到标题为“马”的词条");
    }

    @Test
    public void thePreviousEntryIdKeepsAsciiDigitsWhateverTheDeviceLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            DictionaryEntryFragment fragment = new DictionaryEntryFragment();
            fragment.entryId = "ABCDEFGHIJ0000123";
            assertEquals("ABCDEFGHIJ0000122", DictionaryEntryFragment.previousEntryId(fragment));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void dictionaryHomeComesFromItsCacheOnceLoaded() {
        dictionaryHome();
        int asked = count("/m003/refer/index.action");
        // Opened again, the home is built from what the first visit stored, without asking again.
        HomeActivity home = start(HomeActivity.class);
        layout(home);
        DicHomeActivity again = (DicHomeActivity) tapAndOpen(home, home.findViewById(R.id.him_0200_tool));
        assertEquals(1, again.mAnimator.getDisplayedChild());
        assertTrue(shows(again, "汉语成语大词典"));
        settle();
        assertEquals(asked, count("/m003/refer/index.action"));
    }

    static int count(String path) {
        int n = 0;
        for (String request : StandIn.requests()) {
            if (request.contains(path)) n++;
        }
        return n;
    }

    @Test
    public void onlyFreeOrBoughtEntriesHideTheBuyButton() {
        DicHomeActivity home = dictionaryHome();
        DictionaryEntryActivity free = openEntry(home, "马到成功", "形容事情顺利");
        assertEquals(View.GONE, free.mBuyView.getVisibility());
        // 秦始皇 is in a tool book with a price, and nobody has bought it.
        DictionaryEntryActivity paid = openEntry(home, "秦始皇", "中国第一个皇帝");
        assertEquals(View.VISIBLE, paid.mBuyView.getVisibility());
    }

    @Test
    public void aSignedInReadersOpenedEntriesAreSuggestedSearches() {
        StartedScreens.signIn();
        DicHomeActivity home = dictionaryHome();
        openEntry(home, "马到成功", "形容事情顺利");
        // The search screen lists the word twice: the reader's recent search and, ahead of the
        // other suggested searches, the entry the reader opened.
        DictionarySearchActivity search = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
        waitForText(search, "秦始皇");
        assertEquals(2, java.util.Collections.frequency(texts(search), "马到成功"));
    }

    @Test
    public void toolBookDetailFailsWithoutItsBookId() {
        // The detail screen reads its book id under an extra name that is a hidden string in the
        // code, so the stand-in is asked for no book and the screen offers its reload.
        DicHomeActivity home = dictionaryHome();
        int row = -1;
        for (int i = 0; i < home.adapter.items.size() && row < 0; i++) {
            if (home.adapter.items.get(i) instanceof DHI0700) row = i;
        }
        DictionaryDetailActivity detail = (DictionaryDetailActivity) tapRow(home, home.mMonitor, row);
        waitFor(() -> detail.mSwitcherView.getDisplayedChild() == 2);
        assertTrue(asked("/m003/refer/info.action"));
        assertEquals(detail.findViewById(R.id.dictionary_detail_failure), detail.mSwitcherView.getCurrentView());
        assertTrue(shows(detail, "加载失败，点击重试"));
    }

    @Test
    public void aSignInBeforeAnyPageIsSelectedLeavesTheEntryScreenUp() {
        // A tool book's cover, opened as the bookshelf opens it; the sign-in ends before the
        // cover has selected a page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DictionaryEntryActivity.class);
        intent.putExtra("VALUE", new DDB0001("R2006090001", "汉语成语大词典", "Cover"));
        DictionaryEntryActivity entry = start(DictionaryEntryActivity.class, intent);
        StartedScreens.signIn();
        AppUtils.notifyLoginSuccess();
        idle();
        assertNull(entry.position);
        assertTrue(!entry.isFinishing());
    }

    @Test
    public void theNextEntryDerivedOnAPersianPhoneKeepsItsDigits() {
        Locale phone = Locale.getDefault();
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            DictionaryEntryActivity entry = start(DictionaryEntryActivity.class);
            // An entry id of 17 characters without a next id: the next one is derived from it.
            DDB0000 node = new DDB0000();
            node.setCurTag(DDB0000.ENTRY);
            node.setCurrID("R2006090001000041");
            entry.onNodeSelected(node);
            assertEquals("R2006090001000042", entry.position.getNextID());
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void filtersWithEqualKeywordsAreEqual() {
        Filter one = new Filter(null, new KeyWord("ENTRY_11", "成语", "%"), List.of(new KeyWord("CLASS_CODE", "A01")));
        Filter two = new Filter(null, new KeyWord("ENTRY_11", "成语", "%"), List.of(new KeyWord("CLASS_CODE", "A01")));
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
    }
}
