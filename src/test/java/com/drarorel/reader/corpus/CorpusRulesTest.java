/*
 * Tests of corpus rules, driven through Robolectric screens. Each test starts the program with
 * fromStart or builds an activity directly, then taps views with open. It waits for the StandIn
 * server to receive requests before asserting which activity came next or which texts show. The
 * sign-in test taps the same button before and after signIn, so that order is what it checks.
 */
package com.drarorel.reader.corpus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorMoreActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.launcher.ActivityLauncher;
import server.StandIn;

/**
 * The rules the corpus jobs rest on: an author's more page asks for a sign-in first; a search
 * that finds nothing shows no corpus.
 */
public class CorpusRulesTest extends CorpusScreens {

    @Test
    public void anAuthorsMorePageNeedsASignIn() {
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchCorpusAuthorDetail(home, "U01");
        Activity author = startNext(home);
        // The author page must have loaded its U01 collection before the more button is tapped.
        waitFor(() -> received("/m013/z/usercenter/getcollectioninfopage/U01"));
        settle();
        Activity next = open(author, author.findViewById(R.id.corpus_author_more));
        // The message names whatever opened instead if the sign-in screen did not.
        assertTrue(String.valueOf(next), next instanceof LoginActivity);

        signIn();
        // The author screen stays open, so after signIn its same button now reaches the more page.
        assertTrue(open(author, author.findViewById(R.id.corpus_author_more)) instanceof CorpusAuthorMoreActivity);
    }

    @Test
    public void aSearchThatFindsNothingListsNoCorpus() {
        Activity detail = bannerCorpus(fromStart(0));
        Activity search = open(detail, detail.findViewById(R.id.corpus_detail_search));
        waitFor(() -> texts(search).contains("宋代城市生活"));
        EditText box = search.findViewById(R.id.corpus_search_keyword);
        // StandIn.reset() comes before the new search, so the wait below matches only this
        // keyword's request.
        StandIn.reset();
        box.setText("没有这个词");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> received("/m013/api/search/corpus"));
        settle();
        assertFalse(texts(search).toString(), texts(search).contains("宋代城市生活"));
        // Neither the earlier title nor its result count may survive an empty search.
        assertFalse(texts(search).contains("共找到2本文集"));
    }

    @Test
    public void aSortPickedJustBeforeLeavingTheHotAuthorsIsShownWithoutACrash() {
        ActivityController<CorpusHotAuthorActivity> controller = Robolectric.buildActivity(CorpusHotAuthorActivity.class).setup();
        controller.get().onSortSelected(new COR0008(2, "历史"));
        // The screen is left before the drawer's half second has passed.
        controller.pause().stop();
        // Running the main looper a full second passes the half-second delay after stop, so the
        // sort's fragment lands on a stopped screen; its TAG must still be 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.corpus_hot_author_sub_holder).getArguments().getInt("TAG"));
        controller.destroy();
    }
}
