// Stand-in for the CAJ reader library's manager: opens documents through ReaderExLib (EPUB files
// through EpubBase) on a worker thread and reports to an OpenListener, draws first-page thumbnails,
// keeps the document last opened, and starts the page reader (PageRender) or the EPUB reader for it.
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.drarorel.android.cajreader.doc.WordUtil;
import com.drarorel.android.component.EpubBase;

public class CAJReaderManager {
    /** The page reader and the EPUB reader, started by class name. */
    public static final String PAGE_READER = "com.drarorel.android.cajreader.PageRender";
    public static final String EPUB_READER = "org.readium.sdk.android.launcher.WebViewActivity";

    private static CAJReaderManager ourInstance;

    private volatile CAJObject myCurrent;
    private volatile DataSetListener myDataSetListener;

    /** Told when the notes of the open document change outside the reader. */
    public interface DataSetListener {
        void onDataSetChanged();
    }

    public CAJReaderManager() {
        ourInstance = this;
    }

    public static CAJReaderManager Instance() {
        return ourInstance;
    }

    public static void SetKey(String key) {
        ReaderExLib.SetKey(key);
    }

    /** Memory and disk limits of the page image cache; this library draws pages when asked and keeps none. */
    public static void SetPageImageCache(long memoryBytes, long memoryPages, String cacheDir, long diskBytes, long diskPages) {
    }

    public void init(Context context, String documentDir, String logPath, int flags, Object extra) {
        ReaderExLib.Init(context.getDir("data", Context.MODE_PRIVATE).getAbsolutePath(), new String[] { "/system/fonts" },
                context.getDir("tmp", Context.MODE_PRIVATE).getAbsolutePath());
        ReaderExLib.SetSysMetrics("DocumentPath", documentDir);
    }

    /**
     * Draws the first page at scale times its size (at dpi dots per inch) into a PNG at outPath.
     * False when the document cannot be opened or the image not written.
     */
    public static boolean CreateFileThumbnail(String path, int type, int flags, String password, float scale, int dpi, String outPath) {
        long[] handles = ReaderExLib.OpenEx(path);
        try {
            int[] size = handles[0] != 0 ? ReaderExLib.GetPageSize(handles[0], 1) : null;
            if (size == null) {
                return false;
            }
            int width = Math.max(1, (int) (size[0] / 7200f * dpi * scale));
            int height = Math.max(1, (int) (size[1] / 7200f * dpi * scale));
            PixmapObject pixmap = ReaderExLib.GetPageImage(handles[0], 1, 0, width, height);
            Bitmap bitmap = pixmap != null ? pixmap.getBitmap() : null;
            if (bitmap == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(new File(outPath))) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return false;
            }
        } finally {
            ReaderExLib.CloseEx(handles[0], 0);
            ReaderExLib.ReleaseErrorObject(handles[1]);
        }
    }

    public void open(String path, OpenListener listener) {
        open(path, 0, 0, null, listener);
    }

    /** Opens on a worker thread; the listener hears onBeforeOpen, then success or failure. */
    public void open(final String path, int type, int flags, String password, final OpenListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onBeforeOpen(path);
                String lower = path.toLowerCase();
                CAJObject object;
                if (lower.endsWith(".epub")) {
                    object = new CAJObject(path, EpubBase.getInstance().open(path));
                } else if (lower.endsWith(".doc") || lower.endsWith(".docx")) {
                    object = new CAJObject(path, new WordUtil(path));
                } else {
                    long[] handles = ReaderExLib.OpenEx(path);
                    object = new CAJObject(path, handles[0], handles[1]);
                }
                object.setOpenListener(listener);
                if (object.isOpened()) {
                    myCurrent = object;
                    listener.onOpenSuccess(object);
                } else {
                    listener.onOpenFailed(object);
                }
            }
        }, "CAJReaderManager-open").start();
    }

    public void close(CAJObject object) {
        if (object == null) {
            return;
        }
        object.close();
        if (myCurrent == object) {
            myCurrent = null;
        }
    }

    public void closeFile(CAJObject object) {
        close(object);
    }

    /** The document last opened and not closed, or null. */
    public CAJObject getCurOpenedHandle() {
        return myCurrent;
    }

    public void setDataSetListener(DataSetListener listener) {
        myDataSetListener = listener;
    }

    /** The page reader tells the library it is up; nothing more is needed here. */
    public void onReaderCreated() {
    }

    /** The page reader tells of a note added, changed or deleted ("delete"). */
    public void onNoteChanged(String noteId, String action) {
    }

    /**
     * Starts the page reader for the document, which becomes the current one. Its extras name the
     * title, file id, whether notes are on and where they and the auto-layout XML live, and the
     * page and page mode to start with; the last two values are not used by this library.
     */
    public void startReaderActivity1(Activity activity, CAJObject object, String title, String fileId, boolean enableNote,
                                     String notePath, String autoXmlPath, int lastReadPage, int lastPageMode, boolean unused1, int unused2) {
        if (activity == null) {
            return;
        }
        myCurrent = object;
        Intent intent = new Intent().setClassName(activity, PAGE_READER);
        intent.putExtra("Title", title);
        intent.putExtra("FileID", fileId);
        intent.putExtra("EnableNote", enableNote);
        intent.putExtra("NotePath", notePath);
        intent.putExtra("AutoXML", autoXmlPath);
        intent.putExtra("LastReadPage", lastReadPage);
        intent.putExtra("LastPageMode", lastPageMode);
        activity.startActivity(intent);
    }

    /**
     * Starts the EPUB reader for the document; bookmarks and reading state are kept in the two
     * files named. The last two values are not used by this library.
     */
    public void startEpubReaderActivity2(Activity activity, CAJObject object, String title, String fileId, boolean enableNote,
                                         String bookmarkPath, String statusPath, Object unused1, int unused2) {
        if (activity == null) {
            return;
        }
        myCurrent = object;
        Intent intent = new Intent().setClassName(activity, EPUB_READER);
        intent.setData(android.net.Uri.fromFile(new File(object.getPathName())));
        intent.putExtra("Title", title);
        intent.putExtra("FileID", fileId);
        intent.putExtra("EnableNote", enableNote);
        intent.putExtra("BookmarkPath", bookmarkPath);
        intent.putExtra("StatusPath", statusPath);
        activity.startActivity(intent);
    }
}
