/*
 * Drives My Notes from Home's bookshelf tab through the account screen, then a book's note list,
 * sharing, exporting, searching and a note's detail page. Every path after openMyNotes needs a
 * signed-in account, so tests call signIn first. The fixture account has two books with notes and
 * the first book has two notes; the helpers wait for those counts before touching rows. Some tests
 * change shared static state (ReaderActivity.book, stored orders, the store table) and undo it in
 * finally blocks so later tests start clean.
 */
package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.drarorel.reader.core.reader.main.MyNotesSearchActivity;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.reader.ReaderActivity;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import app.notes.ui.NoteListFragment;
import app.storage.DatabaseHelper;
import server.Accounts;
import server.PayEndpoints;

/**
 * My Notes on the stand-in: the books with notes, and a book's notes.
 */
public class NoteJobsTest extends AppTest {

    /** Home's bookshelf tab, its account icon, the account's Notes row. */
    static MyNotesActivity openMyNotes() {
        HomeActivity home = start(HomeActivity.class);
        // Child 4 of the navigator is the bookshelf tab that holds the account icon.
        home.navigator.getChildAt(4).performClick();
        idle();
        home.findViewById(R.id.bookshelf_account).performClick();
        idle();
        // The account screen is only requested by the click; startNext launches it so its Notes
        // row can be clicked.
        Activity account = startNext(home);
        account.findViewById(R.id.account_activity_note).performClick();
        idle();
        return (MyNotesActivity) startNext(account);
    }

    /** Signed in, My Notes, then the first book's notes once both have loaded. */
    static NoteDetailListActivity openFirstBooksNotes() {
        signIn();
        MyNotesActivity notes = openMyNotes();
        NoteListFragment list = null;
        // If several NoteListFragments are attached, the last one found wins.
        for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteListFragment) list = (NoteListFragment) f;
        }
        // The loop reassigns list, so it is not effectively final and the lambda below can only
        // capture this copy.
        NoteListFragment all = list;
        waitFor(() -> all.adapter.items.size() == 2);
        // Position 0 is the first book; its click requests the detail screen.
        all.binding.monitorView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        NoteDetailListActivity detail = (NoteDetailListActivity) startNext(notes);
        // Two notes are the first book's fixture notes; waiting for them keeps callers from seeing
        // a half-loaded list.
        waitFor(() -> detail.allNotes.size() == 2);
        return detail;
    }

    @Test
    public void myNotesListsTheBooksAndABooksNotes() {
        signIn();
        MyNotesActivity notes = openMyNotes();
        NoteListFragment all = null;
        for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteListFragment) all = (NoteListFragment) f;
        }
        NoteListFragment list = all;
        waitFor(() -> list.adapter.items.size() == 2);
        List<String> texts = texts(notes);
        assertTrue(texts.toString(), texts.contains("深度学习在图像识别中的应用研究"));
        // The row shows the book's note count, two for the first book.
        assertTrue(texts.toString(), texts.contains("共2条笔记"));

        list.binding.monitorView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        NoteDetailListActivity detail = (NoteDetailListActivity) startNext(notes);
        waitFor(() -> detail.allNotes.size() == 2);
        waitFor(() -> texts(detail).contains("可作为综述的开头"));
        // Index 1 is the second note, so notes keep the server's order.
        assertEquals("第二章 方法", detail.allNotes.get(1).getChapter());
    }

    @Test
    public void sharingANoteSendsItsText() {
        NoteDetailListActivity detail = openFirstBooksNotes();
        // Lets pending layout finish so the view holders looked up below exist.
        settle();

        // the first note's share button (row 0 is the book)
        detail.binding.monitorView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ndl_0200_share).performClick();
        // Sharing goes through a chooser; the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins, by newlines, the book title, a one-note count line, the chapter,
        // the note and its quoted passage.
        assertEquals("深度学习在图像识别中的应用研究\n1个笔记\n第一章 引言\n可作为综述的开头\n本文综述了深度学习在图像识别中的方法与应用。",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Export mode picks every note; none picked exports nothing; the one note tapped is exported alone. */
    @Test
    public void exportingTheChosenNoteSharesIt() {
        NoteDetailListActivity detail = openFirstBooksNotes();
        settle();

        // Entering export mode selects every note, so the count starts at two.
        detail.findViewById(R.id.note_detail_export).performClick();
        assertTrue(texts(detail).contains("已选择2条笔记"));
        // Toggling "all" from fully selected clears every choice, so confirming starts no
        // activity.
        detail.findViewById(R.id.note_detail_all).performClick();
        detail.findViewById(R.id.note_detail_confirm).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // the second note's row (row 0 is the book), once the list has been laid out again
        detail.binding.monitorView.scrollToPosition(2);
        // The scroll only takes effect after a layout pass; running the looper for 100 ms lets the
        // holder at position 2 be created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // In export mode a row click selects that note instead of opening it.
        detail.binding.monitorView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(texts(detail).toString(), texts(detail).contains("已选择1条笔记"));
        detail.findViewById(R.id.note_detail_confirm).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The export text differs from a single share: a carriage return comes before the chapter,
        // and the second note's keyword text follows.
        assertEquals("深度学习在图像识别中的应用研究\n1个笔记\n\r第二章 方法\n关键词：深度学习;图像识别;卷积神经网络",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchingMyNotesFindsTheBookAndKeepsTheKeyword() {
        signIn();
        MyNotesActivity notes = openMyNotes();
        notes.findViewById(R.id.search).performClick();
        idle();
        MyNotesSearchActivity search = (MyNotesSearchActivity) startNext(notes);
        search.binding.searchInput.setText("引言");
        // Simulates the keyboard's search action, which starts the search.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("可作为综述的开头"));
        assertTrue(texts(search).toString(), texts(search).contains("深度学习在图像识别中的应用研究"));

        // the next search starts from the history, which holds the keyword
        notes.findViewById(R.id.search).performClick();
        idle();
        // A fresh search screen, whose first view lists past keywords, so the earlier keyword must
        // appear.
        MyNotesSearchActivity again = (MyNotesSearchActivity) startNext(notes);
        assertTrue(texts(again).toString(), texts(again).contains("引言"));
    }

    @Test
    public void aNoteOpensWithItsIdeaAndSource() {
        NoteDetailListActivity detail = openFirstBooksNotes();
        settle();
        // the first note's row (row 0 is the book)
        detail.binding.monitorView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The row click requests the note's detail screen.
        Activity idea = startNext(detail);
        waitFor(() -> texts(idea).contains("可作为综述的开头"));
        List<String> texts = texts(idea);
        assertTrue(texts.toString(), texts.contains("第一章 引言") && texts.contains("深度学习在图像识别中的应用研究"));

        // its share button makes the note's share card
        idea.findViewById(R.id.idea_detail_share).performClick();
        idle();
        // The share button requests the share card screen rather than a chooser.
        Activity card = startNext(idea);
        assertTrue(texts(card).toString(), texts(card).contains("可作为综述的开头"));
    }

    /** The notes server refuses the list with a non-zero code (its sign-in has ended): the failure page shows. */
    @Test
    public void myNotesShowTheFailurePageWhenTheServerRefuses() {
        signIn();
        // Ends the account's session on the notes server, so the list request comes back refused.
        Accounts.signedOut(Accounts.byName("reader01"));
        MyNotesActivity notes = openMyNotes();
        NoteListFragment all = null;
        for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteListFragment) all = (NoteListFragment) f;
        }
        NoteListFragment list = all;
        // Child 2 of the list's animator is the failure page.
        waitFor(() -> list.binding.animator.getDisplayedChild() == 2);
    }

    /** A reader that is recreated, as on rotation, still has the book it reads. */
    @Test
    public void aRecreatedReaderKeepsItsBook() throws Exception {
        signIn();
        ArticleJobsTest.freshDownloads();
        try {
            Activity reader = ArticleJobsTest.downloadAndOpen(down -> down.epubExecView, "SEAR2024001.epub", new HomeActivity[1]);
            // book is static, shared by every ReaderActivity instance; keeping the reference
            // allows an identity check after recreation.
            Book book = ReaderActivity.book;
            assertNotNull(book);
            // Builds a second reader from the same intent, runs it through setup and then
            // recreates it as a configuration change does.
            Robolectric.buildActivity(ReaderActivity.class, reader.getIntent()).setup().recreate();
            idle();
            // Identity, not equality: the recreated reader must not reload the book.
            assertSame(book, ReaderActivity.book);
        } finally {
            // Clears the static book so later tests do not see it.
            ReaderActivity.book = null;
            PayEndpoints.forgetOrders();
            // The leading % matches any stored path ending in this file name, removing the
            // downloaded copy's rows.
            DatabaseHelper.Holder.INSTANCE.getWritableDatabase().delete("store", "path LIKE ?", new String[]{"%SEAR2024001.epub"});
        }
    }

    /** The reader's note search results left while their loading thread still posts a page: nothing is posted, no crash. */
    @Test
    public void noteSearchResultsLeftWhileLoadingPostNothing() {
        HomeActivity home = start(HomeActivity.class);
        Fragment results = org.geometerplus.android.fbreader.bookmarks.BookmarkFragment.newInstance("图像");
        // commitNow runs the add and the removal at once, so the fragment is already detached
        // before anything is posted.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();
        home.getSupportFragmentManager().beginTransaction().remove(results).commitNow();
        boolean[] posted = {false};
        ((org.geometerplus.android.fbreader.bookmarks.BookmarkFragment) results).runOnUiThread(() -> posted[0] = true);
        // Runs every queued main-thread task, so a posted action would have run before the
        // assertion.
        idle();
        assertTrue(!posted[0]);
    }
}
