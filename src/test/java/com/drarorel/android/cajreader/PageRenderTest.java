/*
 * Tests the PDF page reader PageRender and the ImageTextButton widget under Robolectric. Before
 * each test a three-page PDF is written to the app's cache directory, the shared CAJReaderManager
 * opens it, and setup blocks until the open listener reports success. Each reader test then starts
 * PageRender through startReader with intent extras, and closeReader tears that activity down
 * afterwards. Page drawing finishes off the main thread, so tests poll with waitFor until rendered
 * finds a bitmap for a page in the view's image cache. The button tests build ImageTextButton from
 * code or from attribute sets and check how it measures and draws.
 */
package com.drarorel.android.cajreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.cajreader.note.NotePageObjects;
import com.drarorel.android.cajreader.pageview.CacheEntry;
import com.drarorel.android.component.ImageTextButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The page reader opens a downloaded PDF article: its pages are laid out and drawn, pages turn in
 * both layouts, and a bookmark added while reading is written to the note file. The reader needs
 * nothing of the app's start-up, so it runs here under a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = Application.class)
public class PageRenderTest {
    private File pdf;
    private File notes;
    private ActivityController<PageRender> controller;

    @Before
    public void openDocument() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        pdf = new File(context.getCacheDir(), "article.pdf");
        // The note file is deleted first so that the bookmark test reads back only the one note it
        // adds; delete simply returns false when the file does not exist yet.
        notes = new File(context.getCacheDir(), "article.notes");
        notes.delete();
        // Three pages, which is why the tests expect getPageCount() to be 3 and the last page to
        // be 3.
        writePdf(pdf, 3);
        // A manager is constructed only when Instance() returns null; the new object is not kept,
        // so the open call below depends on Instance() returning it afterwards.
        if (CAJReaderManager.Instance() == null) {
            new CAJReaderManager();
        }
        // An AtomicReference lets the listener publish the document to the polling loop below.
        // Only onOpenSuccess sets it, so a failed open ends in waitFor's timeout AssertionError
        // after 15 seconds.
        AtomicReference<CAJObject> opened = new AtomicReference<>();
        CAJReaderManager.Instance().open(pdf.getPath(), new OpenListener() {
            @Override
            public void onBeforeOpen(String path) {
            }

            @Override
            public void onDownload(CAJObject cajObj, int numTotal, int numCurrent) {
            }

            @Override
            public void onDownloadComplete(CAJObject cajObj) {
            }

            @Override
            public void onOpenFailed(CAJObject cajObj) {
            }

            @Override
            public void onOpenSuccess(CAJObject cajObj) {
                opened.set(cajObj);
            }
        });
        waitFor(() -> opened.get() != null);
    }

    @After
    public void closeReader() {
        // Tests that never call startReader, such as the ImageTextButton ones, leave controller
        // null because JUnit creates a new instance for each test.
        if (controller != null) {
            // Lifecycle steps run in their normal order, and idle then runs whatever they posted
            // to the main looper before the next test starts.
            controller.pause().stop().destroy();
            idle();
        }
    }

    /**
     * lastPageMode goes into the "LastPageMode" extra and selects the layout: PLM_CONTINUOUS or
     * PLM_SINGLE in these tests. setup() takes the activity through create, start and resume.
     */
    private PageRender startReader(int lastPageMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageRender.class);
        intent.putExtra("Title", "An article");
        intent.putExtra("FileID", "ART-1");
        intent.putExtra("EnableNote", true);
        intent.putExtra("NotePath", notes.getPath());
        intent.putExtra("LastPageMode", lastPageMode);
        controller = Robolectric.buildActivity(PageRender.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * True only when some cache entry is for the given page and holds a pixmap whose bitmap is
     * non-null. The list is locked while it is scanned because the image cache is filled from
     * outside the main thread.
     */
    private static boolean rendered(PageRender render, int page) {
        List<CacheEntry> entries = render.getMyview().imageCache.entries;
        synchronized (entries) {
            for (CacheEntry entry : entries) {
                if (entry.page == page && entry.pixmap != null && entry.pixmap.getBitmap() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void continuousLayoutDrawsAndTurnsPages() {
        PageRender render = startReader(PageRender.PLM_CONTINUOUS);
        assertEquals(3, render.getPageCount());
        assertEquals("An article", render.getFileTitle());
        // A4 pages fit the 720 px wide screen, one below the other.
        assertTrue(render.pageRects.get(0).width() > 600);
        // Page 2 begins below the bottom of page 1, so the rectangles are stacked vertically and
        // do not overlap.
        assertTrue(render.pageRects.get(1).top > render.pageRects.get(0).bottom);
        waitFor(() -> rendered(render, 1));
        // Pages are numbered from 1, so the reader starts with mCurPage at 1.
        assertEquals(1, render.mCurPage);

        render.turnToNextPage();
        idle();
        assertEquals(2, render.mCurPage);
        waitFor(() -> rendered(render, 2));

        render.turnToLastPage();
        idle();
        assertEquals(3, render.mCurPage);
        render.goToFirstPage();
        idle();
        assertEquals(1, render.mCurPage);
    }

    @Test
    public void singlePageLayoutShowsOnePageAtATime() {
        PageRender render = startReader(PageRender.PLM_SINGLE);
        assertEquals(PageRender.PLM_SINGLE, render.layoutMode);
        waitFor(() -> rendered(render, 1));
        // In single mode the top and last visible pages are the same page, so exactly one page is
        // shown.
        assertEquals(1, render.mTopPage);
        assertEquals(1, render.mLastPage);

        render.turnToNextPage();
        idle();
        assertEquals(2, render.mCurPage);
        assertEquals(2, render.mTopPage);
        assertEquals(2, render.mLastPage);
    }

    @Test
    public void bookmarkIsSavedToTheNoteFile() throws Exception {
        PageRender render = startReader(PageRender.PLM_CONTINUOUS);
        waitFor(() -> rendered(render, 1));
        render.onAddBookmark();
        idle();
        assertEquals(1, render.getNoteList().size());
        assertEquals(NoteObject.TYPE_BOOKMARK, render.getNoteList().get(0).getType());

        // Pausing saves the reading state and writes the notes on a worker thread.
        controller.pause();
        waitFor(() -> notes.isFile());
        // The reader writes its state back into its own intent during pause, so the assertions
        // read NoteUpdate and LastReadPage from render.getIntent().
        Intent result = render.getIntent();
        assertTrue(result.getBooleanExtra("NoteUpdate", false));
        assertEquals(1, result.getIntExtra("LastReadPage", 0));

        List<NoteObject> list = new ArrayList<>();
        SparseArray<NotePageObjects> pages = new SparseArray<>();
        // getNoteList parses the file into a flat list and into a SparseArray keyed by page
        // number.
        NoteObject.getNoteList(notes, list, pages);
        assertEquals(1, list.size());
        NoteObject bookmark = list.get(0);
        assertEquals(NoteObject.TYPE_BOOKMARK, bookmark.getType());
        assertEquals(1, bookmark.getPage());
        // The bookmark keeps its id when it is written to the file and read back.
        assertEquals(render.getNoteList().get(0).getId(), bookmark.getId());
        // Page 1's objects include the bookmark at point (0, 0).
        assertNotNull(pages.get(1).findAt(0, 0));
        // Resumed again so that the pause in closeReader follows a resume and the lifecycle stays
        // in order.
        controller.resume();
    }

    private static void idle() {
        // Runs the tasks currently posted to the main looper, such as lifecycle callbacks and
        // results handed back from the page jobs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (pages are drawn on the reader's job thread). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s. The condition is checked after each idle, and a 20 ms sleep
        // between rounds gives other threads time to work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is reported as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void toolbarsAndPanelsOpen() {
        PageRender render = startReader(PageRender.PLM_CONTINUOUS);
        waitFor(() -> rendered(render, 1));
        render.showToolbar();
        idle();
        assertTrue(PageRender.isToolbarShown(render));
        assertTrue(PageRender.getTopToolbar(render).isShowing());
        assertTrue(PageRender.getBottomToolbar(render).isShowing());
        // The progress button opens the page bar; the display button swaps it for the mode panel.
        PageRender.getBottomToolbar(render).getContentView().findViewById(R.id.btn_progress).performClick();
        idle();
        assertTrue(PageRender.getGotoToolbar(render).isShowing());
        PageRender.getBottomToolbar(render).getContentView().findViewById(R.id.btn_display_setting).performClick();
        idle();
        assertTrue(PageRender.getReadModeToolbar(render).isShowing());
        assertTrue(!PageRender.getGotoToolbar(render).isShowing());
        // Single-page mode from the mode panel.
        PageRender.getReadModeToolbar(render).getContentView().findViewById(R.id.btn_read_mode1).performClick();
        idle();
        assertEquals(PageRender.PLM_SINGLE, render.layoutMode);
        // A second showToolbar after the mode change leaves the toolbar hidden, which the next
        // assertion checks.
        render.showToolbar();
        idle();
        assertTrue(!PageRender.isToolbarShown(render));

        PageRender.showMoreMenu(render, null);
        idle();
        assertNotNull(PageRender.getMoreMenuWindow(render));
        // Bookmark from the more panel, then the catalog and notes panel lists it.
        PageRender.getMoreMenuWindow(render).getContentView().findViewById(R.id.btn_add_bookmark).performClick();
        idle();
        assertEquals(1, render.getNoteList().size());
        PageRender.showNavigationDialog(render);
        idle();
        // The navigation dialog is added to the fragment manager under the tag "NavigationDialog".
        assertNotNull(render.getSupportFragmentManager().findFragmentByTag("NavigationDialog"));
        PageRender.removeNavigationDialog(render);
        idle();
    }

    /** A small PDF of A4 pages, with a correct cross-reference table. */
    private static void writePdf(File file, int pageCount) throws IOException {
        // Objects are numbered from 1 in the order they are added: 1 is the catalog, 2 the page
        // tree, and page i gets object 3+2i with its content stream at 4+2i. For 3 pages the kids
        // are "3 0 R 5 0 R 7 0 R" and the contents are 4, 6 and 8.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++) {
            kids.append(3 + i * 2).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pageCount + " >>");
        for (int i = 0; i < pageCount; i++) {
            String content = "BT /F1 24 Tf 72 720 Td (Page " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + i * 2) + " 0 R >>");
            // Length counts chars, which equals the byte count because the content is ASCII and is
            // written as ISO-8859-1.
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // The offset is recorded before each "n 0 obj" header. Char positions serve as byte
            // offsets because every char encodes to one byte.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // The table starts at object 0 and has one entry more than there are objects; entry 0 is
        // the free head with generation 65535. Three pages give 8 objects and 9 entries.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is a ten-digit zero-padded offset, a five-digit generation and "n",
            // making the fixed 20-byte line with its space and newline.
            out.append(String.format("%010d 00000 n \n", offset));
        }
        // Size repeats the entry count, Root points at the catalog (object 1), and startxref gives
        // the byte offset of the "xref" keyword.
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    @Test
    public void anImageTextButtonMadeInCodeMeasures() {
        ImageTextButton button = new ImageTextButton(RuntimeEnvironment.getApplication());
        button.setBadgeVisible(true);
        // An UNSPECIFIED spec lets the button size itself from its own content alone.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        button.measure(unspecified, unspecified);
        // No image and no text: only the badge's default 12 px adds to the height.
        assertEquals(12, button.getMeasuredHeight());
    }

    @Test
    public void anImageOnlyButtonWithItsImageOnTheLeftMeasures() {
        Context context = RuntimeEnvironment.getApplication();
        // Attribute ids are looked up by name at run time. The gravity is passed as the string
        // "3", and the image size is set to 24 px square.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(context.getResources().getIdentifier("itbTextGravity", "attr", context.getPackageName()), "3")
                .addAttribute(context.getResources().getIdentifier("itbImageWidth", "attr", context.getPackageName()), "24px")
                .addAttribute(context.getResources().getIdentifier("itbImageHeight", "attr", context.getPackageName()), "24px")
                .build();
        ImageTextButton button = new ImageTextButton(context, attrs);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        button.measure(unspecified, unspecified);
        // The image and the default 10 px gap beside it, with no text.
        assertEquals(34, button.getMeasuredWidth());
        assertEquals(24, button.getMeasuredHeight());
    }

    @Test
    public void theBottomToolbarsButtonsShareItsWholeWidth() {
        View toolbar = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.cajreader_bottom_toolbar, null);
        // The width is fixed at 720 px and the height is left to the content. The layout pass then
        // places the children so that getRight can be read.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        toolbar.layout(0, 0, 720, toolbar.getMeasuredHeight());
        // the last of the four buttons of weight 1 ends at the toolbar's right edge
        assertEquals(720, toolbar.findViewById(R.id.btn_progress).getRight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLabelKeepsItsHeightWhenRedrawnUnderATextBadge() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(context.getResources().getIdentifier("itbText", "attr", context.getPackageName()), "Notes")
                .addAttribute(context.getResources().getIdentifier("itbBadgeText", "attr", context.getPackageName()), "3")
                .addAttribute(context.getResources().getIdentifier("itbBadgeVisible", "attr", context.getPackageName()), "true")
                .build();
        ImageTextButton button = new ImageTextButton(context, attrs);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        button.measure(unspecified, unspecified);
        button.layout(0, 0, button.getMeasuredWidth(), button.getMeasuredHeight());
        List<Float> labelY = new ArrayList<>();
        // The canvas subclass records the y of every "Notes" drawText call and still draws the
        // text through super.
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals("Notes")) labelY.add(y);
                super.drawText(text, x, y, paint);
            }
        };
        button.draw(canvas);
        // drawn again with no measure pass between, as when pressed
        button.draw(canvas);
        // Both draws place the label on the same baseline.
        assertEquals(labelY.get(0), labelY.get(1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLabelSetAtRuntimeIsTheOneMeasured() {
        Context context = RuntimeEnvironment.getApplication();
        int text = context.getResources().getIdentifier("itbText", "attr", context.getPackageName());
        ImageTextButton button = new ImageTextButton(context, Robolectric.buildAttributeSet().addAttribute(text, "Publish").build());
        // The label set at run time replaces the one from attributes. It must measure like a
        // button built with that text from the start, which is the button named built below.
        button.setText("Publish note");
        ImageTextButton built = new ImageTextButton(context, Robolectric.buildAttributeSet().addAttribute(text, "Publish note").build());
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        button.measure(unspecified, unspecified);
        built.measure(unspecified, unspecified);
        assertEquals(built.getMeasuredWidth(), button.getMeasuredWidth());
    }
}
