package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static com.drarorel.reader.testing.StartedScreens.signIn;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0100;
import com.drarorel.reader.bean.NOD.NOD0200;
import com.drarorel.reader.bean.NOD.NOD0300;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.STO.STO0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.nodes.view.NodeDownView;
import com.drarorel.reader.core.reader.main.ReadRecordActivity;
import com.drarorel.reader.core.reader.service.DownService;
import com.drarorel.reader.reader.ReaderActivity;
import com.drarorel.android.cajreader.PageRender;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.down.DownloadService;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.testing.AppTest;

import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import app.bookshelf.BooksContentFragment;
import app.database.StoreDb;
import app.download.DownloadUtils;
import pay.dialog.PayArticleDialog2;
import pay.fragments.ArticlePayFragment;
import result.ResultDialog;
import server.PayEndpoints;
import server.StandIn;

public class ArticleJobsTest extends AppTest {

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Home's search button, the word typed and searched, the result row of that article tapped. */
    static Activity openArticle(String word, String title) {
        return openArticle(word, title, new HomeActivity[1]);
    }

    static Activity openArticle(String word, String title, HomeActivity[] started) {
        HomeActivity home = start(HomeActivity.class);
        started[0] = home;
        tap(home.findViewById(R.id.home_search));
        CutoverSearchActivity search = (CutoverSearchActivity) startNext(home);
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        box.mTexBoxView.setText(word);
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GeneralResultActivity result = (GeneralResultActivity) startNext(search);
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        waitFor(() -> list.adapter.items != null && list.adapter.items.size() > 0);
        int row = -1;
        for (int i = 0; i < list.adapter.items.size(); i++) {
            if (title.equals(((ArticleBean) list.adapter.items.get(i)).getName())) row = i;
        }
        assertTrue("no row " + title, row >= 0);
        list.mRecycleView.scrollToPosition(row);
        idle();
        tap(list.mRecycleView.findViewHolderForAdapterPosition(row).itemView);
        return startNext(result);
    }

    /**
     * The download manager is made once per process, on the Application of its time: each test
     * gets one on its own Application (Robolectric makes a new one per test).
     */
    @Before
    public void freshDownloadManager() throws Exception {
        freshDownloads();
    }

    public static void freshDownloads() throws Exception {
        Field instance = DownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DownloadUtils.downloadManager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The stand-in keeps the orders a test paid for the whole run: they are forgotten after each test. */
    @After
    public void forgetOrders() {
        PayEndpoints.forgetOrders();
    }

    /** Runs the services the screens started (the download service), as the system would. */
    public static void runServices() {
        ServiceController<DownloadService> downloads = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DownloadService.class.getName())) {
                if (downloads == null) downloads = Robolectric.buildService(DownloadService.class, intent).create();
                downloads.withIntent(intent).startCommand(0, 1);
            }
            idle();
        }
    }

    @Test
    public void articleDetail() {
        JouNodeActivity node = (JouNodeActivity) openArticle("深度学习", "深度学习在图像识别中的应用研究");
        waitFor(() -> node.items.size() == 3 && node.mAnimator.getDisplayedChild() == 1);
        List<String> texts = texts(node);
        assertTrue(texts.toString(), texts.contains("深度学习在图像识别中的应用研究"));
        assertTrue(texts.toString(), texts.contains("引用：45次"));
        // related articles, books and dictionary entries
        assertTrue(texts.toString(), texts.contains("联邦学习中的隐私保护方法"));
        assertTrue(texts.toString(), texts.contains("深度学习入门（示例）"));
        assertTrue(texts.toString(), texts.contains("深度学习计算机科学大辞典（示例）"));
        assertTrue(texts.toString(), texts.contains("开通期刊VIP，期刊文献全文免费下载"));
        // related articles, books and dictionary entries, in that order whatever order they came in
        assertTrue(node.items.get(0) instanceof NOD0100);
        assertTrue(node.items.get(1) instanceof NOD0300);
        assertTrue(node.items.get(2) instanceof NOD0200);
        assertEquals("SEAR2019006", ((NOD0100) node.items.get(0)).getData().get(0).getCode());
    }

    /**
     * The article's node page, its download button for one format, the paid order, the download;
     * then Home's bookshelf tab lists it and a tap opens it: the reader screen that starts.
     */
    static Activity downloadAndOpen(Function<NodeDownView, View> button, String file, HomeActivity[] home) {
        JouNodeActivity node = (JouNodeActivity) openArticle("深度学习", "深度学习在图像识别中的应用研究", home);
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        tap(button.apply(node.downView));
        waitFor(() -> node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2") != null);
        PayArticleDialog2 dialog = (PayArticleDialog2) node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2");
        // the order is paid (the stand-in answers unpaid but for a test's own call)
        PayEndpoints.markPaid(dialog.orderResult.getTransactionCode());
        tap(dialog.getDialog().findViewById(R.id.cube_pay_article_main_down));
        waitFor(() -> StandIn.requests().toString().contains("/m010/api/download/file.html"));
        settle();
        runServices();
        waitFor(() -> StandIn.requests().toString().contains("/article/file/" + file));
        runServices();
        settle();

        // the bookshelf tab of Home lists it
        node.finish();
        home[0].navigator.getChildAt(4).performClick();
        idle();
        BooksFragment books = (BooksFragment) home[0].getSupportFragmentManager().findFragmentByTag(home[0].switcher.tabAdapter.getFragmentTag(4));
        waitFor(() -> books.bookListFragment != null && books.bookListFragment.adapter != null);
        BooksContentFragment list = books.bookListFragment;
        // (the store is opened once per process, so rows of earlier tests may be there too)
        BCA0100 row = null;
        for (Object item : list.adapter.items) {
            if (item instanceof BCA0100 && "深度学习在图像识别中的应用研究".equals(((BCA0100) item).getName())
                    && ((BCA0100) item).getPath().endsWith(file)) row = (BCA0100) item;
        }
        assertTrue(String.valueOf(list.adapter.items), row != null);

        // tapping it opens the reader; the bookshelf notes the reading time a moment after
        list.onItemClick(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        return startNext(home[0]);
    }

    @Test
    public void downloadedArticleOpensFromTheBookshelfAndIsInTheReadingHistory() {
        signIn();
        HomeActivity[] home = new HomeActivity[1];
        Activity reader = downloadAndOpen(down -> down.pdfExecView, "SEAR2024001.pdf", home);
        // the reader shows the stand-in's three pages, and a page turns
        PageRender render = (PageRender) reader;
        assertEquals(3, render.getPageCount());
        assertEquals(1, render.mCurPage);
        render.turnToNextPage();
        idle();
        assertEquals(2, render.mCurPage);

        // the reading history (Account, 阅读记录) has it
        home[0].findViewById(R.id.bookshelf_account).performClick();
        idle();
        Activity account = startNext(home[0]);
        account.findViewById(R.id.account_activity_record).performClick();
        idle();
        Activity history = startNext(account);
        assertTrue(texts(history) + " " + ((ReadRecordActivity) history).records, texts(history).contains("深度学习在图像识别中的应用研究"));
    }

    @Test
    public void readingHistorySearchWithoutMatchesKeepsTheEarlierMatches() {
        STO0100 read = new STO0100(null, null, 0, "SEAR2024001", "深度学习在图像识别中的应用研究", "", "", "pdf", 0, 0, 0, 1, 1, 0);
        read.setViewTime(System.currentTimeMillis());
        StoreDb.insertStore(read);
        ReadRecordActivity history = start(ReadRecordActivity.class);
        EditText box = history.binding.header.searchInput;
        box.setText("深度学习");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, history.adapter.items.size());
        // a search that finds nothing only shows its toast; the list keeps the earlier matches
        box.setText("量子");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(1, history.adapter.items.size());
        assertTrue(texts(history).contains("深度学习在图像识别中的应用研究"));
    }

    @Test
    public void epubArticleOpensInTheReaderWithItsTextAndContents() {
        signIn();
        Activity reader = downloadAndOpen(down -> down.epubExecView, "SEAR2024001.epub", new HomeActivity[1]);
        assertTrue(String.valueOf(reader), reader instanceof ReaderActivity);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        waitFor(() -> app.Model != null);
        assertTrue(app.Model.Paragraphs.toString(), app.Model.Paragraphs.contains("本文综述了深度学习在图像识别中的方法与应用。"));
        List<String> contents = new ArrayList<>();
        for (TocNode chapter : app.Model.TOCTree.getChildren()) contents.add(chapter.getText());
        assertEquals(Arrays.asList("第一章 引言", "第二章 方法", "第三章 结论"), contents);
    }

    @Test
    public void aBookThatCannotBeOpenedClosesTheOpeningDialog() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        com.drarorel.reader.reader.bean.Book book = new com.drarorel.reader.reader.bean.Book();
        book.setPath(new java.io.File(home.getFilesDir(), "missing.epub").getPath());
        reader.ui.ReaderVisitorDialog.showForBook(home.getSupportFragmentManager(), book);
        waitFor(() -> fragment(home, reader.ui.ReaderVisitorDialog.class) == null);
    }

    /** Lets the reader's panels slide in or out: their views show or hide when the slide has been drawn to its end. */
    static void slide(Activity reader) {
        for (int i = 0; i < 3; i++) {
            View root = reader.getWindow().getDecorView();
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** A tap (or a long press) on the reader's page at x, y as parts of its width and height. */
    static void touchPage(Activity reader, float x, float y, boolean longPress) {
        View page = reader.findViewById(android.R.id.content);
        View widget = findPageWidget(page);
        float px = widget.getWidth() * x;
        float py = widget.getHeight() * y;
        long now = android.os.SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, px, py, 0));
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        widget.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + (longPress ? 1000 : 50), android.view.MotionEvent.ACTION_UP, px, py, 0));
        idle();
    }

    static View findPageWidget(View view) {
        if (view instanceof org.geometerplus.zlibrary.ui.android.view.AndroidPageWidget) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findPageWidget(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void epubReaderShowsItsContentsFindsTextAndKeepsABookmark() {
        signIn();
        Activity reader = downloadAndOpen(down -> down.epubExecView, "SEAR2024001.epub", new HomeActivity[1]);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        waitFor(() -> app.Model != null);

        // a tap in the page's middle shows the menu; its contents button the contents tab
        touchPage(reader, 0.5f, 0.5f, false);
        slide(reader);
        tap(reader.findViewById(R.id.reader_btm_menu_action_menu));
        slide(reader);
        settle();
        List<String> texts = texts(reader);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("目录", "第一章 引言", "第二章 方法", "第三章 结论")));

        // searching the book's text lists the paragraph that has the word
        tap(reader.findViewById(R.id.menu_mark_exec));
        android.widget.EditText input = reader.findViewById(R.id.menu_mark_text);
        input.setText("图像");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        texts = texts(reader);
        assertTrue(texts.toString(), texts.contains("本文综述了深度学习在图像识别中的方法与应用。"));
        tap(reader.findViewById(R.id.menu_mark_undo));
        tap(reader.findViewById(R.id.menu_mark_root));
        slide(reader);

        // the menu's bookmark button marks the page; the bookmarks tab lists it
        touchPage(reader, 0.5f, 0.5f, false);
        slide(reader);
        tap(reader.findViewById(R.id.reader_top_menu_action_rack));
        assertEquals("已添加书签", ShelfJobsTest.lastToast());
        touchPage(reader, 0.5f, 0.5f, false);
        slide(reader);
        tap(reader.findViewById(R.id.reader_btm_menu_action_menu));
        slide(reader);
        ((com.google.android.material.tabs.TabLayout) reader.findViewById(R.id.menu_mark_taber)).getTabAt(1).select();
        settle();
        assertTrue(texts(reader).toString(), texts(reader).contains("刚刚"));
    }

    @Test
    public void epubReaderNoteWithAnIdeaIsInMyNotes() {
        signIn();
        Activity reader = downloadAndOpen(down -> down.epubExecView, "SEAR2024001.epub", new HomeActivity[1]);
        FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
        waitFor(() -> app.Model != null);
        try {
            // a long press on the first line selects it and shows the selection panel
            slide(reader);
            touchPage(reader, 0.5f, 0.05f, true);
            slide(reader);
            assertEquals("第一章 引言", app.getTextView().getSelection().getText());
            tap(reader.findViewById(R.id.selection_panel_note));
            com.drarorel.reader.reader.ReaderIdeaDialog idea = (com.drarorel.reader.reader.ReaderIdeaDialog)
                    ((FragmentActivity) reader).getSupportFragmentManager().findFragmentByTag("ReaderIdeaDialog");
            ((android.widget.EditText) idea.getDialog().findViewById(R.id.cube_reader_idea_idea)).setText("卷积网络是重点");
            tap(idea.getDialog().findViewById(R.id.cube_reader_idea_post));
            waitFor(() -> StandIn.requests().toString().contains("/note/save"));

            // My Notes counts it with the book's other two, and the book's notes show the idea
            com.drarorel.reader.core.reader.main.MyNotesActivity notes = NoteJobsTest.openMyNotes();
            waitFor(() -> texts(notes).contains("共3条笔记"));
            app.notes.ui.NoteListFragment list = (app.notes.ui.NoteListFragment) fragment(notes, app.notes.ui.NoteListFragment.class);
            list.binding.monitorView.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            com.drarorel.reader.core.reader.main.NoteDetailListActivity detail = (com.drarorel.reader.core.reader.main.NoteDetailListActivity) startNext(notes);
            waitFor(() -> detail.allNotes.size() == 3);
            assertTrue(detail.allNotes.stream().anyMatch(n -> "卷积网络是重点".equals(n.getComment()) && "第一章 引言".equals(n.getSource())));
        } finally {
            // the stand-in keeps the saved note for the account: forgotten for the other tests
            StandIn.reset();
        }
    }

    /**
     * A CAJ download lands on the bookshelf like the others and opens in the page reader (the
     * stand-in's CAJ file has a PDF body, which the renderer stand-in reads).
     */
    @Test
    public void cajArticleDownloadsToTheBookshelfAndOpensInThePageReader() {
        signIn();
        Activity reader = downloadAndOpen(down -> down.cajExecView, "SEAR2024001.caj", new HomeActivity[1]);
        assertTrue(String.valueOf(reader), reader instanceof PageRender);
        assertEquals(3, ((PageRender) reader).getPageCount());
    }

    /** The pay sheet of an article's 下载 (PDF), once its order check has answered. */
    static PayArticleDialog2 paySheet(FragmentActivity node, View pdfButton, String... shows) {
        tap(pdfButton);
        waitFor(() -> node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2") != null);
        PayArticleDialog2 dialog = (PayArticleDialog2) node.getSupportFragmentManager().findFragmentByTag("PayArticleDialog2");
        List<String> texts = new ArrayList<>();
        collect(dialog.getDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(shows)));
        return dialog;
    }

    /** A free article: its order check gives the right, and 下载 fetches its file with no payment. */
    @Test
    public void freeArticleDownloadsWithoutPayment() {
        signIn();
        HomeActivity[] home = new HomeActivity[1];
        AcaNodeActivity node = (AcaNodeActivity) openArticle("联邦学习", "联邦学习中的隐私保护方法", home);
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        PayArticleDialog2 dialog = paySheet(node, node.downView.pdfExecView, "0.00元", "3页");
        tap(dialog.getDialog().findViewById(R.id.cube_pay_article_main_down));
        waitFor(() -> StandIn.requests().toString().contains("/m010/api/download/file.html"));
        settle();
        runServices();
        waitFor(() -> StandIn.requests().toString().contains("/article/file/SEAR2019006.pdf"));
        runServices();
        settle();

        // the bookshelf tab of Home lists it
        node.finish();
        home[0].navigator.getChildAt(4).performClick();
        idle();
        BooksFragment books = (BooksFragment) home[0].getSupportFragmentManager().findFragmentByTag(home[0].switcher.tabAdapter.getFragmentTag(4));
        waitFor(() -> books.bookListFragment != null && books.bookListFragment.adapter != null
                && books.bookListFragment.adapter.items.stream().anyMatch(item -> item instanceof BCA0100 && "联邦学习中的隐私保护方法".equals(((BCA0100) item).getName())));
    }

    /** An unpaid 下载: the payment from the balance is refused, and the user is told so; no file is fetched. */
    @Test
    public void unpaidDownloadTellsTheUserThePaymentFailed() {
        signIn();
        JouNodeActivity node = (JouNodeActivity) openArticle("深度学习", "深度学习在图像识别中的应用研究");
        waitFor(() -> node.mAnimator.getDisplayedChild() == 1);
        PayArticleDialog2 dialog = paySheet(node, node.downView.pdfExecView, "4.5元", "3页", "适用余额25.5元");
        long links = StandIn.requests().stream().filter(r -> r.contains("/m010/api/download/file.html")).count();
        tap(dialog.getDialog().findViewById(R.id.cube_pay_article_main_down));
        ArticlePayFragment pay = fragment(node, ArticlePayFragment.class);
        waitFor(() -> pay.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ResultDialog && ((ResultDialog) f).getDialog() != null));
        ResultDialog result = (ResultDialog) pay.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ResultDialog).findFirst().get();
        List<String> told = new ArrayList<>();
        collect(result.getDialog().getWindow().getDecorView(), told);
        assertTrue(told.toString(), told.contains("支付失败，订单未支付"));
        assertEquals(links, StandIn.requests().stream().filter(r -> r.contains("/m010/api/download/file.html")).count());
    }

    /** A downloaded book, picked on the bookshelf (long press), moved into a new folder. */
    @Test
    public void bookMovesIntoANewFolderOnTheBookshelf() {
        signIn();
        HomeActivity[] home = new HomeActivity[1];
        downloadAndOpen(down -> down.pdfExecView, "SEAR2024001.pdf", home).finish();
        idle();
        BooksFragment books = (BooksFragment) home[0].getSupportFragmentManager().findFragmentByTag(home[0].switcher.tabAdapter.getFragmentTag(4));
        BooksContentFragment list = books.bookListFragment;
        BCA0100 row = null;
        for (Object item : list.adapter.items) {
            if (item instanceof BCA0100 && ((BCA0100) item).getPath().endsWith("SEAR2024001.pdf")) row = (BCA0100) item;
        }
        list.onItemLongClick(row);
        idle();
        try {
            assertTrue(texts(home[0]).toString(), texts(home[0]).contains("已选择1个文件"));

            // move: the folder box offers a new folder; it is named and the book goes into it
            tap(home[0].findViewById(R.id.book_shelf_move));
            app.folder.BooksFolderDialog folders = (app.folder.BooksFolderDialog) list.getChildFragmentManager().findFragmentByTag("BooksFolderDialog");
            for (Object item : new ArrayList<>(folders.adapter.items)) {
                if (item instanceof com.drarorel.reader.bean.BCA.BCA0300) folders.onItemClick((com.drarorel.reader.bean.BCA.BCA0300) item);
            }
            idle();
            app.folder.NewFolderDialog name = (app.folder.NewFolderDialog) list.getChildFragmentManager().findFragmentByTag("NewFolderDialog");
            ((android.widget.EditText) name.getDialog().findViewById(R.id.new_folder_input)).setText("综述");
            tap(name.getDialog().findViewById(R.id.new_folder_confirm));
            settle();
            List<String> texts = texts(home[0]);
            // (the store lives for the whole run: the other formats of the article, if earlier tests
            // fetched them, share its link and move with it)
            assertTrue(texts.toString(), texts.contains("综述"));
            com.drarorel.reader.bean.BCA.BCA0200 folder = null;
            for (Object item : list.adapter.items) {
                if (item instanceof com.drarorel.reader.bean.BCA.BCA0200) folder = (com.drarorel.reader.bean.BCA.BCA0200) item;
            }
            assertEquals("综述", folder.getName());
            assertTrue(folder.getData().stream().anyMatch(b -> b.getPath().endsWith("SEAR2024001.pdf") && "综述".equals(b.getFolder())));
            tap(home[0].findViewById(R.id.cancel_operation));
            assertEquals(0, HomeActivity.displayMode);
        } finally {
            // the bookshelf's store lives for the whole run: the book leaves the folder, the folder goes
            HomeActivity.displayMode = 0;
            app.database.StoreDb.moveToFolder("", java.util.Collections.singleton(row.getLink()));
            app.storage.DatabaseHelper.Holder.INSTANCE.getWritableDatabase()
                    .execSQL("DELETE FROM store WHERE nature=0 AND name=?", new Object[]{"综述"});
        }
    }

    /**
     * The reader's font download service is not kept sticky: a sticky service that the system
     * kills is started again with no intent, which holds no font to fetch.
     */
    @Test
    public void fontDownloadServiceIsNotRestartedWithoutItsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownService.class);
        intent.putExtra("URL", "https://files.reader.example/resource/font/a.ttf");
        intent.putExtra("PATH", RuntimeEnvironment.getApplication().getExternalFilesDir("Fonts").getAbsolutePath() + "/a.ttf");
        DownService fonts = Robolectric.buildService(DownService.class, intent).create().get();
        try {
            assertNotEquals(Service.START_STICKY, fonts.onStartCommand(intent, 0, 1));
        } finally {
            waitFor(DownService.tasks::isEmpty);
        }
    }

    /** The page reader recreated (a rotation) while its contents are open: no crash, and the contents are closed. */
    @Test
    public void pageReaderRecreatedWithItsContentsOpenClosesThem() {
        signIn();
        PageRender opened = (PageRender) downloadAndOpen(down -> down.pdfExecView, "SEAR2024001.pdf", new HomeActivity[1]);
        ActivityController<PageRender> controller = Robolectric.buildActivity(PageRender.class, opened.getIntent()).setup();
        idle();
        try {
            assertTrue(PdfReaderTest.openContents(controller.get()).getDialog().isShowing());
            controller.recreate();
            idle();
            assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("NavigationDialog"));
        } finally {
            controller.pause().stop().destroy();
            idle();
        }
    }

    /** A journal issue whose PDF and EPUB both download: each of its buttons shows its own progress. */
    @Test
    public void journalIssueShowsTheProgressOfEachFormatItDownloads() {
        signIn();
        prefs.BindStore.putString(RuntimeEnvironment.getApplication(), "bind", "bind", "orgId", "ORG001");
        String[] formats = {"pdf", "epub"};
        for (int i = 0; i < formats.length; i++) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("username", app.session.UserPrefs.getLoginName());
            row.put("organ_code", "ORG001");
            row.put("code", "XDTS202402");
            row.put("format", formats[i]);
            row.put("status", 192);
            row.put("current_bytes", 512 * (i + 1));
            row.put("total_bytes", 2048);
            row.put("last_modified_timestamp", 1000L * (i + 1));
            DownloadUtils.downloadManager.insert(row);
        }
        HomeActivity home = start(HomeActivity.class);
        app.launcher.ActivityLauncher.launchReadingJouDetail(home, "XDTS202402");
        com.drarorel.reader.core.reading.main.ReadingJouDetailActivity detail =
                (com.drarorel.reader.core.reading.main.ReadingJouDetailActivity) startNext(home);
        waitFor(() -> detail.binding.titleBinding.downView.mBean != null);
        assertEquals("25%", detail.binding.titleBinding.downView.mPdfButton.getText().toString());
        assertEquals("50%", detail.binding.titleBinding.downView.mEpubButton.getText().toString());
    }
}
