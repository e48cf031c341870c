/*
 * Lists the current login account's downloads and offers actions on each one depending on its
 * status. init queries the download manager for enabled, not-deleted rows, newest first. It caches
 * the column indexes that the click handlers read and attaches a cursor adapter. It then registers
 * a ContentObserver that requeries on change, so status updates show without reloading the screen.
 * onDestroy unregisters the observer and closes the cursor, which both handlers and the observer
 * share.
 */
package com.drarorel.reader.core.tramp;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.reader.bean.Book;

import app.ui.list.DownloadCursorAdapter;
import app.ui.base2.ConditionalStatusBarActivity;
import callback.DeleteDownloadListener;
import callback.PauseDownloadListener;
import callback.RedownloadListener;
import callback.ResumeDownloadListener;
import app.databinding.ListViewBaseBinding;
import app.dialog.ActionSheetDialog;
import app.download.DownloadUtils;
import app.launcher.ActivityFinisher;
import app.dialog3.ReaderManager;
import reader.ui.ReaderVisitorDialog;
import app.session.UserPrefs;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.utils.library.ToastUtils;

import java.io.File;

public class DownLoadManagerActivity extends ConditionalStatusBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static final int NO_VALUE = 0;

    public ListViewBaseBinding binding;
    /**
     * Built when the activity is constructed, so its Handler binds to that thread and change
     * callbacks are delivered there.
     */
    public final DownloadObserver observer = new DownloadObserver();

    public Cursor cursor;
    /**
     * Column indexes are looked up once in init and reused by both click handlers for every row.
     */
    public int idColumn;
    public int codeColumn;
    public int nameColumn;
    public int authorColumn;
    public int statusColumn;
    public int categoryColumn;
    public int formatColumn;
    public int localPathColumn;
    public int subCategoryColumn;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manager);
        binding.setClickHandler(this);
        binding.setItemClickListener(this);
        binding.setItemLongClickListener(this);
    }

    public final boolean hasCursor() {
        return cursor != null;
    }

    @Override
    public void init() {
        binding.listView.setEmptyView(binding.emptyText);
        String username = UserPrefs.getLoginName();
        // Only rows for this login name that are enabled and not flagged deleted, ordered by last
        // modification descending.
        DownloadManager.Query q = new DownloadManager.Query();
        q.enabled = true;
        q.account = username;
        q.deleted = Boolean.FALSE;
        q.orderBy("last_modified_timestamp", DownloadManager.ORDER_DESCENDING);
        cursor = DownloadUtils.downloadManager.query(q);
        if (hasCursor()) {
            // getColumnIndexOrThrow throws if any of these columns is missing, so the adapter is
            // attached only after all nine indexes are known.
            idColumn = cursor.getColumnIndexOrThrow("_id");
            codeColumn = cursor.getColumnIndexOrThrow("code");
            nameColumn = cursor.getColumnIndexOrThrow("name");
            authorColumn = cursor.getColumnIndexOrThrow("author");
            statusColumn = cursor.getColumnIndexOrThrow("status");
            categoryColumn = cursor.getColumnIndexOrThrow("category");
            localPathColumn = cursor.getColumnIndexOrThrow("local_path");
            formatColumn = cursor.getColumnIndexOrThrow("format");
            subCategoryColumn = cursor.getColumnIndexOrThrow("sub_category");
            DownloadCursorAdapter adapter = new DownloadCursorAdapter(this, cursor);
            binding.listView.setAdapter(adapter);
        }
        if (hasCursor()) {
            try {
                // A failed registration is only logged; the list then no longer refreshes by
                // itself.
                cursor.registerContentObserver(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void onDestroy() {
        if (hasCursor()) {
            try {
                // Unregistering before close keeps the observer from requerying a closed cursor.
                cursor.unregisterContentObserver(observer);
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions map directly to cursor rows, because the adapter is backed by this
        // same cursor.
        cursor.moveToPosition(position);
        ActionSheetDialog.ButtonColor red = ActionSheetDialog.ButtonColor.Red;
        ActionSheetDialog.ButtonColor blue = ActionSheetDialog.ButtonColor.Blue;
        long downloadId = cursor.getInt(idColumn);
        int status = cursor.getInt(statusColumn);
        // Pending and running offer pause or cancel, paused resume or delete, failed redownload or
        // delete, and successful opens the file. Any other status does nothing.
        switch (status) {
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                // Each sheet is built in the same order: builder(), then the inner dialog's cancel
                // flags, then the items, then show(); tapping outside dismisses it.
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.dialog.setCancelable(true);
                dialog.dialog.setCanceledOnTouchOutside(true);
                dialog.addItem("暂停下载", blue, new PauseDownloadListener(downloadId));
                dialog.addItem("取消下载", red, new DeleteDownloadListener(downloadId));
                dialog.show();
                break;
            case DownloadManager.STATUS_PAUSED:
                ActionSheetDialog pausedDialog = new ActionSheetDialog(this);
                pausedDialog.builder();
                pausedDialog.dialog.setCancelable(true);
                pausedDialog.dialog.setCanceledOnTouchOutside(true);
                pausedDialog.addItem("继续下载", blue, new ResumeDownloadListener(downloadId));
                pausedDialog.addItem("删除", red, new DeleteDownloadListener(downloadId));
                pausedDialog.show();
                break;
            case DownloadManager.STATUS_FAILED:
                ActionSheetDialog failedDialog = new ActionSheetDialog(this);
                failedDialog.builder();
                failedDialog.dialog.setCancelable(true);
                failedDialog.dialog.setCanceledOnTouchOutside(true);
                failedDialog.addItem("重新下载", blue, new RedownloadListener(downloadId));
                failedDialog.addItem("删除", red, new DeleteDownloadListener(downloadId));
                failedDialog.show();
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                String code = cursor.getString(codeColumn);
                String name = cursor.getString(nameColumn);
                int category = cursor.getInt(categoryColumn);
                String author = cursor.getString(authorColumn);
                String localPath = cursor.getString(localPathColumn);
                String format = cursor.getString(formatColumn);
                int subCategory = cursor.getInt(subCategoryColumn);
                boolean isFind;
                // A download counts as present only when local_path is set and names an existing
                // regular file; otherwise an error toast is shown.
                if (localPath != null) {
                    File file = new File(localPath);
                    isFind = file.isFile() && file.exists();
                } else {
                    isFind = false;
                }
                if (!isFind) {
                    ToastUtils.showErrorToast(this, "文件不存在");
                } else {
                    // EPUB files open through the reader dialog with a Book built from the row;
                    // every other format goes to ReaderManager together with the category code.
                    if ("epub".equals(format)) {
                        Book book = new Book();
                        book.setCode(code);
                        book.setPath(localPath);
                        book.setName(name);
                        book.setAuthor(author);
                        String sort = null;
                        // Category codes map to short sort tags, e.g. 1003 becomes "BOK"; any code
                        // outside 1001 to 1004 leaves sort empty rather than null.
                        switch (category) {
                            case 1001:
                                sort = "ART";
                                break;
                            case 1002:
                                sort = "JOU";
                                break;
                            case 1003:
                                sort = "BOK";
                                break;
                            case 1004:
                                sort = "COR";
                                break;
                        }
                        if (sort == null)
                            sort = "";
                        book.setSort(sort);
                        // The sub_category integer is stored as its decimal string, e.g. 12
                        // becomes "12".
                        book.setCate(String.valueOf(subCategory));
                        ReaderVisitorDialog.showForBook(getSupportFragmentManager(), book);
                    } else
                        ReaderManager.openFile(this, category, localPath);
                }
        }
    }

    /**
     * Every row offers only deletion on a long press, whatever its status; returning true consumes
     * the press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        cursor.moveToPosition(position);
        long downloadId = cursor.getInt(idColumn);
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder();
        dialog.dialog.setCancelable(true);
        dialog.dialog.setCanceledOnTouchOutside(true);
        dialog.addItem("删除", ActionSheetDialog.ButtonColor.Red, new DeleteDownloadListener(downloadId));
        dialog.show();
        return true;
    }

    /**
     * Requeries the shared cursor on each change notification so the adapter shows current
     * download states.
     */
    public class DownloadObserver extends ContentObserver {
        public DownloadObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            if (hasCursor())
                cursor.requery();
        }
    }
}
