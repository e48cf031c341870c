/*
 * Shows PDF and EPUB download buttons for one journal issue and keeps their state in step with the
 * download records. onFinishInflate looks up the buttons, then registers a content observer on the
 * downloads Uri and a local login receiver; both call refreshProgress. onDestroy undoes those
 * registrations. setFragmentActivity and setViewModel should be called before setData, because
 * setData passes the view model and fragment manager to the two PressPayClickListener instances it
 * builds. refreshProgress reads the rows for the current login name and downKey, and maps each
 * row's status and byte counts onto the button for that row's format.
 */
package com.drarorel.reader.core.journal.detail.view;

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
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.drarorel.reader.R;
import com.drarorel.reader.core.catalog.bean.WrapJournalData;
import com.sam.lib.progresslayout.DownloadProgressButton;
import com.lanvarix.down.Downloads;

import app.download.DownloadUtils;
import journal.download.EpubDownloadListener;
import journal.download.PdfDownloadListener;
import app.pay.action.PressPayClickListener;
import app.session.UserPrefs;
import app.util.AppUtils;
import viewmodel.ToggleViewModel;

public class JournalDownView extends FrameLayout implements DefaultLifecycleObserver {

    public DownloadProgressButton pdfButton;

    public DownloadProgressButton epubButton;

    public RelativeLayout epubRoot;

    public WrapJournalData journalData;

    public PressPayClickListener pdfTask;

    public PressPayClickListener epubTask;

    public ContentChangeObserver observer;

    public Uri downloadUri = Downloads.CONTENT_URI;

    public FragmentActivity activity;

    public FragmentManager fragmentManager;

    /**
     * Built by setData from the journal's code, year and issue part. refreshProgress passes it,
     * with the login name, to select the download rows.
     */
    public String downKey;

    public ToggleViewModel viewModel;

    public JournalDownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_journal_down, this, true);
    }

    /**
     * 更新View状态
     */
    public final void updateButton(DownloadProgressButton button, int status, int progress) {
        // Status 8 sets button state 2 and status 16 sets state 0. Every other status, listed or
        // not, sets state 1 and applies the given progress, so unknown codes are handled like 1, 2
        // and 4.
        switch (status) {
            case 8:
                button.setState(2);
                break;

            case 16:
                button.setState(0);
                break;

            case 1:
            case 2:
            case 4:
            default:
                button.setState(1);
                button.setProgress(progress);
                break;
        }
    }

    /**
     * 更新状态
     */
    public final void refreshProgress() {
        // Nothing is queried until setData has set journalData and downKey.
        if (journalData != null) {
            // Try-with-resources closes the cursor even when a column lookup throws. Any exception
            // is printed, and the buttons keep their last state.
            try (Cursor cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), downKey)) {
                if (cursor != null)
                    while (cursor.moveToNext()) {
                        final int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        final long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                        final long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                        final String format = cursor.getString(cursor.getColumnIndexOrThrow("format"));

                        // Multiplying before dividing keeps precision in long arithmetic: 512 of
                        // 2048 bytes gives 51200 / 2048 = 25. A total of zero or less yields 0
                        // instead of dividing by zero.
                        final int progress = totalBytes <= 0 ? 0 : (int) (currentBytes * 100 / totalBytes);
                        // Rows whose format is neither pdf nor epub change no button.
                        switch (format) {
                            case "pdf":
                                updateButton(pdfButton, status, progress);
                                break;
                            case "epub":
                                updateButton(epubButton, status, progress);
                                break;
                        }
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ContentChangeObserver extends ContentObserver {

        public ContentChangeObserver() {
            // Handler() binds to the looper of the thread that constructs it, here the one running
            // onFinishInflate, so onChange and the button updates it makes run on that thread.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshProgress();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        pdfButton = findViewById(R.id.journal_down_pdf);
        epubButton = findViewById(R.id.journal_down_epub);
        epubRoot = findViewById(R.id.journal_down_epub_root);

        observer = new ContentChangeObserver();

        // Registered with notifyForDescendants set to true, so a change to any Uri under
        // downloadUri triggers a refresh.
        getContext()
                .getContentResolver()
                .registerContentObserver(downloadUri, true, observer);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, filter);

    }

    /**
     * The download query is keyed by the login name, so a successful login re-reads the rows for
     * the user who just signed in.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshProgress();
        }
    };

    /**
     * Needs a non-null journal and an inflated view, since it dereferences journalData and both
     * buttons. Each button's progress click listener is given this view.
     */
    public void setData(WrapJournalData journal) {
        journalData = journal;

        downKey = journalData.getCode() + journalData.getYear() + AppUtils.issuePart(journalData.getMonth());

        pdfTask = new PressPayClickListener(getContext(), AppUtils.buildPressBean(journalData, "获取下载链接", "pdf"), viewModel, fragmentManager);
        pdfButton.setOnProgressClickListener(new PdfDownloadListener(this));

        epubTask = new PressPayClickListener(getContext(), AppUtils.buildPressBean(journalData, "获取下载链接", "epub"), viewModel, fragmentManager);
        epubButton.setOnProgressClickListener(new EpubDownloadListener(this));

        // The EPUB row is hidden when the issue has no EPUB. Its button is enabled separately,
        // according to isShowEPub.
        epubRoot.setVisibility(journalData.isHaveEPub() ? VISIBLE : GONE);
        epubButton.setEnabled(journalData.isShowEPub());

        refreshProgress();
    }

    public void setFragmentActivity(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void setViewModel(ToggleViewModel viewModel) {
        this.viewModel = viewModel;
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
        owner.getLifecycle().removeObserver(this);
        getContext().getContentResolver().unregisterContentObserver(observer);
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }
}
