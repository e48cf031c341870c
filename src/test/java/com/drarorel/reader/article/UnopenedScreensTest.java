/*
 * Drives two screens by starting each straight from its own intent under the AppTest harness. The
 * reading-history test searches until its results fragment has a list adapter, then checks the
 * list. The download-manager test pauses and resumes its one running download through the row's
 * action sheet. Before each test, ArticleJobsTest.freshDownloads resets the download state. After
 * each test, the article endpoints release held files and the pay endpoints forget orders, so
 * neither carries into the next test.
 */
package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.drarorel.reader.R;
import com.drarorel.reader.core.reader.main.ReadingHistoryActivity;
import com.drarorel.reader.core.tramp.DownLoadManagerActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.notes.ui.ReadingHistoryFragment;
import server.ArticleEndpoints;
import server.PayEndpoints;

/**
 * Screens that nothing in the program opens, opened by their own intent: the reading-history
 * search and the download manager.
 */
public class UnopenedScreensTest extends AppTest {

    @Before
    public void freshDownloadManager() throws Exception {
        ArticleJobsTest.freshDownloads();
    }

    @After
    public void forgetOrders() {
        // Pairs with the holdFiles call in the download-manager test.
        ArticleEndpoints.releaseFiles();
        PayEndpoints.forgetOrders();
    }

    /** A search shows the results list; its entries are made up afresh (0 to 9) at each search. */
    @Test
    public void readingHistorySearchShowsItsList() {
        signIn();
        ReadingHistoryActivity screen = start(ReadingHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadingHistoryActivity.class));
        // Once the field has text, the clear icon must be visible, and this is checked before any
        // search is sent.
        screen.binding.inputText.setText("深度学习");
        assertEquals(View.VISIBLE, screen.binding.clearIcon.getVisibility());
        ReadingHistoryFragment results = null;
        // The search action is sent again on each pass, at most 50 times, until the fragment in
        // R.id.container exists and its list has an adapter. Between tries, idle() runs the queued
        // main-looper work so results can arrive.
        for (int i = 0; i < 50 && (results == null || results.monitorView.getAdapter() == null); i++) {
            screen.binding.inputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            results = (ReadingHistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Child 0 of the switcher is the one expected here, and at least one row must be laid out.
        assertEquals(0, results.switcher.getDisplayedChild());
        assertTrue(results.monitorView.getChildCount() > 0);
    }

    /** Sheet row of the latest action sheet with this text, tapped. */
    static void tapSheetItem(String text) {
        // Only the most recently shown dialog is searched, so the sheet must have been opened just
        // before this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) sheet.findViewById(android.R.id.content);
        // The rows are the children of the content view's first child, each read as a TextView,
        // and matching is by exact text.
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((android.widget.TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        // Reached only when no row's text equals the given text.
        throw new AssertionError("no sheet item " + text);
    }

    /** The running download is listed; its sheet pauses it (the paused ring) and resumes it. */
    @Test
    public void downloadManagerListsADownloadAndItsSheetPausesAndResumesIt() {
        signIn();
        // Holding the files keeps the download in progress, so it is still listed and can be
        // paused.
        ArticleEndpoints.holdFiles();
        ShelfJobsTest.runningDownload();
        DownLoadManagerActivity screen = start(DownLoadManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownLoadManagerActivity.class));
        // Exactly one entry is expected: the download made by runningDownload.
        assertEquals(1, screen.binding.listView.getAdapter().getCount());
        assertTrue(texts(screen).toString(), texts(screen).stream().anyMatch(t -> t.startsWith("深度学习在图像识别中的应用研究")));

        // Clicking the first row opens the action sheet that tapSheetItem then reads.
        screen.binding.listView.performItemClick(screen.binding.listView.getChildAt(0), 0, 0);
        tapSheetItem("暂停下载");
        // After the first item, the row's pause progress layout must become visible. waitFor polls
        // until it does.
        waitFor(() -> screen.binding.listView.getChildAt(0).findViewById(R.id.pause_download_progress_layout).getVisibility() == View.VISIBLE);

        screen.binding.listView.performItemClick(screen.binding.listView.getChildAt(0), 0, 0);
        tapSheetItem("继续下载");
        // After the second item, the running progress layout is visible again.
        waitFor(() -> screen.binding.listView.getChildAt(0).findViewById(R.id.download_progress_layout).getVisibility() == View.VISIBLE);
    }
}
