package com.drarorel.reader.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.testing.AppTest;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandIn;

/**
 * What the search tests share: the search screen as the home screen's search button opens it, and
 * the journal issue screen from which the journal search and the scholar charts start.
 */
public abstract class SearchTest extends AppTest {

    /** Home's search button opens the search screen; its first page is the general search box. */
    static CutoverSearchActivity openSearch() {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.home_search));
        Activity next = startNext(home);
        assertTrue(next instanceof CutoverSearchActivity);
        return (CutoverSearchActivity) next;
    }

    /** Types the word into the general search box and searches from the keyboard. */
    static GeneralResultActivity searchFor(String word) {
        CutoverSearchActivity search = openSearch();
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        box.mTexBoxView.setText(word);
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GeneralResultActivity result = (GeneralResultActivity) startNext(search);
        waitFor(() -> result.mSubsView.getText().length() > 0);
        return result;
    }

    /** An issue of 计算机学报（示例）, as the journal's home screen opens it from its issue grid. */
    static JournalDetailActivity openIssue() {
        Intent intent = new Intent();
        intent.putExtra("JCU0100", new JCU0100("JSJX", "计算机学报（示例）", "2024", "03"));
        JournalDetailActivity issue = start(JournalDetailActivity.class, intent);
        waitFor(() -> issue.findViewById(R.id.fragment_journal_catalog_search) != null);
        // its search button reads the journal that the catalogue loads in the background
        waitFor(() -> {
            app.journal.catalog.JournalCatalogFragment catalog = fragment(issue, app.journal.catalog.JournalCatalogFragment.class);
            return catalog != null && catalog.journalData != null && catalog.journalData.getJournalBean() != null;
        });
        return issue;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The text of the last toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A tap as the user makes it; the looper runs after it (ButterKnife takes one tap at a time). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Lets animations run to their end. */
    static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Lets a drawer slide to its end: a drawer moves a step each time its screen is drawn, as the
     * display draws it frame by frame.
     */
    static void slide(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        idle();
    }

    static boolean received(String part) {
        for (String request : StandIn.requests()) {
            if (request.contains(part)) return true;
        }
        return false;
    }

    static int count(String part) {
        int n = 0;
        for (String request : StandIn.requests()) {
            if (request.contains(part)) n++;
        }
        return n;
    }
}
