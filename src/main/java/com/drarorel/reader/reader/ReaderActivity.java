/*
 * Connects the reader base class to the app's services by overriding ReaderProxy callbacks.
 * Highlights, underlines and notes go to NoteUploader, deletions are posted as JSON, copied text
 * goes to the clipboard, notes are shared as text, and source links open detail screens. onCreate
 * starts the share-info load that fills data. router, noteShare and showMoreMenu read data, and
 * the More dialog's listener can write it back. Most callbacks and the upload helpers read the
 * static book.
 */
package com.drarorel.reader.reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.reader.main.CustomReaderFontActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;
import com.lanvarix.reader.ReaderPrinter;

import app.launcher.ActivityLauncher;
import log.Logger2;
import reader.ui.LogCallback;
import reader.ui.NoteUploader;
import app.session.UserPrefs;
import app.share.ShareUtils;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.geometerplus.android.fbreader.ReaderProxy;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.Copy;
import org.geometerplus.fbreader.book.Note;
import org.geometerplus.fbreader.fbreader.MenuMainView;

/**
 * The book is static and must be set before this activity starts; onDestroy clears it when this
 * reader closes for good and no newer reader has set another. data arrives asynchronously and
 * stays null until the share-info load succeeds.
 */
public class ReaderActivity extends ReaderProxy {
    public Data data;
    /**
     * Shared by all instances.
     */
    public static Book book;
    // The book this instance was opened with
    private final Book openedBook = book;

    @Override
    public void makeMark(int color) {
        super.makeMark(color);
    }

    /**
     * The base handling runs first. The clipboard copy and success toast happen only when the
     * clipboard service is available.
     */
    @Override
    public void copyText(Copy copy) {
        super.copyText(copy);
        ClipboardManager cm = (ClipboardManager) this.getApplication().getSystemService(CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, copy.getText()));
            com.lanvarix.utils.library.ToastUtils.showSuccessToast(this, "文字复制成功");
        }
    }

    /**
     * The mark is removed through the base class first. The server is told only when the device is
     * online and a login name is set, so offline or logged-out deletions stay local. LinkedHashMap
     * keeps the JSON keys in insertion order, and the response goes to LogCallback.
     */
    @Override
    public void deleteBookmark(Bookmark mark) {
        super.deleteBookmark(mark);
        if (AppUtils.isNetworkConnected(this) && !TextUtils.isEmpty(UserPrefs.getLoginName())) {
            HashMap<String, Object> params = new LinkedHashMap<>();
            params.put("appid", "READ");
            params.put("username", UserPrefs.getLoginName());
            params.put("uuid", mark.Uid);
            params.put("os", "Android");
            AppUtils.postJsonSimple("https://n1.acme.example/note/delete", JSON.toJSONString(params), new LogCallback());
        }
    }

    @Override
    public void search(Bookmark mark) {
        com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "搜索：" + mark.getText());
    }

    @Override
    public void router() {
        // Routes to the source's detail screen by sort code. "ART" also needs data and is matched
        // by substring on its source in this order; the first match wins. Both thesis kinds go to
        // the same screen. With data or its source still null, nothing happens.
        super.router();
        if (book != null && !TextUtils.isEmpty(book.getCode())) {
            String sort = book.getSort();
            if ("ART".equals(sort)) {
                if (data != null && data.getSource() != null) {
                    if (data.getSource().contains("报纸")) {
                        ActivityLauncher.launchNewNode(this, new NDI0100(book.getCode()));
                    } else if (data.getSource().contains("期刊")) {
                        ActivityLauncher.launchJouNode(this, new NDI0100(book.getCode()));
                    } else if (data.getSource().contains("会议")) {
                        ActivityLauncher.launchConNode(this, new NDI0100(book.getCode()));
                    } else if (data.getSource().contains("硕士")) {
                        ActivityLauncher.launchAcaNode(this, new NDI0100(book.getCode()));
                    } else if (data.getSource().contains("博士")) {
                        ActivityLauncher.launchAcaNode(this, new NDI0100(book.getCode()));
                    }
                }
            } else if ("JOU".equals(sort)) {
                // A JOU code is split by position into four characters, four more, then the rest:
                // "ABCD2020X1" gives "ABCD", "2020" and "X1". A code shorter than eight characters
                // makes substring throw.
                String pykm = book.getCode().substring(0, 4);
                String baoh = book.getCode().substring(4, 8);
                String yicm = book.getCode().substring(8);
                ActivityLauncher.launchJournalDetail(this, new JCU0100(pykm, baoh, yicm));
            } else if ("BOK".equals(sort)) {
                ActivityLauncher.launchZalsaNixDetail(this, book.getCode());
            } else if ("COR".equals(sort)) {
                ActivityLauncher.launchCorpusDetail(this, book.getCode());
            }
        }
    }

    /**
     * The share-info load starts after the base setup. Start and error are ignored, so after a
     * failed load data stays null, and both the ART branch of router and noteShare do nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookLoader.loadShareInfo(book, new BookLoader.ShareInfoListener() {
            @Override
            public void onLoadSuccess(Data data) {
                ReaderActivity.this.data = data;
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadError() {
            }

        });
    }

    /**
     * Highlights are stored through the base class before being uploaded with the static book.
     */
    @Override
    public void makeHighlight(Bookmark bookmark) {
        super.makeHighlight(bookmark);
        NoteUploader.uploadNote(this, book, bookmark);
    }

    /**
     * Same order as makeHighlight: base class first, then upload.
     */
    @Override
    public void makeUnderline(Bookmark bookmark) {
        super.makeUnderline(bookmark);
        NoteUploader.uploadNote(this, book, bookmark);
    }

    /**
     * Does not call the base method and opens the idea dialog instead. bookmark and listener are
     * set before show so the dialog's view setup and dismissal see them. Saving and uploading
     * happen in MarkNoteListener when the dialog is dismissed.
     */
    @Override
    public void markNote(Bookmark bookmark) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MarkNoteListener listener = new MarkNoteListener(this);
        ReaderIdeaDialog dialog = new ReaderIdeaDialog().setCancelAble(true);
        dialog.bookmark = bookmark;
        dialog.listener = listener;
        dialog.show(fragmentManager);
    }

    /**
     * Builds one share text from all marks. It starts with the first mark's book title, the author
     * when known, the note count ("2个笔记" for two marks) and a blank line. Each mark then adds its
     * chapter, idea and text, each only when non-empty. An empty list shares nothing.
     */
    @Override
    public void pourNote(List<Bookmark> marks) {
        super.pourNote(marks);
        if (!marks.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(marks.get(0).getBookTitle()).append("\n");
            if (book != null && !TextUtils.isEmpty(book.getAuthor())) {
                builder.append(book.getAuthor()).append("\n");
            }
            builder.append(marks.size()).append("个笔记").append("\n").append("\n");
            for (int i = 0; i < marks.size(); i++) {
                Bookmark bookmark = marks.get(i);
                if (!TextUtils.isEmpty(bookmark.getChapter())) {
                    builder.append(bookmark.getChapter()).append("\n");
                }
                if (!TextUtils.isEmpty(bookmark.getIdea())) {
                    builder.append(bookmark.getIdea()).append("\n");
                }
                if (!TextUtils.isEmpty(bookmark.getText())) {
                    // The text is indented with two full-width spaces and followed by a blank line
                    // that separates one mark from the next.
                    builder.append("　　").append(bookmark.getText()).append("\n").append("\n");
                }
            }

            String shareText = builder.toString();
            if (!AppUtils.isBlank(shareText)) {
                ShareUtils.shareText(this, shareText, "分享到");
            }
        }
    }

    /**
     * data may still be null here, and the dialog gets the current value. If the dialog loads its
     * own through MoreMenuDataListener, MoreListener.onInitData stores the result back on this
     * activity.
     */
    @Override
    public void showMoreMenu(Bookmark bookmark) {
        super.showMoreMenu(bookmark);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ReaderMoreDialog dialog = new ReaderMoreDialog().setCancelAble(true);
        dialog.listener = new MoreListener(this);
        dialog.book = book;
        dialog.data = data;
        dialog.bookmark = bookmark;
        dialog.show(fragmentManager);
    }

    /**
     * Fills a search bean with the keyword under the 主题 condition and the current login name. It
     * starts the search screen with the keyword as WORD, then passes the bean to
     * launchGeneralResult.
     */
    @Override
    public void execWiki(String keyword) {
        final SearchNoteBean bean = new SearchNoteBean();
        bean.setUsername(UserPrefs.getLoginName());
        bean.setKeyword(keyword);
        bean.setConditionCode("主题");
        bean.setConditionName("主题");
        bean.setUnit(0);
        bean.setMode(0);
        Intent intent = new Intent(this, CutoverSearchActivity.class);
        intent.putExtra("WORD", keyword);
        startActivity(intent);
        ActivityLauncher.launchGeneralResult(this, bean);
    }

    /**
     * Sharing a note needs both the book and the loaded share data; before the load succeeds, only
     * the base handling runs.
     */
    @Override
    public void noteShare(Note note) {
        super.noteShare(note);
        if (book != null && data != null) {
            ActivityLauncher.launchNoteShare(this, book, note, data);
        }
    }

    @Override
    public void openImage(String fileName, int fileSize) {
        Intent intent = new Intent(this, ReaderImageActivity.class);
        intent.putExtra("URL", fileName);
        startActivity(intent);
    }

    @Override
    public void openLink(String url) {
        super.openLink(url);
        ReaderPrinter.e(url);
    }

    /**
     * The buy and rack actions are hidden after the base class has set up the top menu.
     */
    @Override
    public void onMenuMainView(MenuMainView view) {
        super.onMenuMainView(view);
        view.findViewById(R.id.reader_top_menu_action_buy).setVisibility(View.GONE);
        view.findViewById(R.id.reader_top_menu_action_rack).setVisibility(View.GONE);
    }

    /**
     * Opens the app's own font screen instead of calling the base method.
     */
    @Override
    public void showMenuFont() {
        Intent intent = new Intent(this, CustomReaderFontActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reader recreated (as on rotation) or replaced by a newer one keeps the book; otherwise
        // from here on, router, pourNote and the note uploads see a null book.
        if (isFinishing() && book == openedBook) {
            book = null;
        }
    }

    /**
     * Static, so it holds the activity only through owner. When the idea dialog closes, it logs
     * the idea, saves the note through the activity and uploads it with the static book.
     */
    private static class MarkNoteListener implements ReaderIdeaDialog.IdeaDialogListener {
        private final ReaderActivity owner;

        private MarkNoteListener(ReaderActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onFinished(Bookmark bookmark) {
            Logger2.log(bookmark.getIdea());
            owner.saveNote(bookmark);
            NoteUploader.uploadNote(owner, book, bookmark);
        }
    }

    /**
     * Forwards the More dialog's actions to the owning activity. onInitData is how share data
     * loaded by the dialog reaches owner.data.
     */
    private static class MoreListener implements ReaderMoreDialog.MoreActionListener {
        private final ReaderActivity owner;

        private MoreListener(ReaderActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onInitData(Data data) {
            owner.data = data;
        }

        @Override
        public void onMarkNote(Bookmark bookmark) {
            owner.markNote(bookmark);
        }

        @Override
        public void onRouterSource() {
            owner.router();
        }

        @Override
        public void onSearch(Bookmark bookmark) {
            owner.search(bookmark);
        }

    }

}
