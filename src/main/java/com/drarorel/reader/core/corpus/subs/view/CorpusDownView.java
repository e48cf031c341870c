/*
 * Shows a pdf or an epub download button for one corpus and keeps its progress in step with the
 * download provider. onFinishInflate registers a content observer on the downloads URI and a local
 * receiver for login success, and both call refreshProgress. That method reads the download rows
 * for the current login name and collectionId and maps each row's status and progress onto the
 * button for that format. setData must run before any progress shows, because collectionId is null
 * until then. setFragmentActivity and setViewModel should run before setData, since the pay
 * listeners it builds capture fragmentManager and viewModel at that moment. onDestroy undoes the
 * registrations and removes this view from the owner's lifecycle.
 */
package com.drarorel.reader.core.corpus.subs.view;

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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0001;
import com.drarorel.reader.reader.bean.Book;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.down.Downloads;

import app.corpus.detail.CorpusDetailParser;
import reader.ui.ReaderVisitorDialog;
import app.dialog3.ReaderManager;
import app.download.DownloadUtils;
import corpus.download.EpubDownloadListener;
import corpus.download.PdfDownloadListener;
import app.pay.action.CorpusPayClickListener;
import app.session.UserPrefs;
import app.util.AppUtils;
import viewmodel.FlagViewModel;

public class CorpusDownView extends FrameLayout implements DefaultLifecycleObserver {

    public DownloadProgressButton pdfButton;
    public DownloadProgressButton epubButton;

    /**
     * Registered with notifyForDescendants true, so a change to any row under this URI triggers
     * the observer.
     */
    public Uri downloadUri = Downloads.CONTENT_URI;
    public ProgressObserver progressObserver;

    /**
     * Null until setData; refreshProgress returns at once while it is null.
     */
    public String collectionId;
    public COR0001 corpus;
    public CorpusDetailParser.CorpusDetailData data;

    public FragmentManager fragmentManager;
    public FragmentActivity fragmentActivity;
    public FlagViewModel viewModel;

    /**
     * All four are rebuilt on each setData call, one link loader and one order loader per format.
     */
    public CorpusPayClickListener pdfLinkLoader;
    public CorpusPayClickListener pdfOrderLoader;
    public CorpusPayClickListener epubLinkLoader;
    public CorpusPayClickListener epubOrderLoader;

    public CorpusDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the layout's views become children of this view and
        // onFinishInflate can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_corpus_down, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        pdfButton = findViewById(R.id.corpus_down_pdf);
        epubButton = findViewById(R.id.corpus_down_epub);

        // The observer and receiver registered here are unregistered only in onDestroy. So onDestroy
        // must run once for every inflated view.
        progressObserver = new ProgressObserver();
        getContext().getContentResolver()
                .registerContentObserver(downloadUri, true, progressObserver);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, filter);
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
    public void onDestroy(LifecycleOwner owner) {
        // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other
        // implementation throws ClassCastException here, before the unregistering below.
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.removeObserver(this);

        getContext().getContentResolver().unregisterContentObserver(progressObserver);
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    public class ProgressObserver extends ContentObserver {
        public ProgressObserver() {
            // A Handler built with no arguments uses the looper of the thread creating it, so
            // onChange runs on the thread that inflated this view.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshProgress();
        }
    }

    public final void refreshProgress() {
        if (collectionId == null) return;

        // Try-with-resources closes the cursor, and a null cursor is skipped there without error.
        // When several rows share a format, the last one read sets that button.
        try (Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), collectionId)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                    long bytesSoFar = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                    String format = cursor.getString(cursor.getColumnIndexOrThrow("format"));

                    // Long arithmetic keeps bytesSoFar * 100 from overflowing; for example 2,500
                    // of 10,000 bytes gives 25. A total of 0 or less gives 0 and avoids dividing
                    // by zero.
                    int progress = totalSize <= 0 ? 0 : (int) (bytesSoFar * 100 / totalSize);

                    // A null format makes the switch throw; the catch below then ends the loop for
                    // any remaining rows.
                    switch (format) {
                        case "pdf":
                            updateButton(pdfButton, status, progress);
                            break;
                        case "epub":
                            updateButton(epubButton, status, progress);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // A missing column or any other failure is only printed, and the buttons keep their
            // last state.
            e.printStackTrace();
        }
    }

    public final void updateButton(DownloadProgressButton downloadButton, int status, int
            progress) {
        // Status 8, which openDownloaded treats as ready to open, maps to state 2. Status 16,
        // which openDownloaded restarts, maps to state 0. Any other status shows state 1 with the
        // computed percentage.
        switch (status) {
            case 8:
                downloadButton.setState(2);
                break;
            case 16:
                downloadButton.setState(0);
                break;
            default:
                downloadButton.setState(1);
                downloadButton.setProgress(progress);
                break;
        }
    }

    /**
     * Acts only on the first row matching this login, code and format.
     */
    public void openDownloaded(FragmentActivity activity, String refer, String format) {

        try (Cursor cursor = DownloadUtils.queryByCodeAndFormat(UserPrefs.getLoginName(), refer, format)) {

        if (cursor.moveToFirst()) {
            // The id is read with getInt and widened to long for restartDownload.
            long downloadedId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));

            switch (status) {
                case 16:
                    DownloadUtils.downloadManager.restartDownload(new long[]{downloadedId});
                    break;
                case 8:
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    String author = cursor.getString(cursor.getColumnIndexOrThrow("author"));
                    int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    int subCategory = cursor.getInt(cursor.getColumnIndexOrThrow("sub_category"));
                    // An epub opens through ReaderVisitorDialog with a Book built from the row.
                    // Any other format goes to ReaderManager.openFile with the row's category and
                    // path.
                    if ("epub".equals(format)) {
                        Book book = new Book();
                        book.setSort("COR");
                        book.setCode(refer);
                        book.setName(name);
                        book.setPath(path);
                        book.setAuthor(author);
                        // The epub Book takes sub_category as its category, and the category
                        // column is not used on this path.
                        book.setCate(String.valueOf(subCategory));
                        ReaderVisitorDialog.showForBook(activity.getSupportFragmentManager(), book);
                    } else {
                        ReaderManager.openFile(activity, category, path);
                    }
                    break;
                default:
                    break;
            }
        }
        }

    }

    public void setData(CorpusDetailParser.CorpusDetailData data) {
        this.data = data;
        this.corpus = data.bean;
        // Setting collectionId here is what lets refreshProgress start querying.
        this.collectionId = corpus.getCollectionid();

        // True only when media is non-null and has at least one item.
        boolean hasMedia = data.media != null && data.media.size() > 0;
        // pdf
        pdfLinkLoader = new CorpusPayClickListener(getContext(),
                AppUtils.buildCorpusBean(corpus, "\u83b7\u53d6\u4e0b\u8f7d\u94fe\u63a5", 1004, "pdf", hasMedia), viewModel, fragmentManager);
        // Each format's order loader differs from its link loader only in the text argument; both
        // pass 1004, the format and hasMedia.
        pdfOrderLoader = new CorpusPayClickListener(getContext(),
                AppUtils.buildCorpusBean(corpus, "\u6821\u9a8c\u6587\u96c6\u8ba2\u5355", 1004, "pdf", hasMedia), viewModel, fragmentManager);
        pdfButton.setOnProgressClickListener(new PdfDownloadListener(this));

        // epub
        epubLinkLoader = new CorpusPayClickListener(getContext(),
                AppUtils.buildCorpusBean(corpus, "\u83b7\u53d6\u4e0b\u8f7d\u94fe\u63a5", 1004, "epub", hasMedia), viewModel, fragmentManager);
        epubOrderLoader = new CorpusPayClickListener(getContext(),
                AppUtils.buildCorpusBean(corpus, "\u6821\u9a8c\u6587\u96c6\u8ba2\u5355", 1004, "epub", hasMedia), viewModel, fragmentManager);
        epubButton.setOnProgressClickListener(new EpubDownloadListener(this));

        // Exactly one button is shown and enabled: epub when isHaveEpub is true, pdf otherwise.
        boolean isEpub = data.isHaveEpub;

        epubButton.setEnabled(isEpub);
        pdfButton.setEnabled(!isEpub);

        pdfButton.setVisibility(isEpub ? GONE : VISIBLE);
        epubButton.setVisibility(!isEpub ? GONE : VISIBLE);

        // Reads the existing download state right away instead of waiting for the next provider
        // change.
        refreshProgress();

    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        // fragmentManager is taken from the activity here, so it stays null until this is called.
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public void setViewModel(FlagViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The download query is keyed by login name, so a successful login reloads progress for the
     * new user.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProgress();
        }
    };

}
