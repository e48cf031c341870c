/*
 * Shows PDF and EPUB download buttons for one book and tracks their downloads through the
 * downloads provider. After inflation the two buttons are found and a BookDownloadObserver watches
 * Downloads.CONTENT_URI. Each change triggers refreshProgress, which reads the rows for the
 * current user, bound org and mBean's book code and updates the button of each row's format.
 * openDownloaded handles one row by its status, and getEntry fills a DownloadParam from mBean.
 * Only onDestroy unregisters the observer.
 */
package com.drarorel.reader.core.reading.view;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BKI.BKI0000;
import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;
import com.drarorel.reader.reader.bean.Book;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.down.Downloads;

import app.dialog3.ReaderManager;
import app.download.DownloadUtils;
import app.pay.purchase.PurchaseClickListener;
import app.session.UserPrefs;
import reader.ui.ReaderVisitorDialog;
import app.util.AppUtils;

public class ReadingZalsaNixDownView extends FrameLayout implements DefaultLifecycleObserver {

    public static final int DEFAULT_STATUS = 0;

    public DownloadProgressButton mPdfButton, mEpubButton;

    public BookDownloadObserver mObserver;

    public PurchaseClickListener mPdfTask, mEpubTask;

    /**
     * The book whose getBookcode value keys every download query; refreshProgress skips work while
     * it or that code is null, whereas getEntry dereferences it directly.
     */
    public BKI0000 mBean;

    public final Uri mDownloadUri = Downloads.CONTENT_URI;

    public AppCompatActivity mHost;

    public ReadingZalsaNixDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // ready for lookup in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.view_reading_pin_de_down, this, true);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The cast needs the owner's lifecycle to be a LifecycleRegistry, which androidx
        // activities and fragments supply; another implementation throws ClassCastException.
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.removeObserver(this);
        // Undoes the registration made in onFinishInflate so that provider changes stop reaching a
        // destroyed view.
        getContext().getContentResolver().unregisterContentObserver(mObserver);
    }

    /**
     * 更新按钮状态
     *
     * @param button   button
     * @param status   status
     * @param progress progress
     */
    public final void updateButtonState(DownloadProgressButton button, int status, int progress) {
        // Status 16 sets state 0, status 8 sets state 2, and every other status sets state 1 and
        // passes the progress percentage to the button.
        switch (status) {
            case 16:
                button.setState(0);
                break;
            case 8:
                button.setState(2);
                break;
            default:
                button.setState(1);
                button.setProgress(progress);
                break;
        }
    }

    public final DownloadParam getEntry(String format) {
        DownloadParam entry = new DownloadParam();
        entry.format = format;
        entry.author = mBean.getAuthor();
        entry.code = mBean.getBookcode();
        entry.title = mBean.getBookname();
        // Every entry from this view carries category 1003.
        entry.category = 1003;
        return entry;
    }

    /**
     * 打开下载
     *
     * @param activity activity
     * @param orgId    orgId
     * @param code     code
     * @param format   format
     */
    public void openDownloaded(FragmentActivity activity, String orgId, String code, String format) {
        // Queries the current user's row for this org, code and format, passing 1, and reads only
        // the first result.
        Cursor cursor = DownloadUtils.queryWithFormatLimit(UserPrefs.getLoginName(), orgId, code, format, 1);
        if (cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int statusColumn = cursor.getColumnIndexOrThrow("status");
            // The row id is kept for restarting a download whose status is 16.
            long enqueue = cursor.getInt(idColumn);
            int status = cursor.getInt(statusColumn);
            switch (status) {
                case 8:
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    // EPUB opens as a Book sorted "BOK" through ReaderVisitorDialog; other formats
                    // go to ReaderManager with the row's category and local path.
                    if ("epub".equals(format)) {
                        Book item = new Book();
                        item.setSort("BOK");
                        item.setCode(code);
                        item.setName(name);
                        item.setPath(localPath);
                        item.setAuthor(author);
                        ReaderVisitorDialog.showForBook(activity.getSupportFragmentManager(), item);
                    } else {
                        ReaderManager.openFile(activity, category, localPath);
                    }
                    break;
                case 16:
                    DownloadUtils.downloadManager.restartDownload(new long[]{enqueue});
                    break;
                default:
                    // Any other status leaves the download untouched, so the call does nothing.
                    break;
            }
        }
        cursor.close();
    }

    /**
     * 刷新进度
     */
    public final void refreshProgress() {
        if (mBean == null || mBean.getBookcode() == null) return;
        // The cursor closes automatically when the block ends. The query is passed 0, and the loop
        // visits every row it returns.
        try (Cursor cursor = DownloadUtils.queryWithLimit(UserPrefs.getLoginName(), AppUtils.bindOrgId(getContext()), mBean.getBookcode(), 0)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int statusIndex = cursor.getColumnIndexOrThrow("status");
                    int totalSizeIndex = cursor.getColumnIndexOrThrow("total_size");
                    int currentSizeIndex = cursor.getColumnIndexOrThrow("bytes_so_far");
                    int formatIndex = cursor.getColumnIndexOrThrow("format");
                    int status = cursor.getInt(statusIndex);
                    long totalSize = cursor.getLong(totalSizeIndex);
                    long currentSize = cursor.getLong(currentSizeIndex);
                    String format = cursor.getString(formatIndex);
                    // The percentage is computed as current * 100 / total, for example 1024 of
                    // 4096 bytes gives 102400 / 4096 = 25. Dividing first would truncate to 0, and
                    // a total of zero or less gives 0 rather than a division by zero.
                    int progress = totalSize <= 0 ? 0 : (int) (currentSize * 100 / totalSize);
                    // Formats other than pdf and epub are ignored, and later rows of the same
                    // format overwrite earlier ones. A null format makes this switch throw, which
                    // the catch below absorbs.
                    switch (format) {
                        case "pdf":
                            updateButtonState(mPdfButton, status, progress);
                            break;
                        case "epub":
                            updateButtonState(mEpubButton, status, progress);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups and the observer registration happen only when this view is inflated from
        // XML, because only then is onFinishInflate called.
        mPdfButton = findViewById(R.id.pin_de_down_pdf);
        mEpubButton = findViewById(R.id.pin_de_down_epub);

        mObserver = new BookDownloadObserver();
        getContext().getContentResolver().registerContentObserver(mDownloadUri, true, mObserver);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    public class BookDownloadObserver extends ContentObserver {

        public BookDownloadObserver() {
            // The Handler takes the looper of the thread that builds the view, so onChange and
            // refreshProgress run on that thread, typically the main one.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshProgress();
        }
    }
}
