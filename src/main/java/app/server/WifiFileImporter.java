/*
 * Writes an uploaded stream into the app's external files directory and, when a listener is set,
 * imports it into the current user's shelf. The file is always saved first. A row in the store
 * table with the same user and file name then skips the import with a message. Otherwise metadata
 * is queued, a cover is made and success is posted through the listener's activity, which must be
 * a WifiTransferActivity.
 */
package app.server;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.download.DownloadUtils;
import app.dialog3.ReaderManager;
import file.FileUtils;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.transfer.TransferListener;
import app.util.AppUtils;
import app.util2.DensityUtils;
import com.drarorel.reader.core.tramp.WifiTransferActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WifiFileImporter {

    public String directory;

    public TransferListener listener;

    public WifiFileImporter(String directory, TransferListener listener) {
        this.directory = directory;
        this.listener = listener;
    }

    public void saveAndImport(InputStream in, String name) throws IOException {
        File dir = AppContext.getContext().getExternalFilesDir(directory);
        // only the last path segment is used, so an upload cannot leave the target directory
        File file = new File(dir, new File(name).getName());
        // FileOutputStream replaces any file of the same name, so a repeated upload overwrites the
        // earlier copy.
        FileUtils.copy(in, new FileOutputStream(file), true);
        if (listener != null) {
            WifiTransferActivity activity = ((WifiTransferActivity) listener);
            String fileName = file.getName();
            int version = DatabaseHelper.version;
            SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
            boolean exists;
            // A closed database counts as no match, so the import goes ahead.
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("SELECT * FROM store WHERE username=? AND name=?",
                        new String[]{UserPrefs.getLoginName(), fileName});
                try {
                    exists = cursor.moveToFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                    exists = false;
                } finally {
                    cursor.close();
                }
            } else {
                exists = false;
            }
            // The file written above stays on disk; only the queued entry, the cover and the
            // success message are skipped.
            if (exists) {
                activity.postToUi(AppUtils.formatLocale("%s 书架中已存在", file.getName()));
                return;
            }
            // the cover maker needs a Looper on this server thread; one is made the first time
            if (Looper.myLooper() == null) Looper.prepare();

            long length = file.length();
            String path = file.getAbsolutePath();
            // Title and extension split at the last dot: "Book.TXT" gives extension "txt" and
            // title "Book", while a name without a dot becomes the whole title with an empty
            // extension.
            int dot = fileName.lastIndexOf('.');
            String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
            String title = (dot < 0 ? fileName : fileName.substring(0, dot)).trim();

            DownloadUtils.enqueueDownloadWithMeta(
                    UserPrefs.getLoginName(),
                    DensityUtils.hash(title),
                    title, path, ext, length, 2, 1, AppUtils.validateCodeType(title));
            ReaderManager.makeCover(activity, file.getPath(), DensityUtils.hash(file.getName()), 9999);
            activity.postToUi(AppUtils.formatLocale("%s 导入成功", file.getName()));
        }
    }

}
