package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.bookshelf.main.MyBookshelfActivity;
import com.drarorel.reader.core.bookshelf.main.RecycleBinActivity;
import com.drarorel.reader.core.tramp.WifiTransferActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.data.BooksHolder;
import app.data.PrimaryTabFragment;
import app.session.UserPrefs;
import server.Accounts;
import server.StandIn;

/**
 * The bookshelf jobs on the stand-in: the organisation bookshelf and its recycle bin, and Wi-Fi
 * transfer accepting a file over its local web page.
 */
public class ShelfJobsTest extends AppTest {

    static void signIn() {
        Accounts.signedIn(Accounts.byName("reader01"));
        ACT0100 account = new ACT0100();
        account.setUserName("reader01");
        account.setOpenId("OID100001reader01");
        account.setLoginUID("U100001");
        UserPrefs.saveLogin(account);
    }

    @Test
    public void bookRemovedFromTheShelfGoesToTheRecycleBinAndComesBack() {
        signIn();
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        waitFor(() -> shelf.getSupportFragmentManager().getFragments().size() > 0);
        BooksHolder books = (BooksHolder) shelf.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> books.adapter.items.size() == 2);
        assertTrue(texts(shelf).contains("信息检索导论"));

        // manage, pick the first book, take it off the shelf
        shelf.findViewById(R.id.bookshelf_manager).performClick();
        idle();
        assertEquals(View.VISIBLE, books.getView().findViewById(R.id.mRemove).getVisibility());
        books.adapter.items.get(0).setSelect(true);
        books.getView().findViewById(R.id.mRemove).performClick();
        waitFor(() -> books.adapter.items.size() == 1);

        // the recycle bin holds it now, next to the book that was there
        shelf.findViewById(R.id.mRecycleBin).performClick();
        RecycleBinActivity bin = (RecycleBinActivity) startNext(shelf);
        waitFor(() -> bin.getSupportFragmentManager().getFragments().size() > 0);
        PrimaryTabFragment recycled = (PrimaryTabFragment) bin.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> recycled.adapter.items.size() == 2);

        // restore it
        bin.findViewById(R.id.recycle_manager_delete).performClick();
        idle();
        recycled.adapter.items.get(0).setSelect(true);
        recycled.binding.deleteLayout.actionOne.performClick();
        waitFor(() -> recycled.adapter.items.size() == 1);
        assertTrue(StandIn.requests().toString().contains("/orglibapi/shelf/manageshelf"));
    }

    @Test
    public void signedOutShelfShowsTheReloadPage() {
        MyBookshelfActivity shelf = start(MyBookshelfActivity.class);
        waitFor(() -> shelf.getSupportFragmentManager().getFragments().size() > 0);
        BooksHolder books = (BooksHolder) shelf.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> books.binding.viewAnimator.getDisplayedChild() == 2);
    }

    static void wifi(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.<Context>getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void wifiTransferAcceptsAFileOverItsWebPage() throws Exception {
        signIn();
        wifi(true);
        WifiTransferActivity screen = start(WifiTransferActivity.class);
        assertEquals(0, screen.binding.flipper.getDisplayedChild());
        assertTrue(screen.binding.subtitleView.getText().toString().endsWith(":9999"));

        // the page offers the upload form
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:9999/").openConnection();
        String html = new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("multipart/form-data"));

        // a browser posts a file: it is kept in the transfer folder and the page answers with the
        // way back to the form
        String boundary = "----b0undary";
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:9999/").openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"检索导论.pdf\"\r\n"
                    + "Content-Type: application/pdf\r\n\r\n%PDF-1.4 test\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        assertEquals("/", post.getHeaderField("Location"));
        File kept = new File(screen.getExternalFilesDir("WifiTransfer"), "检索导论.pdf");
        assertTrue(kept.isFile());
        screen.onPause();
    }

    @Test
    public void withoutWifiTheScreenSendsToTheSettings() {
        wifi(false);
        WifiTransferActivity screen = start(WifiTransferActivity.class);
        assertEquals(1, screen.binding.flipper.getDisplayedChild());
        screen.findViewById(R.id.wifi_transfer_setting).performClick();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
