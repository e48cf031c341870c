/*
 * Opens a document from an incoming intent without showing a screen of its own. onCreate and
 * onNewIntent pass the intent to handleIntent, which picks a loader by MIME type or path suffix.
 * The loader runs on an io thread with RxJava, and its result goes to a consumer on the main
 * thread; an intent it cannot handle finishes the activity. Two static helpers support this:
 * openBookFile routes a local file to the EPUB reader or to ReaderManager and then finishes the
 * activity, and copyUriToFile turns a file or content URI into a local File.
 */
package com.drarorel.reader.reader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.drarorel.reader.reader.bean.Book;

import app.room.handler.MultiActionListener;
import app.dialog3.ReaderManager;
import reader.ui.BookFileLoader;
import reader.ui.BookReadyConsumer;
import reader.ui.ReaderVisitorDialog;
import app.filter.ActionRouter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageSaver;

import java.io.File;
import java.io.InputStream;

public class OpenBookActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * A null or missing file shows the failure toast. Otherwise the method derives the name, a
     * hash code, the path and the lower-cased extension. Example: "paper.EPUB" gives name "paper"
     * and type "epub", so it goes to the EPUB reader.
     */
    public static void openBookFile(OpenBookActivity activity, File file) {
        if (file == null || !file.exists()) {
            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "文件打开失败");
        } else {
            try {
                // With no dot in the name, lastIndexOf returns -1 and substring throws, which the
                // catch turns into the failure toast.
                String localName = file.getName().substring(0, file.getName().lastIndexOf("."));
                String localCode = DensityUtils.hash(localName);
                String localPath = file.getAbsolutePath();
                String localType = file.getName().substring(file.getName().lastIndexOf(".") + 1).toLowerCase();
                // The category comes from the name without its extension. For EPUB it selects the
                // sort code; for other types it is passed to ReaderManager.openFile as the mode.
                int localMode = AppUtils.getFileCategory(localName);
                if ("epub".equals(localType)) {
                    Book book = new Book();
                    book.setSort("UKN");
                    book.setCode(localCode);
                    book.setName(localName);
                    book.setPath(localPath);
                    book.setAuthor("");
                    // Maps the category code onto the sort codes that ReaderActivity.router
                    // switches on. Any other code leaves the sort empty, so router opens no detail
                    // screen for it.
                    switch (localMode) {
                        case 1001:
                            book.setSort("ART");
                            break;
                        case 1002:
                            book.setSort("JOU");
                            break;
                        case 1003:
                            book.setSort("BOK");
                            break;
                        case 1004:
                            book.setSort("COR");
                            break;
                        default:
                            book.setSort("");
                            break;
                    }
                    ReaderVisitorDialog.startReader(activity, book);
                } else {
                    ReaderManager.openFile(activity, localMode, localPath);
                }
            } catch (Exception e) {
                com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "文件打开失败");
            }
        }
        // Runs on every path, success or failure, so this activity closes once the file has been
        // handed on.
        activity.finish();
    }

    /**
     * Returns a File for the URI: a file URI is used in place, and a content URI is copied into
     * the app's external files under OPEN. A null URI or a failed copy gives a File with an empty
     * path, and any other scheme returns null.
     */
    public static File copyUriToFile(Uri uri, Context context, String def) {
        if (uri == null) return new File("");
        File target = null;

        if (uri.getScheme().equals("file")) {
            target = new File(uri.getPath());
        } else if (uri.getScheme().equals("content")) {
            String fileName = null;
            ContentResolver contentResolver = context.getContentResolver();
            try {
                // The media DATA column is queried only to learn a file name; the bytes themselves
                // are read through the ContentResolver below. Calling loadInBackground directly
                // runs the query on the calling thread.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = new androidx.loader.content.CursorLoader(context, uri, proj, null, null, null).loadInBackground();
                if (cursor != null) {
                    try {
                        int colInx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        fileName = cursor.getString(colInx);
                    } finally {
                        cursor.close();
                    }
                }
                if (fileName != null) {
                    // Keeps only the last path segment of the DATA value.
                    fileName = new File(fileName).getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The name falls back in order: the name from DATA, then the last segment of the URI
            // path, then a name built from the whole URI string plus the def extension, so def
            // "epub" gives a name ending in ".epub".
            if (fileName == null) fileName = uri.getPath() == null ? null : new File(uri.getPath()).getName();
            if (fileName == null) fileName = AppUtils.toFileName(uri.toString()) + "." + def;

            try {
                InputStream is = contentResolver.openInputStream(uri);
                // A later URI that resolves to the same name is written to the same target file.
                target = new File(context.getExternalFilesDir("OPEN"), fileName);
                try {
                    ImageSaver.copyStreamToFile(is, target);
                } finally {
                    is.close();
                }
            } catch (Exception e) {
                // Any failure while opening or copying the stream is reported only as an
                // empty-path File; the exception is dropped.
                return new File("");
            }
        }
        return target;
    }

    /**
     * Branches are tested in order: EPUB MIME type, then PDF MIME type, then a path ending in
     * ".caj" in any case, whatever its type. The 0 or 1 given to BookFileLoader is the same value
     * given to its BookReadyConsumer. A null intent, no URI, an unmatched type or an exception
     * during setup finishes the activity.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
        } else {
            try {
                String type = intent.getType();
                Uri uri = intent.getData();
                if (uri != null && "application/epub+zip".equals(type)) {
                    BookFileLoader loader = new BookFileLoader(this, uri, 0);
                    Observable.create(loader).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BookReadyConsumer(this, 0));
                } else if (uri != null && "application/pdf".equals(type)) {
                    ActionRouter loader = new ActionRouter(this, uri);
                    Observable.create(loader).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MultiActionListener(this, 8));
                } else if (uri != null && uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".caj")) {
                    BookFileLoader loader = new BookFileLoader(this, uri, 1);
                    Observable.create(loader).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BookReadyConsumer(this, 1));
                } else {
                    finish();
                }
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is handled right after creation.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running instance goes through the same dispatch as the
        // first one.
        handleIntent(intent);
    }

}
