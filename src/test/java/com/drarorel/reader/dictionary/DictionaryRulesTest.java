package com.drarorel.reader.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0700;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.detail.main.DictionaryDetailActivity;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrEntFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
    public void onlyFreeOrBoughtEntriesHideTheBuyButton() {
        DicHomeActivity home = dictionaryHome();
        DictionaryEntryActivity free = openEntry(home, "马到成功", "形容事情顺利");
        assertEquals(View.GONE, free.mBuyView.getVisibility());
        // 秦始皇 is in a tool book with a price, and nobody has bought it.
        DictionaryEntryActivity paid = openEntry(home, "秦始皇", "中国第一个皇帝");
        assertEquals(View.VISIBLE, paid.mBuyView.getVisibility());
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

    /** Searches the entry by name and opens the first result, once its text shows. */
    static DictionaryEntryActivity openEntry(DicHomeActivity home, String word, String text) {
        Activity result = search(home, word);
        waitForText(result, text);
        DsrEntFragment entries = fragment((FragmentActivity) result, DsrEntFragment.class);
        DictionaryEntryActivity entry = (DictionaryEntryActivity) tapRow(result, entries.mContentView, 0);
        waitForText(entry, "本书共收录");
        return entry;
    }
}
