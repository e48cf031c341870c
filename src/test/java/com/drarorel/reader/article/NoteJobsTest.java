package com.drarorel.reader.article;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.reader.main.MyNotesActivity;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

import java.util.List;

import app.notes.ui.NoteListFragment;

/**
 * My Notes on the stand-in: the books with notes, and a book's notes.
 */
public class NoteJobsTest extends AppTest {

    /** Home's bookshelf tab, its account icon, the account's Notes row. */
    static MyNotesActivity openMyNotes() {
        HomeActivity home = start(HomeActivity.class);
        home.navigator.getChildAt(4).performClick();
        idle();
        home.findViewById(R.id.bookshelf_account).performClick();
        idle();
        Activity account = startNext(home);
        account.findViewById(R.id.account_activity_note).performClick();
        idle();
        return (MyNotesActivity) startNext(account);
    }

    @Test
    public void myNotesListsTheBooksAndABooksNotes() {
        ArticleJobsTest.signIn();
        MyNotesActivity notes = openMyNotes();
        NoteListFragment all = null;
        for (Fragment f : notes.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoteListFragment) all = (NoteListFragment) f;
        }
        NoteListFragment list = all;
        waitFor(() -> list.adapter.items.size() == 2);
        List<String> texts = texts(notes);
        assertTrue(texts.toString(), texts.contains("深度学习在图像识别中的应用研究"));
        assertTrue(texts.toString(), texts.contains("共2条笔记"));

        list.binding.monitorView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        NoteDetailListActivity detail = (NoteDetailListActivity) startNext(notes);
        waitFor(() -> detail.allNotes.size() == 2);
        settle();
        System.out.println("DRV " + detail.adapter.getItemCount() + " " + detail.binding.monitorView.getChildCount() + " " + detail.binding.monitorView.getHeight() + " " + detail.binding.viewAnimator.getHeight() + " " + detail.binding.viewAnimator.getDisplayedChild() + " " + detail.binding.getRoot().getHeight() + " " + ((android.view.ViewGroup) detail.binding.getRoot()).getChildAt(0).getHeight());
        System.out.println("DTEXTS " + texts(detail));
        android.view.ViewGroup ll = (android.view.ViewGroup) ((android.view.ViewGroup) detail.binding.getRoot()).getChildAt(0);
        for (int i = 0; i < ll.getChildCount(); i++) System.out.println("  LL " + ll.getChildAt(i) + " " + ll.getChildAt(i).getHeight() + " " + ll.getChildAt(i).getMeasuredHeight());
        for (int i = 0; i < detail.binding.viewAnimator.getChildCount(); i++) System.out.println("  VA " + detail.binding.viewAnimator.getChildAt(i) + " " + detail.binding.viewAnimator.getChildAt(i).getHeight());

        waitFor(() -> texts(detail).contains("可作为综述的开头"));
        assertTrue(texts(detail).toString(), texts(detail).contains("第二章 方法"));
    }
}
