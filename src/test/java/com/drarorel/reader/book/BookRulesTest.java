/*
 * Checks the rules under the book screens by reaching them through BookJobsTest's static helpers,
 * or by starting a screen directly, and then driving the screen's own fields and methods. The
 * price test edits the loaded bookInfo in place and calls updatePrice by hand, so no new request
 * is made. The search test types into the keyword box and fires the editor's search action, as a
 * user would. The room-book test writes download rows straight into the download manager before
 * the reading screen opens, so the screen finds its progress already stored.
 */
package com.drarorel.reader.book;

import static com.drarorel.reader.book.BookJobsTest.bookHome;
import static com.drarorel.reader.book.BookJobsTest.detail;
import static com.drarorel.reader.book.BookJobsTest.detailFragment;
import static com.drarorel.reader.book.BookJobsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixDetailActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixHomeActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSearchActivity;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixSearchResultFragment;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.launcher.ActivityLauncher;

/**
 * The rules the book jobs rest on: the detail's failure view and price windows, and the book
 * search's keyword check and empty result.
 */
public class BookRulesTest extends AppTest {

    @Test
    public void detailOfAnUnknownBookShowsTheFailureView() {
        // The book home is opened only to give the launch below a running activity as its context.
        ZalsaNixHomeActivity bookHome = bookHome();
        // The unknown sku goes straight through the launcher rather than through a row of the book
        // home.
        ActivityLauncher.launchZalsaNixDetail(bookHome, "NOSUCH");
        // startNext returns the activity that the launch queued; the cast fails if some other
        // screen was started.
        ZalsaNixDetailActivity detail = (ZalsaNixDetailActivity) startNext(bookHome);
        ZalsaNixDetailFragment fragment = detailFragment(detail);
        // No assertion follows: the test passes only when the switcher reaches child 2, which it
        // takes as the failure view, and waitFor throws an AssertionError if that never happens.
        waitFor(() -> fragment.mSwitcherView.getDisplayedChild() == 2);
    }

    @Test
    public void priceStatesFollowTheSaleAndFreeWindows() {
        // Waiting for the regular price makes sure bookInfo is loaded before its fields are
        // overwritten below.
        ZalsaNixDetailActivity detail = detail(bookHome(), "XK1001");
        waitForText(detail, "24.00元");
        ZalsaNixDetailFragment fragment = detailFragment(detail);
        // an app sale running now shows its price and the sale label
        fragment.bookInfo.setIsAPPSale("1");
        // The sale window starts in the past and ends far ahead, so it covers the current time
        // whenever the test runs.
        fragment.bookInfo.setAPPSalePrice("9.90");
        fragment.bookInfo.setAPPSaleStartTime("2000-01-01 00:00:00");
        fragment.bookInfo.setAPPSaleEndTime("2999-01-01 00:00:00");
        fragment.updatePrice(fragment.bookInfo);
        // The sale price string gets the currency suffix: "9.90" is shown as "9.90元".
        assertEquals("9.90元", fragment.mRealPriceView.getText().toString());
        assertEquals(View.VISIBLE, fragment.mSaleLabelView.getVisibility());
        // a free-download window wins over the sale
        fragment.bookInfo.setIsFreeDownload("1");
        fragment.bookInfo.setFreeDownloadStartTime("2000-01-01 00:00:00");
        fragment.bookInfo.setFreeDownloadEndTime("2999-01-01 00:00:00");
        fragment.updatePrice(fragment.bookInfo);
        assertEquals("免费", fragment.mRealPriceView.getText().toString());
        assertTrue(fragment.isFree);
        // a window that is over falls back to the regular price
        fragment.isFree = false;
        fragment.bookInfo.setIsFreeDownload("0");
        // Only the sale's end moves into the past; the sale flag stays "1", yet the price falls
        // back to the book's own 24.00.
        fragment.bookInfo.setAPPSaleEndTime("2001-01-01 00:00:00");
        fragment.updatePrice(fragment.bookInfo);
        assertEquals("24.00元", fragment.mRealPriceView.getText().toString());
        assertFalse(fragment.isFree);
    }

    @Test
    public void searchRefusesUnsafeWordsAndShowsTheEmptyStateWhenNothingMatches() {
        // The search screen is started on its own, with no book home behind it.
        ZalsaNixSearchActivity search = start(ZalsaNixSearchActivity.class);
        EditText keyword = search.findViewById(R.id.pin_de_search_keyword);
        // a quote is refused with a message, and no result page opens
        keyword.setText("诗'");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("关键词包含非法字符", ShadowToast.getTextOfLatestToast());
        assertFalse(search.getSupportFragmentManager().findFragmentById(R.id.pin_de_search_content) instanceof ZalsaNixSearchResultFragment);
        // a word that no book has shows the empty state, not the failure view
        keyword.setText("无此书名");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ZalsaNixSearchResultFragment result = (ZalsaNixSearchResultFragment)
                search.getSupportFragmentManager().findFragmentById(R.id.pin_de_search_content);
        // mSwitcher is null until the fragment's view exists, hence the null check; waiting for
        // any child but 0 and then asserting 3 makes a wrong end state fail at once instead of
        // timing out.
        waitFor(() -> result.mSwitcher != null && result.mSwitcher.getDisplayedChild() != 0);
        assertEquals(3, result.mSwitcher.getDisplayedChild());
    }

    /** A room book whose PDF and EPUB both download: each of its buttons shows its own progress. */
    @Test
    public void roomBookShowsTheProgressOfEachFormatItDownloads() throws Exception {
        com.drarorel.reader.article.ArticleJobsTest.freshDownloads();
        // The bound organisation id is set to the organ_code written into the rows below.
        prefs.BindStore.putString(org.robolectric.RuntimeEnvironment.getApplication(), "bind", "bind", "orgId", "ORG001");
        String[] formats = {"pdf", "epub"};
        // One row per format, both for the same user, organisation and book code RB1001.
        for (int i = 0; i < formats.length; i++) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("username", app.session.UserPrefs.getLoginName());
            row.put("organ_code", "ORG001");
            row.put("code", "RB1001");
            row.put("format", formats[i]);
            // Both rows get the same status value of 192.
            row.put("status", 192);
            // Worked numbers: pdf (i = 0) has 512 of 2048 bytes, which is 25%; epub (i = 1) has
            // 1024 of 2048, which is 50%. These are the two button texts checked at the end.
            row.put("current_bytes", 512 * (i + 1));
            row.put("total_bytes", 2048);
            row.put("last_modified_timestamp", 1000L * (i + 1));
            app.download.DownloadUtils.downloadManager.insert(row);
        }
        android.app.Activity home = start(com.drarorel.reader.core.navigator.main.HomeActivity.class);
        // The reading screen opens on RB1001, the code the inserted rows carry.
        ActivityLauncher.launchReadingZalsaNix(home, "RB1001");
        com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity book =
                (com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity) startNext(home);
        // A non-null mBean is taken as the sign that the pin view is bound; the button texts are
        // read only after that.
        waitFor(() -> book.binding.toolbar.pinView.mBean != null);
        assertEquals("25%", book.binding.toolbar.pinView.mPdfButton.getText().toString());
        assertEquals("50%", book.binding.toolbar.pinView.mEpubButton.getText().toString());
    }
}
