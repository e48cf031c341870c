/*
 * Lists the downloaded albums returned by StoreDb.listGroups and lets the user pick some for
 * deletion. setupList creates one items list that is shared by reference with an
 * AudioChapterAdapter. showItems refills that list, appends an ADE0200 footer and updates the
 * count and total-size labels. The list is reloaded in onViewCreated, on every onResume, and
 * whenever DownloadReceiver reports a completed download of category 1006 or 1007. The exec and
 * undo buttons switch selection mode on and off, and the sure button opens AlbumDeleteDialog.
 */
package com.drarorel.reader.core.audio.turn.exec.subs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADE.ADE0000;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.bean.ADE.ADE0200;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.monitor.library.view.MonitorView;

import audio.download.AudioChapterAdapter;

import app.fragment.ButterKnifeFragment;

import app.callback2.DispatchCallback;

import app.database.StoreDb;

import app.util2.ViewUtils;

import app.util.AppUtils;

import app.album.AlbumDeleteDialog;

import app.download.DownloadUtils;

import log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AudioSuccessFragment extends ButterKnifeFragment implements AudioChapterAdapter.SelectionListener {

    /**
     * Same list object as adapter.items, so showItems changes what the adapter shows by editing it
     * in place; when it is not empty, its last element is the ADE0200 footer.
     */
    public ArrayList<ADE0000> items;

    public AudioChapterAdapter adapter;

    /**
     * Created and registered in onCreate, before any view exists, so it can fire while the view is
     * gone; showItems returns early in that case.
     */
    public DownloadReceiver receiver;

    @BindView(R.id.audio_success_hold)
    public ViewAnimator mHold;

    @BindView(R.id.audio_success_anim)
    public ViewAnimator mAnim;

    /**
     * Receives its adapter through setCompatAdapter in setupList rather than setAdapter.
     */
    @BindView(R.id.audio_success_data)
    public MonitorView mMonitor;

    @BindView(R.id.audio_success_ctrl)
    public AppCompatTextView mCtrl;

    @BindView(R.id.audio_success_nums)
    public AppCompatTextView mNums;

    @BindView(R.id.audio_success_memo)
    public AppCompatTextView mMemo;

    @BindView(R.id.audio_success_sure)
    public AppCompatTextView mSure;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_success;
    }

    public final void setupList() {
        // A fresh list replaces any earlier one each time the view is created, and handing this
        // same object to the adapter is what keeps showItems and the adapter in step.
        items = new ArrayList<>();
        adapter = new AudioChapterAdapter();
        adapter.items = items;
        adapter.listener = this;
        adapter.fragmentManager = getParentFragmentManager();
        mMonitor.setCompatAdapter(adapter);
        // Must come after items is assigned, because showItems returns early while items is null.
        showItems(StoreDb.listGroups());
    }

    @OnClick({R.id.audio_success_ctrl, R.id.audio_success_exec, R.id.audio_success_undo, R.id.audio_success_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_success_ctrl:
                // The last item is the footer, so every album is selected when the counts differ by one.
                if (adapter.selectedItems.size() == adapter.items.size() - 1) {
                    // Example: with three albums, items holds four entries, so three selected
                    // clears the selection and the unchecked icon is shown.
                    adapter.setSelectedItems(null);
                    ViewUtils.setDrawableLeft(getContext(), mCtrl, R.drawable.icon_audio_album_circle_n);
                } else {
                    ArrayList<ADE0100> list = new ArrayList<>();
                    // Only ADE0100 entries are collected, which leaves out the ADE0200 footer;
                    // with three albums and one selected, this selects all three.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        ADE0000 ade = adapter.items.get(i);
                        if (ade instanceof ADE0100) {
                            list.add((ADE0100) ade);
                        }
                    }
                    adapter.setSelectedItems(list);
                    ViewUtils.setDrawableLeft(getContext(), mCtrl, R.drawable.icon_audio_album_circle_c);
                }
                break;
            case R.id.audio_success_exec:
                // Enters selection mode: mAnim shows child 1, adapter.selectedIndex becomes 1 and
                // the sure button becomes visible; its clickable state is not changed here.
                if (mAnim != null) {
                    mAnim.setDisplayedChild(1);
                }
                adapter.selectedIndex = 1;
                adapter.notifyDataSetChanged();
                mSure.setVisibility(View.VISIBLE);
                break;
            case R.id.audio_success_undo:
                if (mAnim != null) {
                    mAnim.setDisplayedChild(0);
                }
                // Undoes everything the exec and ctrl branches set: selectedIndex back to 0,
                // selection cleared, sure button unclickable, hidden and recoloured, and the ctrl
                // icon back to unchecked.
                adapter.selectedIndex = 0;
                adapter.selectedItems.clear();
                adapter.notifyDataSetChanged();
                mSure.setClickable(false);
                mSure.setVisibility(View.GONE);
                mSure.setTextColor(getContext().getResources().getColor(R.color.CEA918C));
                ViewUtils.setDrawableLeft(getContext(), mCtrl, R.drawable.icon_audio_album_circle_n);
                break;
            case R.id.audio_success_sure:
                // Deletes nothing here; the dialog receives a DispatchCallback built from this
                // fragment and 8.
                AlbumDeleteDialog.newInstance(new DispatchCallback(this, 8)).show(getParentFragmentManager());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter("com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE");
        // The receiver listens for the completion action for as long as the fragment exists, not
        // only while it is visible.
        AppUtils.registerSafely(getContext(), receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterSafely(getContext(), receiver);
    }

    // Reloads the album list when a download of category 1006 or 1007 completes with status 8.
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The single id from the broadcast is wrapped in an array because the query takes ids
            // as an array; a missing extra yields -1.
            long[] ids = new long[]{intent.getLongExtra("extra_download_id", -1L)};

            DownloadManager.Query query = new DownloadManager.Query();
            query.enabled = true;
            query.ids = ids;
            Cursor cursor = DownloadUtils.downloadManager.query(query);
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty cursor does nothing. Example:
                    // category 1007 with status 8 reloads the list, while category 1006 with any
                    // other status does not.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow("category");
                        int categoryValue = cursor.getInt(columnIndex);

                        int statusIndex = cursor.getColumnIndexOrThrow("status");
                        int statusValue = cursor.getInt(statusIndex);

                        if ((1006 == categoryValue || 1007 == categoryValue) && 8 == statusValue) {
                            showItems(StoreDb.listGroups());
                        }
                    }
                } catch (Exception e) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing; that and any other failure are only logged.
                    Logger2.log(e.getMessage());
                } finally {
                    // finally closes the cursor on success and failure alike.
                    cursor.close();
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before setupList attaches the adapter.
        mMonitor.setLayoutManager(new LinearLayoutManager(getContext()));
        setupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made while the fragment was stopped show up again.
        showItems(StoreDb.listGroups());
    }

    public final void showItems(List<ADE0100> list) {
        // Without a view there is nothing to update; onResume loads the list again.
        if (items == null || mNums == null) {
            return;
        }
        // A non-empty list replaces the items, adds the footer and refreshes both labels. Example:
        // albums of 1,000 and 2,500 bytes give three entries, a count of 2 and a total of 3,500
        // bytes, formatted by Formatter.formatFileSize.
        if (list.size() > 0) {
            items.clear();
            items.addAll(list);
            items.add(new ADE0200());
            adapter.notifyDataSetChanged();
            mNums.setText(String.format(Locale.getDefault(), "共%d张专辑", list.size()));
            long size = 0;
            for (int i = 0; i < list.size(); i++) {
                size += list.get(i).getSize();
            }
            mMemo.setText(String.format(Locale.getDefault(), "(已占内存%s)", Formatter.formatFileSize(getContext(), size)));
            if (mHold != null) {
                mHold.setDisplayedChild(1);
            }
        } else {
            if (mHold != null) {
                // An empty list only shows the empty child; items and both labels keep their
                // earlier contents.
                mHold.setDisplayedChild(0);
            }
        }
    }

}
