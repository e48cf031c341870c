/*
 * Keeps one article's download buttons in step with the download database and opens or retries its
 * downloads. setData stores the article and picks the animator page. refreshProgress then queries
 * DownloadManager for rows matching the article's file name, the bound organization id and the
 * logged-in account, and sends each row to the button for its format. A ContentObserver on the
 * downloads URI and a local login-success broadcast both call refreshProgress again.
 * bindDownloadState reads a single row for one format and passes it to handleDownloadState, which
 * acts on that row's status. The cleanup in onDestroy only happens if some Lifecycle has this view
 * as an observer.
 */
package com.drarorel.reader.core.room.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.dialog2.ActionClickListener;
import app.dialog3.ReaderManager;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0001;
import com.drarorel.reader.reader.bean.Book;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.down.Downloads;
import com.lanvarix.down.DownloadManager;

import download.EpubDownloadClickListener;
import download.PdfDownloadClickListener;

import reader.ui.ReaderVisitorDialog;

/**
 * Download and read controls for one article, with a PDF button and an optional EPUB button.
 * Progress is re-read from the download provider whenever it changes or a user logs in.
 * Registrations made in onFinishInflate are undone in onDestroy.
 */
public class ArticleDownLoadView extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * Despite its name this holds an activity. handleDownloadState passes it to
     * ReaderManager.openFile, so setFragmentActivity must be called before a finished non-EPUB
     * file is opened.
     */
    public FragmentActivity fragmentManager;
    /**
     * Shows child 1 when the article does not allow download and child 0 otherwise.
     */
    public ViewAnimator animator;
    public DownloadProgressButton pdfButton;
    public DownloadProgressButton epubButton;

    public static final int DEFAULT_CODE = 0;

    public RAN0001 article;

    public final Uri downloadUri = Downloads.CONTENT_URI;
    public DownloadObserver downloadObserver;
    /**
     * A login changes UserPrefs.getLoginName(), which both queries use as the account filter, so
     * progress is read again.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProgress();
        }
    };

    /**
     * Inflates its children into itself with attachToRoot true, so they exist when onFinishInflate
     * looks them up.
     */
    public ArticleDownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_room_article_node_0003, this, true);
    }

    /**
     * isEpub is false while article is null, so the EPUB visibility chosen in onFinishInflate is
     * worked out again here once the article is known.
     */
    public void setData(final RAN0001 info) {
        article = info;
        int child = !info.isAllowDownload() ? 1 : 0;
        if (animator != null) animator.setDisplayedChild(child);
        refreshProgress();
        if (epubButton != null) {
            epubButton.setVisibility(isEpub() ? VISIBLE : GONE);
            // Requests a parent layout pass after the button switches between VISIBLE and GONE.
            epubButton.getParent().requestLayout();
        }
    }

    public void setFragmentActivity(FragmentActivity fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * A case-insensitive substring test, so file types such as "epub" or "pdf/EPUB" both count. A
     * null article or file type gives false.
     */
    public final boolean isEpub() {
        return article != null && article.getFileType() != null && article.getFileType().toUpperCase().contains("EPUB");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        animator = findViewById(R.id.anim);
        pdfButton = findViewById(R.id.pdf);
        epubButton = findViewById(R.id.epub);
        findViewById(R.id.read).setOnClickListener(new ActionClickListener(this, 17));

        if (isEpub()) epubButton.setVisibility(VISIBLE);
        else epubButton.setVisibility(GONE);

        pdfButton.setOnProgressClickListener(new PdfDownloadClickListener(this));
        epubButton.setOnProgressClickListener(new EpubDownloadClickListener(this));

        // new Handler() binds to the looper of the constructing thread, so onChange, and with it
        // refreshProgress, runs on that thread. The observer is registered with descendants
        // enabled, so any change under the downloads URI triggers it.
        downloadObserver = new DownloadObserver();
        getContext().getContentResolver().registerContentObserver(downloadUri, true, downloadObserver);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, filter);
    }

    /**
     * Does nothing when no article is set. Any query or cursor error is printed and swallowed,
     * leaving the buttons as they were.
     */
    public final void refreshProgress() {
        if (article != null) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.codes = new String[]{article.getFileName()};
            query.unit = AppUtils.bindOrgId(getContext());
            query.account = UserPrefs.getLoginName();
            try {
                Cursor cursor = DownloadManager.getInstance(getContext()).query(query);
                try {
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                            long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                            int status = cursor.getInt(cursor.getColumnIndex("status"));
                            String format = cursor.getString(cursor.getColumnIndex("format"));
                            // For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A zero or
                            // unknown total gives 0 instead of dividing by zero. Multiplying as a
                            // long first keeps large byte counts from overflowing.
                            int progress = totalBytes <= 0 ? 0 : (int) ((currentBytes * 100L) / totalBytes);
                            // Rows with any format other than "pdf" or "epub" are ignored. If
                            // several rows share a format, the last row read decides that button.
                            switch (format) {
                                case "pdf":
                                    updateButton(pdfButton, status, progress);
                                    break;
                                case "epub":
                                    updateButton(epubButton, status, progress);
                                    break;
                            }
                        }
                    }
                } finally {
                    // Closed in finally so that an exception while reading rows does not leave the
                    // cursor open.
                    if (cursor != null) cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Case order does not matter in a Java switch: the default branch placed between the cases
     * still only handles statuses other than the two named ones. Only that branch sets a progress
     * value.
     */
    public final void updateButton(DownloadProgressButton button, int status, int progress) {
        // 8: finished, 16: failed, anything else: in progress
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL:
                button.setState(2);
                break;
            default:
                button.setState(1);
                button.setProgress(progress);
                break;
            case DownloadManager.STATUS_FAILED:
                button.setState(0);
                break;
        }
    }

    /**
     * Its only job is to rerun refreshProgress; the selfChange flag is ignored.
     */
    public class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshProgress();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removes itself from the owner's lifecycle, then drops the content observer and login
        // receiver so neither calls refreshProgress on a destroyed view.
        owner.getLifecycle().removeObserver(this);
        getContext().getContentResolver().unregisterContentObserver(downloadObserver);
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }

    /**
     * Unlike refreshProgress, this also filters by format and reads only the first matching row.
     * view.article must be set because its file name is read before the try block. Nothing happens
     * when no row matches, and query errors are printed and ignored.
     */
    public static void bindDownloadState(ArticleDownLoadView view, final String format) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.codes = new String[]{view.article.getFileName()};
        query.unit = AppUtils.bindOrgId(view.getContext());
        query.account = UserPrefs.getLoginName();
        query.fileFormat = format;
        try {
            Cursor cursor = DownloadManager.getInstance(view.getContext()).query(query);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int downloadId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    final String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    final String localUri = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    final String rowFormat = cursor.getString(cursor.getColumnIndex("format"));
                    final String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    view.handleDownloadState(downloadId,
                            status,
                            code,
                            name,
                            author,
                            localUri,
                            rowFormat,
                            category
                    );
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A finished EPUB opens in ReaderVisitorDialog as a Book tagged "ART". Any other finished
     * format goes to ReaderManager with the row's category and local path. A failed row is
     * restarted by its id, and every other status is left alone.
     */
    public final void handleDownloadState(int downloadId, int status, String code, String name, String author,
                                          String localUri, final String format, int category) {
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL:
                if ("epub".equals(format)) {
                    Book book = new Book();
                    book.setSort("ART");
                    book.setCode(code);
                    book.setName(name);
                    book.setPath(localUri);
                    book.setAuthor(author);
                    ReaderVisitorDialog.startReader(getContext(), book);
                } else {
                    ReaderManager.openFile(fragmentManager, category, localUri);
                }
                break;
            case DownloadManager.STATUS_FAILED:
                DownloadManager.getInstance(getContext()).restartDownload(downloadId);
                break;
        }
    }
}
