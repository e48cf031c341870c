/*
 * Opens one book for a ReaderMaster.Listener. The constructor binds an OpenHandler to the calling
 * thread. run() then reports the start, prepares the native reader library and the shared text
 * library, and resolves a format plugin for the path. It records the resulting Book in the
 * inherited booksByKey map and finally reports success or failure. Progress travels only as
 * message codes 0, 1 and 2 through the handler, so listener callbacks run on the Looper thread the
 * handler was created on.
 */
package com.lanvarix.reader;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.drarorel.android.cajreader.ReaderExLib;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import font.FontFileIndex;

import book.BookRegistry;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.geometerplus.android.fbreader.ZLibraryHolder;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.fbreader.formats.NativeFormatPlugin;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;
import org.geometerplus.zlibrary.ui.android.image.ZLAndroidImageManager;

public class BookOpenTask extends BookRegistry {

    public final String bookPath;
    public final String key;
    public final Context context;
    public final OpenHandler handler;

    /**
     * The handler is built here, on the caller's thread. Handler's no-argument constructor
     * attaches to the current thread's Looper, so construction needs a thread that has one, such
     * as the main thread.
     */
    public BookOpenTask(Application application, Context context, String path, String key, ReaderMaster.Listener listener) {
        this.bookPath = path;
        this.key = key;
        this.context = context;
        this.handler = new OpenHandler(application, listener);
    }

    @Override
    public void run() {
        // Code 0 is posted before any setup, so onOpenProcess arrives ahead of the outcome
        // message; both go through the same queue in order.
        handler.sendMessage(handler.obtainMessage(0));
        ReaderExLib.SetKey(key);
        // The app-specific external Reader directory is created on demand. When external storage
        // is unavailable getExternalFilesDir returns null, and DocumentPath is then set to null.
        File fontRoot = context.getExternalFilesDir("Reader");
        if (fontRoot != null && !fontRoot.exists()) fontRoot.mkdir();
        String mDocumentPath = fontRoot != null ? fontRoot.getAbsolutePath() : null;
        ArrayList<String> fontPaths = new ArrayList<>();
        // Only the system font directory is handed to the native library; the list is copied into
        // an array because Init takes String[].
        fontPaths.add("/system/fonts");
        String[] fontArray = new String[fontPaths.size()];
        fontPaths.toArray(fontArray);
        ReaderExLib.Init(context.getDir("data", Context.MODE_PRIVATE).getAbsolutePath(), fontArray, context.getDir("tmp", Context.MODE_PRIVATE).getAbsolutePath());
        ReaderExLib.SetSysMetrics("DocumentPath", mDocumentPath);
        // This block runs only while ZLibraryHolder reports no library.
        if (ZLibraryHolder.getZLibrary() == null) {
            new ZLAndroidImageManager();
            new ZLAndroidLibrary(ZLAndroidApplication.application);
            FBReaderApplication.init(ZLAndroidApplication.application);
            new org.geometerplus.android.fbreader.config.ConfigShadow(context);
            org.geometerplus.zlibrary.core.options.ZLStringListOption options = FontFileIndex.options;
            context.getApplicationContext();
            NativeFormatPlugin.enableDebug();
        }
        Book book = null;
        Context context = this.context;
        ZLFile file = ZLFile.createFileByPath(bookPath);
        // The label lets a BookReadingException from realBookFile leave the block with book still
        // null, which the check below turns into the failure message; a null file or null plugin
        // ends the same way.
        open:
        if (file != null) {
            org.geometerplus.zlibrary.core.options.ZLStringListOption options = FontFileIndex.options;
            FormatPlugin plugin = PluginCollection.Instance(new FontFileIndex.Resolver(context.getApplicationContext())).getPlugin(file);
            if (plugin != null) {
                ZLFile realBookFile;
                try {
                    realBookFile = plugin.realBookFile(file);
                } catch (org.geometerplus.fbreader.formats.BookReadingException exception) {
                    // an unreadable book leaves book as null
                    break open;
                }
                book = new Book(realBookFile, plugin);
                book.checkDrm(context);
                // The book is recorded before the bookIsOk check, so a book that then fails the
                // check stays in booksByKey, keyed by book.getPath() rather than bookPath.
                booksByKey.put(book.getPath(), book);
            }
        }
        // Success needs both a Book and bookIsOk(). The failure message may carry null as its
        // object, which handleMessage never reads.
        if (book != null && book.bookIsOk()) {
            handler.sendMessage(handler.obtainMessage(1, book));
        } else {
            handler.sendMessage(handler.obtainMessage(2, book));
        }
    }

    public static class OpenHandler extends Handler {

        public final ReaderMaster.Listener listener;

        public OpenHandler(Application application, ReaderMaster.Listener listener) {
            this.listener = listener;
            new WeakReference<>(application);
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes are 0 for start, 1 for success and 2 for failure; any other code is ignored.
            // The listener methods take no arguments, so msg.obj is dropped here.
            switch (msg.what) {
                case 0:
                    listener.onOpenProcess();
                    break;
                case 1:
                    listener.onOpenSuccess();
                    break;
                case 2:
                    listener.onOpenFailure();
                    break;
            }
        }

    }

}
