/*
 * Runs the bookshelf features end to end under Robolectric against the test servers (StandIn,
 * ArticleEndpoints, PayEndpoints): removal and restore through the recycle bin, the signed-out
 * reload pages, Wi-Fi transfer's HTTP upload, the download manager, local import, shelf search,
 * folder picking, and the folder sheet after Home is recreated. Shared helpers fake the active
 * network (wifi), walk Home's bookshelf menu to the transfer intent (openWifiTransfer), leave a
 * half-finished PDF download in the Downloads provider (runningDownload) and read the app's own
 * toasts (lastToast). State a test sets outside itself is undone in @After or finally blocks: held
 * files, orders, preferences, store rows, static fields and files on external storage.
 */
package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.RBI.RBI0000;
import com.drarorel.reader.core.book.turn.DownConsoleActivity;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.tramp.BookShelfSearchActivity;
import com.drarorel.reader.core.tramp.LocalImportFileActivity;
import com.drarorel.reader.core.tramp.WifiTransferActivity;
import com.drarorel.reader.testing.AppTest;
import com.lanvarix.down.Downloads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.bookshelf.BooksContentFragment;
import app.data.BookshelfAdapterHolder;
import app.data.BooksHolder;
import app.data.PrimaryTabFragment;
import app.download.DownloadUtils;
import app.dialog2.LoadingDialog2;
import app.download.console.DownConsoleAdapter;
import app.folder.FolderDialogFragment;
import app.server.AppContext;
import app.server.TransferServer;
import app.session.UserPrefs;
import app.shelf.ShelfOperation;
import pay.dialog.PayArticleDialog2;
import server.ArticleEndpoints;
import server.PayEndpoints;
import server.StandIn;

/**
 * The bookshelf jobs on the stand-in: the organisation bookshelf and its recycle bin, the download manager, and Wi-Fi
 * transfer accepting a file over its local web page.
 */
public class ShelfJobsTest extends AppTest {

    @Before
    public void freshDownloadManager() throws Exception {
        // Every test starts with an empty download manager, which runningDownload and the download
        // manager test rely on.
        ArticleJobsTest.freshDownloads();
    }

    /** The transfer server and its context are made once per process: dropped after each test. */
    @After
    public void dropTransferServer() {
        TransferServer.instance = null;
        AppContext.instance = null;
    }

    @Test
    public void bookRemovedFromTheShelfGoesToTheRecycleBinAndComesBack() {
        signIn();
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        // The shelf adds its fragments after start, so the test waits for the first one before
        // casting it.
        waitFor(() -> shelf.getSupportFragmentManager().getFragments().size() > 0);
        BooksHolder books = (BooksHolder) shelf.getSupportFragmentManager().getFragments().get(0);
        // Signed in, the server's shelf holds two books.
        waitFor(() -> books.adapter.items.size() == 2);
        assertTrue(texts(shelf).contains("信息检索导论"));

        // manage, pick the first book, take it off the shelf
        shelf.findViewById(R.id.bookshelf_manager).performClick();
        idle();
        // Manage mode shows the remove bar, which must be visible before it can be clicked.
        assertEquals(View.VISIBLE, books.getView().findViewById(R.id.mRemove).getVisibility());
        // The id is kept to find the same book among the recycle bin's items later.
        long removed = books.adapter.items.get(0).getId();
        // Selection is set on the item itself, not by tapping its row.
        books.adapter.items.get(0).setSelect(true);
        books.getView().findViewById(R.id.mRemove).performClick();
        // Removal goes through the server; the list drops to one only once the answer arrives.
        waitFor(() -> books.adapter.items.size() == 1);

        // the recycle bin holds it now, next to the book that was there
        shelf.findViewById(R.id.mRecycleBin).performClick();
        // startNext starts the activity that the click asked for.
        RecycleBinActivity bin = (RecycleBinActivity) startNext(shelf);
        waitFor(() -> bin.getSupportFragmentManager().getFragments().size() > 0);
        PrimaryTabFragment recycled = (PrimaryTabFragment) bin.getSupportFragmentManager().getFragments().get(0);
        // The bin holds two items: the removed book and the one already there.
        waitFor(() -> recycled.adapter.items.size() == 2);

        // restore it: the bin's delete button, pick it, the bar's restore button
        bin.findViewById(R.id.recycle_manager_delete).performClick();
        idle();
        // Only the removed book is picked, matched by the id kept above.
        for (RBI0000 item : recycled.adapter.items) {
            item.setSelect(item.getId() == removed);
        }
        recycled.binding.deleteLayout.actionOne.performClick();
        waitFor(() -> recycled.adapter.items.size() == 1);
        // The restore must have gone out as a manageshelf request.
        assertTrue(StandIn.requests().toString().contains("/orglibapi/shelf/manageshelf"));

        // back on the shelf
        MyBookshelfActivity again = start(MyBookshelfActivity.class);
        waitFor(() -> again.getSupportFragmentManager().getFragments().size() > 0);
        BooksHolder shelved = (BooksHolder) again.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shelved.adapter.items.size() == 2);
    }

    @Test
    public void signedOutShelfShowsTheReloadPage() {
        // No signIn here, so the shelf loads signed out.
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        waitFor(() -> shelf.getSupportFragmentManager().getFragments().size() > 0);
        BooksHolder books = (BooksHolder) shelf.getSupportFragmentManager().getFragments().get(0);
        // Child 2 of the animator is the reload page.
        waitFor(() -> books.binding.viewAnimator.getDisplayedChild() == 2);
    }

    @Test
    public void signedOutLiteratureShelfRetriesFromTheReloadPage() {
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        // Page 2 of the pager holds the literature shelf; false turns to it without animation.
        shelf.binding.pager.setCurrentItem(2, false);
        waitFor(() -> shelf.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BookshelfAdapterHolder));
        BookshelfAdapterHolder literature = (BookshelfAdapterHolder) shelf.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookshelfAdapterHolder).findFirst().get();
        waitFor(() -> literature.binding.animator.getDisplayedChild() == 2);
        // Earlier getshelf requests for typeid=3 are counted first, so the retry shows as a rise
        // over this count rather than as any request at all.
        long asked = StandIn.requests().stream().filter(r -> r.contains("/orglibapi/shelf/getshelf") && r.contains("typeid=3")).count();
        // The reload page itself takes the click that retries.
        literature.binding.animator.getChildAt(2).performClick();
        waitFor(() -> StandIn.requests().stream().filter(r -> r.contains("/orglibapi/shelf/getshelf") && r.contains("typeid=3")).count() > asked);
    }

    @Test
    public void signedOutRecycleBinKeepsTheReloadPageWhenDeleteIsPressed() {
        RecycleBinActivity bin = start(RecycleBinActivity.class);
        waitFor(() -> bin.getSupportFragmentManager().getFragments().size() > 0);
        PrimaryTabFragment recycled = (PrimaryTabFragment) bin.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> recycled.binding.animator.getDisplayedChild() == 2);
        bin.findViewById(R.id.recycle_manager_delete).performClick();
        idle();
        // The delete button must not move the bin off the reload page while signed out.
        assertEquals(2, recycled.binding.animator.getDisplayedChild());
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry a custom view with a toast_text TextView; with no toast, no view
        // or no such TextView, the text falls back to what Robolectric recorded for the latest
        // toast.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    static void wifi(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both branches report a connected network; only the type differs, Wi-Fi for true and
        // mobile for false.
        shadowOf(manager).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Home's bookshelf tab, its menu, the Wi-Fi transfer entry: the intent that it starts. */
    static Intent openWifiTransfer() {
        HomeActivity home = start(HomeActivity.class);
        // Child 4 of Home's navigator is the bookshelf tab.
        home.navigator.getChildAt(4).performClick();
        idle();
        home.findViewById(R.id.bookshelf_menu_view).performClick();
        idle();
        home.findViewById(R.id.bookshelf_left_menu_wifi).performClick();
        // Advances the main looper's clock by 300 ms, so work posted with a delay up to that long
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WifiTransferActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void wifiTransferAcceptsAFileOverItsWebPage() throws Exception {
        signIn();
        wifi(true);
        // The transfer folder lies under external files, so storage must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connection);
        // Built through a controller so the finally block can take the screen through pause, stop
        // and destroy.
        ActivityController<WifiTransferActivity> controller = Robolectric.buildActivity(WifiTransferActivity.class, openWifiTransfer()).setup();
        WifiTransferActivity screen = controller.get();
        try {
            // Child 0 of the flipper is the connected page; child 1, the no-Wi-Fi page, is checked
            // in the next test.
            assertEquals(0, screen.binding.flipper.getDisplayedChild());
            String address = screen.binding.subtitleView.getText().toString();
            assertEquals("http://127.0.0.1:9999", address);

            // a browser opens the address the screen shows: the page with the upload form
            HttpURLConnection page = (HttpURLConnection) new URL(address + "/").openConnection();
            assertEquals(200, page.getResponseCode());
            try (InputStream in = page.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<form method=\"post\" action=\"/\" enctype=\"multipart/form-data\">"));
            }

            // a browser posts a file from the page's form: it is kept in the transfer folder, taken
            // into the bookshelf, and the page answers with the way back to the form
            String boundary = "----b0undary";
            HttpURLConnection post = (HttpURLConnection) new URL(address + "/").openConnection();
            // Redirects are not followed, so the 301 itself and its Location header can be read.
            post.setInstanceFollowRedirects(false);
            post.setDoOutput(true);
            post.setRequestMethod("POST");
            post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = post.getOutputStream()) {
                // One multipart part named file with filename retrieval.pdf and a small PDF body,
                // closed by the boundary followed by two dashes.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"retrieval.pdf\"\r\n"
                        + "Content-Type: application/pdf\r\n\r\n%PDF-1.4 test\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(301, post.getResponseCode());
            assertEquals("/", post.getHeaderField("Location"));
            // The file is stored under the filename sent in the part.
            File kept = new File(screen.getExternalFilesDir("WifiTransfer"), "retrieval.pdf");
            assertTrue(kept.isFile());
            // The import finishes after the answer is sent, so the test waits for the toast naming
            // the file.
            waitFor(() -> "retrieval.pdf 导入成功".equals(lastToast()));
        } finally {
            // Runs even when an assert fails, so the screen never outlives the test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withoutWifiTheScreenSendsToTheSettings() {
        wifi(false);
        WifiTransferActivity screen = start(WifiTransferActivity.class, openWifiTransfer());
        // Without Wi-Fi the flipper shows child 1.
        assertEquals(1, screen.binding.flipper.getDisplayedChild());
        screen.findViewById(R.id.wifi_transfer_setting).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }


    /**
     * The article's PDF, paid and downloaded while the stand-in holds the file (holdFiles): the
     * transfer has the first half and waits for the rest. Its bytes so far and in all.
     */
    static long[] runningDownload() {
        // Opens the article found by this search word and title.
        JouNodeActivity node = (JouNodeActivity) ArticleJobsTest.openArticle("深度学习", "深度学习在图像识别中的应用研究");
        // Child 1 of the animator holds the loaded article with its download views.
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        ArticleJobsTest.tap(node.downView.pdfExecView);
        // The PDF button shows the pay dialog for an article not yet paid.
        waitFor(() -> node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2") != null);
        PayArticleDialog2 pay = (PayArticleDialog2) node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2");
        // Marking the dialog's order paid on PayEndpoints lets the download button go on to the
        // file request.
        PayEndpoints.markPaid(pay.orderResult.getTransactionCode());
        ArticleJobsTest.tap(pay.getDialog().findViewById(R.id.cube_pay_article_main_down));
        // Waits until the file request reached the server, which holds the response after half its
        // bytes.
        waitFor(() -> StandIn.requests().toString().contains("/m010/api/download/file.html"));
        settle();
        // Runs the download service that writes progress into the Downloads provider.
        ArticleJobsTest.runServices();
        long[] bytes = new long[2];
        waitFor(() -> {
            // Looks for this article's PDF row with status 192.
            try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(Downloads.CONTENT_URI, null,
                    "code=? AND format=? AND status=?", new String[]{"SEAR2024001", "pdf", "192"}, null)) {
                if (!row.moveToFirst()) return false;
                bytes[0] = row.getLong(row.getColumnIndexOrThrow("current_bytes"));
                bytes[1] = row.getLong(row.getColumnIndexOrThrow("total_bytes"));
                // The row counts only once some bytes have arrived; the array carries both values
                // out of the lambda.
                return bytes[0] > 0;
            }
        });
        // The article screen is closed; the download's row stays in the provider.
        node.finish();
        return bytes;
    }

    /**
     * A download that runs (the stand-in holds the file after half its bytes) is listed by the
     * download manager, opened from the bookshelf menu, with its name, sizes and progress. The
     * row's one control, its pause view, removes the download (the code deletes its record): the
     * manager then shows its empty page.
     */
    @Test
    public void downloadManagerListsTheRunningDownloadAndItsPauseViewRemovesIt() {
        signIn();
        // Held files stop the server after half a file; the finally block releases them so later
        // tests receive whole files.
        ArticleEndpoints.holdFiles();
        try {
            long[] bytes = runningDownload();

            HomeActivity home = start(HomeActivity.class);
            home.navigator.getChildAt(4).performClick();
            idle();
            home.findViewById(R.id.bookshelf_menu_view).performClick();
            idle();
            home.findViewById(R.id.bookshelf_left_menu_progress).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            DownConsoleActivity downloads = (DownConsoleActivity) startNext(home);
            // One row in the list, and child 1 of mAnim, the list page, is shown.
            assertEquals(1, downloads.mMonitor.getAdapter().getItemCount());
            assertEquals(1, downloads.mAnim.getDisplayedChild());
            DownConsoleAdapter.DownItemViewHolder item = (DownConsoleAdapter.DownItemViewHolder) downloads.mMonitor.findViewHolderForAdapterPosition(0);
            assertEquals("深度学习在图像识别中的应用研究", item.nameView.getText().toString());
            // Both sizes come from Formatter with spaces removed and are joined by " / ", matching
            // how the row writes them.
            assertEquals(Formatter.formatFileSize(downloads, bytes[0]).replace(" ", "") + " / "
                    + Formatter.formatFileSize(downloads, bytes[1]).replace(" ", ""), item.sizeView.getText().toString());
            // Progress is the whole percent of bytes so far: for example 5000 of 10000 bytes gives
            // 5000 * 100 / 10000 = 50. Multiplying before dividing keeps the percent from dropping
            // to 0.
            assertEquals(bytes[0] * 100 / bytes[1], item.progressBar.getProgress());
            // Strictly between 0 and 100, so the transfer is really midway.
            assertTrue(item.progressBar.getProgress() > 0 && item.progressBar.getProgress() < 100);

            // its pause view: the record is deleted, the list follows
            item.itemView.findViewById(R.id.item_down_console_pause).performClick();
            // Once the record is gone, the list empties and child 0 of mAnim, the empty page,
            // shows.
            waitFor(() -> downloads.mMonitor.getAdapter().getItemCount() == 0 && downloads.mAnim.getDisplayedChild() == 0);
            // Queried by the user reader01 and the article's code and format; no rows left means
            // the record was deleted.
            try (Cursor rows = DownloadUtils.queryByCodeAndFormat("reader01", "SEAR2024001", "pdf")) {
                assertEquals(0, rows.getCount());
            }
        } finally {
            ArticleEndpoints.releaseFiles();
            PayEndpoints.forgetOrders();
        }
    }

    /**
     * The import screen's folder list opens a folder whose name has a dot and shows the file in it
     * that has no extension, by its name.
     */
    @Test
    public void folderListShowsAFileWithoutExtensionInAFolderWithADot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder's name has a dot, as if it had an extension.
        File folder = new File(Environment.getExternalStorageDirectory(), "papers.2024");
        File file = new File(folder, "README");
        folder.mkdirs();
        Files.write(file.toPath(), "notes\n".getBytes(StandardCharsets.UTF_8));
        try {
            // The permission and legacy storage let the screen list external storage directly.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ShadowEnvironment.setIsExternalStorageLegacy(true);
            LocalImportFileActivity screen = start(LocalImportFileActivity.class);
            // The list holds File objects, so indexOf matches by path through File.equals.
            int position = screen.fileListAdapter.files.indexOf(folder);
            assertTrue(String.valueOf(screen.fileListAdapter.files), position >= 0);
            // The click passes a null view; only the position is used to find the folder.
            screen.binding.mListRight.performItemClick(null, position, position);
            idle();
            assertEquals(folder, screen.fileListAdapter.currentDir);
            assertTrue(texts(screen).toString(), texts(screen).contains("README"));
        } finally {
            // The file is deleted before its folder, since File.delete fails on a folder that is
            // not empty.
            file.delete();
            folder.delete();
        }
    }

    /**
     * With storage allowed, the bookshelf menu's import entry opens the local import screen; its
     * fast import finds a PDF in external storage, it is picked and imported, and Home's bookshelf
     * tab lists it.
     */
    @Test
    public void localFileImportsIntoTheBookshelf() throws Exception {
        signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pdf = new File(Environment.getExternalStorageDirectory(), "localimport.pdf");
        // Makes sure the storage root exists before the file is written.
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4 local import\n".getBytes(StandardCharsets.UTF_8));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // legacy storage, as Android 10 grants it to the manifest that asks (the host grants none)
            ShadowEnvironment.setIsExternalStorageLegacy(true);

            HomeActivity home = start(HomeActivity.class);
            home.navigator.getChildAt(4).performClick();
            idle();
            home.findViewById(R.id.bookshelf_menu_view).performClick();
            idle();
            assertTrue(texts(home).toString(), texts(home).contains("导入"));
            home.findViewById(R.id.bookshelf_left_menu_import).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            LocalImportFileActivity screen = (LocalImportFileActivity) startNext(home);
            // Child 0 of the content switcher is the folder list; child 1 is the fast-import list.
            assertEquals(0, screen.binding.mContentSwitcher.getDisplayedChild());
            assertTrue(screen.fileListAdapter.files.contains(pdf));

            // fast import: the scan lists the file; pick it and import
            screen.findViewById(R.id.fast_import).performClick();
            assertEquals(1, screen.binding.mContentSwitcher.getDisplayedChild());
            // The scan runs after the click; child 1 of mAnimatorList shows its results once it
            // ends.
            waitFor(() -> screen.binding.mAnimatorList.getDisplayedChild() == 1);
            int position = screen.fastImportFiles.indexOf(pdf);
            assertTrue(String.valueOf(screen.fastImportFiles), position >= 0);
            screen.binding.mListLeft.performItemClick(null, position, position);
            // The subtitle counts the files picked: one after this click.
            assertEquals("导入(1)", screen.binding.mSubtitle.getText().toString());
            screen.findViewById(R.id.fast_import_btn).performClick();
            // The import ends with the toast; the check below reads the screen's list of imported
            // files.
            waitFor(() -> "导入成功".equals(lastToast()));
            assertTrue(screen.importedFiles.contains(pdf));
            screen.finish();

            // Home's bookshelf tab lists it
            HomeActivity again = start(HomeActivity.class);
            again.navigator.getChildAt(4).performClick();
            idle();
            // The bookshelf tab's fragment is found by the tag its tab adapter gives position 4.
            BooksFragment books = (BooksFragment) again.getSupportFragmentManager().findFragmentByTag(again.switcher.tabAdapter.getFragmentTag(4));
            // The tab creates its list fragment and adapter after start, so both are waited for.
            waitFor(() -> books.bookListFragment != null && books.bookListFragment.adapter != null);
            BooksContentFragment list = books.bookListFragment;
            // The list mixes item types; only BCA0100 items carry a path, which is compared with
            // the file's absolute path.
            waitFor(() -> {
                for (Object item : list.adapter.items) {
                    if (item instanceof BCA0100 && pdf.getAbsolutePath().equals(((BCA0100) item).getPath())) return true;
                }
                return false;
            });
        } finally {
            // the scan of a later test's screen would find it too
            pdf.delete();
        }
    }

    /**
     * The bookshelf tab shows the downloaded file in its list, with no empty notice beside it; the
     * left menu's search: a word of the title finds it, a tap opens it.
     */
    @Test
    public void bookshelfShowsADownloadedFileAndItsSearchFindsAndOpensIt() {
        signIn();
        HomeActivity[] home = new HomeActivity[1];
        try {
            // downloadAndOpen puts Home into home[0] and returns the reader, which is finished so
            // Home is in front again; orders are dropped even if the download fails.
            ArticleJobsTest.downloadAndOpen(down -> down.pdfExecView, "SEAR2024001.pdf", home).finish();
        } finally {
            PayEndpoints.forgetOrders();
        }
        idle();
        List<String> shelf = texts(home[0]);
        assertTrue(shelf.toString(), shelf.stream().anyMatch(t -> t.contains("深度学习在图像识别中的应用研究")));
        // No text may start with the empty notice while the file is listed.
        assertTrue(shelf.toString(), shelf.stream().noneMatch(t -> t.startsWith("空空如也")));
        home[0].findViewById(R.id.bookshelf_menu_view).performClick();
        idle();
        home[0].findViewById(R.id.bookshelf_left_menu_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        BookShelfSearchActivity search = (BookShelfSearchActivity) startNext(home[0]);
        // Typing the title word alone filters the list; no search button is pressed.
        search.binding.mInput.setText("图像识别");
        idle();
        assertTrue(texts(search).toString(), texts(search).contains("深度学习在图像识别中的应用研究"));
        search.binding.mList.performItemClick(search.binding.mList.getChildAt(0), 0, 0);
        // The row's click opens the reader after a delay, so the clock is moved on and pending
        // work settled before reading the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        assertTrue(startNext(search) instanceof com.drarorel.android.cajreader.PageRender);
    }

    /** In edit mode, a folder of two books, one picked before it opens: picking the other picks all of it, so its button offers to clear. */
    @Test
    public void pickingTheRestOfAFolderOffersToClearIt() {
        signIn();
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        // Two rows, links 9001 and 9002, in the folder 两本 and owned by the signed-in user, so the
        // dialog lists both.
        for (long link = 9001; link <= 9002; link++) {
            app.storage.DatabaseHelper.Holder.INSTANCE.getWritableDatabase().execSQL(
                    "INSERT INTO store(username,link,code,name,path,format,nature,category,folder,action_time) VALUES (?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{UserPrefs.getLoginName(), link, "F" + link, "书" + link, "/sdcard/F" + link + ".pdf", "pdf", 1, 1003, "两本", link});
        }
        try {
            // Static state read by the folder dialog; the finally block sets it back to 0.
            HomeActivity.displayMode = 1;
            // A fresh static map, so picks from other tests are not counted; 9001 is picked before
            // the dialog opens.
            BooksContentFragment.selectedBooks = new android.util.ArrayMap<>();
            BCA0100 first = new BCA0100();
            first.setLink(9001);
            BooksContentFragment.selectedBooks.put(9001L, first);
            com.drarorel.reader.bean.BCA.BCA0200 folder = new com.drarorel.reader.bean.BCA.BCA0200();
            folder.setName("两本");
            app.folder.FolderContentDialog box = new app.folder.FolderContentDialog();
            // The dialog loads the rows whose folder column equals this name.
            box.folder = folder;
            box.show(shelf.getSupportFragmentManager());
            idle();
            assertEquals(2, box.adapter.items.size());
            // A copy is iterated, so the loop holds even if the click changes the adapter's list.
            for (Object item : new java.util.ArrayList<>(box.adapter.items)) {
                if (((BCA0100) item).getLink() == 9002) box.onItemClick((BCA0100) item);
            }
            idle();
            // Both books are picked now: 9001 from before and 9002 from the click.
            assertEquals(2, BooksContentFragment.selectedBooks.size());
            assertEquals("取消全选", box.selectAllView.getText().toString());
        } finally {
            HomeActivity.displayMode = 0;
            // Removes the inserted rows by their folder name.
            app.storage.DatabaseHelper.Holder.INSTANCE.getWritableDatabase()
                    .execSQL("DELETE FROM store WHERE folder=?", new Object[]{"两本"});
        }
    }

    /** The bookshelf's folder sheet, open when Home is recreated (a rotation), comes back with its folders, and a pick still works. */
    @Test
    public void folderSheetComesBackWithItsFoldersWhenHomeIsRecreated() {
        signIn();
        // Built through a controller so Home can be recreated in place.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        controller.get().navigator.getChildAt(4).performClick();
        idle();
        // This button opens the folder sheet as a child fragment of the bookshelf tab.
        controller.get().findViewById(R.id.bookshelf_load_sort).performClick();
        idle();
        // recreate destroys Home and builds a new one as a rotation does; settle lets the restored
        // fragments and dialog come up.
        controller.recreate();
        settle();
        HomeActivity home = controller.get();
        // Taken from the new Home: fragments from before the recreation are gone.
        BooksFragment books = (BooksFragment) home.getSupportFragmentManager().findFragmentByTag(home.switcher.tabAdapter.getFragmentTag(4));
        FolderDialogFragment sheet = (FolderDialogFragment) books.getChildFragmentManager().findFragmentByTag("BookShelfFolderBox");
        ListView list = sheet.getDialog().findViewById(R.id.lv_dialog_bookshelf_group);
        // One list row per entry in categoryCounts, so the folders came back with the sheet.
        assertEquals(books.categoryCounts.size(), list.getAdapter().getCount());
        try {
            // the second folder, 文献: its record is saved and the sheet closes
            list.performItemClick(null, 1, 1);
            idle();
            // The pick is saved under the login name in BookLoadRecord; -1 is the default when
            // nothing was saved.
            assertEquals(-3, home.getSharedPreferences("BookLoadRecord", Context.MODE_PRIVATE).getInt(UserPrefs.getLoginName(), -1));
            assertTrue(books.getChildFragmentManager().findFragmentByTag("BookShelfFolderBox") == null);
        } finally {
            // Clears the saved record so later tests start without one.
            home.getSharedPreferences("BookLoadRecord", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    /** Two shelf requests sent before the first answers (a double tap): each closes its own loading dialog. */
    @Test
    public void twoShelfRequestsAtOnceCloseBothLoadingDialogs() {
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        // A one-element array, so the anonymous callback can count into it.
        int[] answered = {0};
        // Any of the three outcomes counts as an answer.
        ShelfOperation.ShelfCallback callback = new ShelfOperation.ShelfCallback() {
            @Override
            public void onSuccess() {
                answered[0]++;
            }

            @Override
            public void onError(String mes) {
                answered[0]++;
            }

            @Override
            public void onDuplicate() {
                answered[0]++;
            }
        };
        // The same request is sent twice without waiting, each showing its own loading dialog.
        ShelfOperation.manageShelf(shelf, shelf.getSupportFragmentManager(), "", "1", "", "1", callback);
        ShelfOperation.manageShelf(shelf, shelf.getSupportFragmentManager(), "", "1", "", "1", callback);
        // Both requests must answer before the dialogs are checked.
        waitFor(() -> answered[0] == 2);
        idle();
        // No LoadingDialog2 may remain once both have answered.
        assertTrue(shelf.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog2));
    }
}
