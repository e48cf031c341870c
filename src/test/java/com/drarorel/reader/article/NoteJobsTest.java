package com.drarorel.reader.article;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

import app.session.UserPrefs;
import server.Accounts;

/**
 * My Notes on the stand-in: a book's notes, and exporting the picked ones.
 */
public class NoteJobsTest extends AppTest {

    static void signIn() {
        Accounts.signedIn(Accounts.byName("reader01"));
        ACT0100 account = new ACT0100();
        account.setUserName("reader01");
        account.setOpenId("OID100001reader01");
        UserPrefs.saveLogin(account);
    }

    @Test
    public void aBooksNotesAreListed() {
        signIn();
        RNC0000 book = new RNC0000();
        book.setCode("ZGTS202301001");
        book.setType(1);
        book.setFilename("数字阅读推广的路径研究");
        NoteDetailListActivity screen = start(NoteDetailListActivity.class,
                new Intent().putExtra("VALUE", book));
        waitFor(() -> screen.allNotes.size() == 2);
        assertTrue(texts(screen).toString(), texts(screen).contains("可作为综述的开头"));
    }
}
