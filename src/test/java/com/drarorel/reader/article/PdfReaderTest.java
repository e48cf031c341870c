/*
 * Drives the page reader under Robolectric: each test signs in, downloads and opens one article's
 * PDF through openPdf, then works the contents dialog, the more menu, the text search screen or a
 * double tap. Each test checks the page the reader turns to (mCurPage, counted from 1) or the
 * texts a list shows. The download manager is reset before each test and PayEndpoints orders are
 * dropped after it, so one test's download and order never carry into the next. openContents and
 * tapInMoreMenu both show the toolbar and idle before clicking, since the buttons are looked up in
 * the toolbar's content views.
 */
package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.drarorel.android.cajreader.CatalogNoteDialog;
import com.drarorel.android.cajreader.PageRender;
import com.drarorel.android.cajreader.R;
import com.drarorel.android.cajreader.TextSearchActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.PayEndpoints;

/** The page reader on a downloaded PDF: its contents and a search of its text, each turning to the page chosen. */
public class PdfReaderTest extends AppTest {

    @Before
    public void freshDownloadManager() throws Exception {
        // Shares ArticleJobsTest's reset of downloads, so every test starts with no downloaded
        // file.
        ArticleJobsTest.freshDownloads();
    }

    @After
    public void forgetOrders() {
        // Orders recorded on PayEndpoints while opening the PDF are dropped after each test.
        PayEndpoints.forgetOrders();
    }

    static PageRender openPdf() {
        signIn();
        // The one-element Home array receives the Home screen that downloadAndOpen passes through;
        // this helper ignores it. The cast holds because the downloaded PDF opens in PageRender.
        return (PageRender) ArticleJobsTest.downloadAndOpen(down -> down.pdfExecView, "SEAR2024001.pdf", new HomeActivity[1]);
    }

    /** The toolbar's contents button: the dialog with the contents and the notes. */
    static CatalogNoteDialog openContents(PageRender render) {
        render.showToolbar();
        idle();
        PageRender.getBottomToolbar(render).getContentView().findViewById(R.id.btn_catalog).performClick();
        idle();
        // Null when the click added no fragment with this tag; callers would then fail on
        // getDialog.
        return (CatalogNoteDialog) render.getSupportFragmentManager().findFragmentByTag("NavigationDialog");
    }

    /** Taps a button of the toolbar's more menu. */
    static void tapInMoreMenu(PageRender render, int button) {
        render.showToolbar();
        idle();
        PageRender.getTopToolbar(render).getContentView().findViewById(R.id.btn_more).performClick();
        idle();
        // No idle after the last click: callers idle themselves or read the intent it started.
        PageRender.getMoreMenuWindow(render).getContentView().findViewById(button).performClick();
    }

    @Test
    public void contentsListTheSectionsAndATapTurnsToOne() {
        PageRender render = openPdf();
        CatalogNoteDialog contents = openContents(render);
        ListView toc = contents.getDialog().findViewById(R.id.toc);
        List<String> texts = new ArrayList<>();
        collect(toc, texts);
        assertTrue(texts.toString(), texts.contains("第一章 引言") && texts.contains("第二章 方法") && texts.contains("第三章 结论"));
        // Clicks the third row (position 2); the reader should then stand on page 3.
        toc.performItemClick(toc.getChildAt(2), 2, 2);
        idle();
        assertEquals(3, render.mCurPage);
    }

    @Test
    public void searchShowsAHitAndATapTurnsToItsPage() {
        PageRender render = openPdf();
        tapInMoreMenu(render, R.id.btn_text_search);
        // Robolectric records the started intent instead of running the search screen, so the test
        // starts it with that same intent.
        Intent asked = shadowOf(render).getNextStartedActivity();
        TextSearchActivity search = start(TextSearchActivity.class, asked);
        ((EditText) search.findViewById(R.id.edit_search_text)).setText("关键词");
        search.findViewById(R.id.btn_text_search).performClick();
        ListView results = search.findViewById(R.id.lv_search_result_list);
        // The search runs on its own thread; results are read only once that thread has ended and
        // the list holds rows.
        waitFor(() -> !TextSearchActivity.getSearchThread(search).isAlive() && results.getChildCount() > 0);
        assertTrue(texts(search).toString(), texts(search).contains("第二章 方法 关键词：深度学习;图像识别;卷积神经网络"));
        results.performItemClick(results.getChildAt(0), 0, 0);
        // Results between activities are not delivered by themselves: the code and intent that the
        // search set on the row click are handed back to the reader under the intent it asked
        // with.
        shadowOf(render).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertEquals(2, render.mCurPage);
    }

    /** A double tap at the top of a side strip, with the second page scrolled into view, goes back to the first page. */
    @Test
    public void doubleTapAtTheTopOfASideStripTurnsToTheFirstPage() {
        PageRender render = openPdf();
        // Starts on page 2, so a move back to page 1 shows in mCurPage.
        render.turnToNextPage();
        idle();
        assertEquals(2, render.mCurPage);
        // content coordinates: 10 px in from the screen's left and top edges
        render.getMyview().doubleTap(render.getScrollX() + 10, render.getScrollY() + 10);
        idle();
        assertEquals(1, render.mCurPage);
    }

    @Test
    public void bookmarkedPageIsListedAmongTheNotes() {
        PageRender render = openPdf();
        // The bookmark is added on page 1, the page the reader opens on.
        tapInMoreMenu(render, R.id.btn_add_bookmark);
        idle();
        CatalogNoteDialog contents = openContents(render);
        ListView notes = contents.getDialog().findViewById(R.id.note);
        List<String> texts = new ArrayList<>();
        collect(notes, texts);
        // Exactly one note row; its texts carry the bookmark label and page number 1.
        assertEquals(1, notes.getAdapter().getCount());
        assertTrue(texts.toString(), texts.contains("书签") && texts.contains("1"));
    }
}
