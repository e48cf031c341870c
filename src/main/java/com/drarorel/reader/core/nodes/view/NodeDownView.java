/*
 * Shows the download area for one document node: whether downloading is allowed, CAJ/PDF/EPUB
 * download buttons with size labels, live progress, and buttons that open a finished file. After
 * inflation, onFinishInflate binds the child views, registers a ContentObserver on the downloads
 * provider and a local login receiver, and both call refreshStatus. The host must call
 * setFragmentActivity before setData, because setData uses the activity for its click listeners.
 * setData stores the node, fills the labels, wires the buttons and runs a first refresh. onDestroy
 * undoes the observer and receiver registrations, so the host's lifecycle must deliver it.
 */
package com.drarorel.reader.core.nodes.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.reader.bean.Book;
import com.lanvarix.down.Downloads;
import com.lanvarix.utils.library.ToastUtils;

import app.download.DownloadUtils;
import app.dialog2.ClickHandler;
import node.download.CajPdfClickListener;
import node.download.PdfEpubClickListener;
import app.dialog3.ReaderManager;
import app.session.UserPrefs;
import span.Span;
import span.TextSpan;
import app.subscribe.IssueClickListener;
import text.SpanBuilder;
import reader.ui.ReaderVisitorDialog;
import app.util.AppUtils;

import java.io.File;

public class NodeDownView extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * Set through setFragmentActivity. setData dereferences it, and openDownloaded passes it on,
     * so it must be set first.
     */
    public FragmentActivity fragmentActivity;


    /**
     * Observed with descendants included, so a change to any download row triggers refreshStatus.
     */
    public final Uri downloadUri = Downloads.CONTENT_URI;
    public DownloadObserver downloadObserver;


    public LinearLayoutCompat cajOpenView;
    public LinearLayoutCompat cajExecView;

    public LinearLayoutCompat pdfOpenView;
    public LinearLayoutCompat epubOpenView;
    public AppCompatTextView cajSizeView;
    public AppCompatTextView pdfSizeView;
    public AppCompatTextView cajRateView;
    public AppCompatTextView pdfRateView;
    public LinearLayoutCompat pdfExecView;
    public AppCompatTextView epubRateView;
    public LinearLayoutCompat epubExecView;
    public RelativeLayout root;
    

    public NodeDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int layoutId = R.layout.view_node_down;
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    

    /**
     * Listens for the local login-success broadcast. Download rows are queried by login name, so
     * the shown status must be recomputed when the user changes.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshStatus();
        }
    };

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Casts the owner's lifecycle to LifecycleRegistry, so the owner must use that implementation
     * or this throws. It also unregisters the observer and receiver added in onFinishInflate.
     */
    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        LifecycleRegistry lifecycle = (LifecycleRegistry) lifecycleOwner.getLifecycle();
        lifecycle.removeObserver(this);
        getContext().getContentResolver().unregisterContentObserver(downloadObserver);
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }

    /**
     * Its Handler is built on the thread that calls the constructor, here the UI thread during
     * onFinishInflate, so onChange can touch views directly.
     */
    public class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshStatus();
        }

    }

    /**
     * Switches one format's animator by download status: 8 shows child 2, 16 shows child 0, and
     * any other status shows child 1 and writes the percent. The R.string.current_progress format
     * receives the progress and a literal "%" as its arguments. The animator may be null, but
     * rateView is used unchecked in the default case.
     */
    public final void showProgress(ViewAnimator animator, AppCompatTextView rateView,
                              int status, int progress) {
        switch (status) {
            case 8:
                if (animator != null) {
                    animator.setDisplayedChild(2);
                }
                break;
            case 16:
                if (animator != null) {
                    animator.setDisplayedChild(0);
                }
                break;
            default:
                if (animator != null) {
                    animator.setDisplayedChild(1);
                }
                rateView.setText(String.format(getContext().getString(R.string.current_progress), progress, "%"));
                break;
        }
    }

    /**
     * Queries every download row for the current login and this node's file name, then routes each
     * row to the matching format's views. Rows with an unknown format are ignored. When two rows
     * share a format, the later row wins. A null node does nothing. Any exception is only logged,
     * and the cursor is always closed.
     */
    public final void refreshStatus() {
        if (nodeData != null) {
            Cursor cursor = null;
            try {
                cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), nodeData.getFileName());
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));

                        long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                        long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                        String format = cursor.getString(cursor.getColumnIndexOrThrow("format"));

                        int progress = 0;
                        // The multiplication is done in long before dividing, so small ratios do
                        // not truncate to zero. For example, 512000 of 2048000 bytes gives
                        // 51200000 / 2048000 = 25. A zero or unknown total leaves progress at 0
                        // and avoids division by zero.
                        if (totalBytes > 0) {
                            progress = (int) (currentBytes * 100 / totalBytes);
                        }
                        // A null format would throw here; the catch below absorbs it, and the
                        // remaining rows are skipped.
                        switch (format) {
                            case "caj":
                                showProgress(cajAnim, cajRateView, status, progress);
                                break;
                            case "pdf":
                                showProgress(pdfAnim, pdfRateView, status, progress);
                                break;
                            case "epub":
                                showProgress(epubAnim, epubRateView, status, progress);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception exce) {
                exce.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public NDB0100 nodeData;

    /**
     * Returns true whenever the file type contains "PDF", ignoring case. Otherwise it returns true
     * only for a non-empty source that is neither "硕士" nor "博士". For example, source "硕士" with
     * file type "pdf" gives true, and with file type "caj" gives false. A null node gives false.
     */
    public final boolean isJournalSource() {
        if (nodeData == null || AppUtils.isBlank(nodeData.getFileType()) || !nodeData.getFileType().toUpperCase().contains("PDF")) {
            if (nodeData != null && !TextUtils.isEmpty(nodeData.getSource())) {
                return !nodeData.getSource().equals("硕士") && !nodeData.getSource().equals("博士");
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a green, size-13 "(size)" suffix for the download label. With no node or an empty
     * size it returns an empty span, so callers can append it unconditionally.
     */
    public final Span buildSizeLabel() {
        if (nodeData != null) {
            if (!TextUtils.isEmpty(nodeData.getFileSize())) {
                TextSpan builder = new TextSpan("(" + nodeData.getFileSize() + ")");
                builder.textSize = 13;
                builder.textColor = Color.rgb(0, 181, 29);
                return builder;
            }
        }
        return new TextSpan("");
    }
    public ViewAnimator outAnim;
    public ViewAnimator cajAnim;
    public ViewAnimator pdfAnim;
    public LinearLayoutCompat seeBookView;
    public ViewAnimator epubAnim;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        outAnim = findViewById(R.id.node_down_out_anim);
        seeBookView = findViewById(R.id.node_down_see_book);
        cajAnim = findViewById(R.id.node_down_caj_anim);
        cajExecView = findViewById(R.id.node_down_caj_exec);
        cajSizeView = findViewById(R.id.node_down_caj_size);
        cajRateView = findViewById(R.id.node_down_caj_rate);
        cajOpenView = findViewById(R.id.node_down_caj_open);


        pdfAnim = findViewById(R.id.node_down_pdf_anim);
        pdfExecView = findViewById(R.id.node_down_pdf_exec);
        pdfSizeView = findViewById(R.id.node_down_pdf_size);
        pdfRateView = findViewById(R.id.node_down_pdf_rate);
        pdfOpenView = findViewById(R.id.node_down_pdf_open);


        root = findViewById(R.id.node_down_epb_root);
        epubAnim = findViewById(R.id.node_down_epb_anim);
        epubAnim = findViewById(R.id.node_down_epb_anim);
        epubExecView = findViewById(R.id.node_down_epb_exec);
        epubRateView = findViewById(R.id.node_down_epb_rate);
        epubOpenView = findViewById(R.id.node_down_epb_open);


        // The observer and receiver are registered here, not in a lifecycle callback, so they live
        // from inflation until onDestroy runs.
        downloadObserver = new DownloadObserver();
        getContext().getContentResolver().registerContentObserver(downloadUri, true, downloadObserver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, intentFilter);
    }

    /**
     * nodeData must be non-null; it is dereferenced before any check.
     */
    public void setData(NDB0100 nodeData) {
        this.nodeData = nodeData;

        // "FALSE".equals stays null-safe. When downloads are allowed, show is 1 and outAnim shows
        // child 0. For any other value, including null, it shows child 1.
        int show = "FALSE".equals(nodeData.getProhibitDownload()) ? 1 : 0;
        if (outAnim != null) {
            outAnim.setDisplayedChild(show ^ 1);
        }


        // The size labels are filled only when both views exist in the inflated layout, and only
        // for a non-empty source.
        if (cajSizeView != null && pdfSizeView != null) { // 如果有论文下载区域，则填充数据
            if (!TextUtils.isEmpty(this.nodeData.getSource())) {
                SpanBuilder builder = new SpanBuilder(null);
                switch (this.nodeData.getSource()) {
                    case "硕士":
                    case "博士":
                        // For the "硕士" and "博士" sources, isJournalSource depends only on whether
                        // the file type contains PDF. So a PDF file gets a plain PDF label, and
                        // any other file gets the CAJ label with its size.
                        if (isJournalSource()) {
                            builder.append("下载PDF版");
                            pdfSizeView.setText(builder.build());
                        } else {
                            builder.append("下载CAJ版");
                            builder.appendSpan(buildSizeLabel());
                            cajSizeView.setText(builder.build());
                        }
                        break;
                    // Every other source gets the PDF label with its size suffix.
                    default:
                        builder.append("下载PDF版");
                        builder.appendSpan(buildSizeLabel());
                        pdfSizeView.setText(builder.build());
                        break;
                }
            }
        }

        // Unlike the size views, these buttons are used without null checks, so the layout must
        // contain them all.
        seeBookView.setOnClickListener(new IssueClickListener(getContext(), fragmentActivity.getSupportFragmentManager(), nodeData));
        cajExecView.setOnClickListener(new CajPdfClickListener(this, 0));
        pdfExecView.setOnClickListener(new PdfEpubClickListener(this, 0));
        epubExecView.setOnClickListener(new ClickHandler(this, 6));
        // Only the CAJ open button calls openDownloaded directly; the other buttons delegate to
        // listener objects built with this view and an integer argument.
        cajOpenView.setOnClickListener((view) -> openDownloaded("caj"));
        pdfOpenView.setOnClickListener(new CajPdfClickListener(this, 1));
        epubOpenView.setOnClickListener(new PdfEpubClickListener(this, 1));
        // Runs before the visibility updates below, so progress is loaded even for sections about
        // to be hidden.
        refreshStatus();

        // The EPUB section is shown only when the file type contains "EPUB", ignoring case.
        if (root != null) {
            int val = 0;
            if (nodeData != null && !AppUtils.isBlank(this.nodeData.getFileType()) && nodeData.getFileType().toUpperCase().contains("EPUB")) {
                val = 1;
            }
            root.setVisibility(val != 0 ? VISIBLE : GONE);
        }

        // These two calls hide exactly one of the CAJ and PDF animators, based on the same
        // isJournalSource result.
        if (cajAnim != null) {
            cajAnim.setVisibility(isJournalSource() ? GONE : VISIBLE);
        }

        if (pdfAnim != null) {
            pdfAnim.setVisibility(isJournalSource() ? VISIBLE : GONE);
        }
    }

    /**
     * Looks up the download for this node in the given format and acts on the first row only,
     * because the loop always returns after one pass. An empty cursor, a null node or an exception
     * does nothing beyond logging.
     */
    public final void openDownloaded(String format) {
        if (nodeData != null) {
            Cursor downloads = null;
            try {
                downloads = DownloadUtils.queryByCodeAndFormat(UserPrefs.getLoginName(), nodeData.getFileName(), format);
                if (downloads != null) {
                    while (downloads.moveToFirst()) {
                        final int id = downloads.getInt(downloads.getColumnIndexOrThrow("_id"));
                        final int status = downloads.getInt(downloads.getColumnIndexOrThrow("status"));
                        final String code = downloads.getString(downloads.getColumnIndexOrThrow("code"));
                        final String name = downloads.getString(downloads.getColumnIndexOrThrow("name"));
                        final String localPath = downloads.getString(downloads.getColumnIndexOrThrow("local_path"));
                        final String author = downloads.getString(downloads.getColumnIndexOrThrow("author"));
                        final int category = downloads.getInt(downloads.getColumnIndexOrThrow("category"));
                        final int subCategory = downloads.getInt(downloads.getColumnIndexOrThrow("sub_category"));

                        File file = new File(localPath);
                        // A row whose file was deleted from disk shows the "文件不存在" toast instead
                        // of failing inside a reader.
                        if (file.isFile() && file.exists()) {
                            // An EPUB opens in the in-app reader through a Book built from the
                            // row, with sub_category as its category. Other formats go to
                            // ReaderManager with the row's category and path.
                            if ("epub".equals(format)) {
                                Book book = new Book();
                                book.setSort("ART");
                                book.setCode(code);
                                book.setName(name);
                                book.setPath(localPath);
                                book.setAuthor(author);
                                book.setCate(String.valueOf(subCategory));
                                ReaderVisitorDialog.startReader(getContext(), book);
                            } else {
                                ReaderManager.openFile(fragmentActivity, category, localPath);
                            }
                        } else {
                            ToastUtils.showInfoToast(getContext(), "文件不存在");
                        }
                        return;
                    }
                }
            } catch (Exception exce) {
                exce.printStackTrace();
            } finally {
                if (downloads != null) {
                    downloads.close();
                }
            }
        }
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }
}
