/*
 * Lists the downloaded voice items of one album, read from the local store by the album's parent
 * code, and lets the user delete a selection of them. init reads the album from the "VALUE" extra
 * and fills the items list, which the adapter also holds. A trailing ADA0200 follows the voices,
 * and a summary shows the count and total size. The exec and undo buttons toggle a selection mode
 * through the adapter's selected flag and selectedItems, and the sure button opens a delete dialog
 * when anything is selected. A receiver registered in onCreate reloads the list when a matching
 * download completes, and loadLocalAlbums reloads it through the adapter listener.
 */
package com.drarorel.reader.core.audio.turn.album.main;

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
import com.drarorel.reader.bean.ADA.ADA0000;
import com.drarorel.reader.bean.ADA.ADA0100;
import com.drarorel.reader.bean.ADA.ADA0200;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base2.StatusBarActivity;
import app.audioalbum.AudioAlbumAdapter;
import app.album.AlbumDeleteDialog;
import app.callback2.ActionCallback;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;
import app.util2.ViewUtils;
import app.database.StoreDb;
import app.download.DownloadUtils;
import inject.ActivityInjector;
import log.Logger2;

public class AudioAlbumActivity extends StatusBarActivity implements AudioAlbumAdapter.Listener {

    @BindView(R.id.audio_album_top_bar_name)
    public AppCompatTextView mName;
    @BindView(R.id.audio_album_holder_anim)
    public ViewAnimator mHolderAnim;
    @BindView(R.id.audio_album_action_anim)
    public ViewAnimator mActionAnim;
    @BindView(R.id.audio_album_action_nums)
    public AppCompatTextView mNums;
    @BindView(R.id.audio_album_action_memo)
    public AppCompatTextView mMemo;
    @BindView(R.id.audio_album_action_ctrl)
    public AppCompatTextView mCtrl;
    @BindView(R.id.audio_album_action_sure)
    public AppCompatTextView mSure;
    @BindView(R.id.audio_album_action_data)
    public MonitorView mMonitor;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public DownloadReceiver downloadReceiver;

    public ADE0100 album;

    public AudioAlbumAdapter adapter;

    /**
     * The same list object the adapter reads as its items; after each load that finds voices, it
     * ends with one ADA0200, which is why the select-all check subtracts one.
     */
    public ArrayList<ADA0000> items;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_album;
    }

    @Override
    public void init() {

        ActivityInjector.inject(this);

        // The album must be present, because its parent code keys every store query here.
        album = (ADE0100) getIntent().getSerializableExtra("VALUE");
        mName.setText(album.getParentName());
        mMonitor.setLayoutManager(new LinearLayoutManager(this));

        items = new ArrayList<>();
        adapter = new AudioAlbumAdapter();
        adapter.listener = this;
        // Assigning the field directly means later clear and addAll calls on items show in the
        // adapter after notifyDataSetChanged.
        adapter.items = items;
        mMonitor.setCompatAdapter(adapter);

        List<ADA0100> voices = StoreDb.listByParentCode(ADA0100.class, album.getParentCode());

        showAlbums(voices);

    }

    @OnClick({
            //返回上级
            R.id.audio_album_top_bar_back,
            //执行删除
            R.id.audio_album_action_exec,
            //取消删除
            R.id.audio_album_action_undo,
            //选择本页
            R.id.audio_album_action_ctrl,
            //确定删除
            R.id.audio_album_action_sure
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio_album_top_bar_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.audio_album_action_exec:
                if (mActionAnim != null) {
                    mActionAnim.setDisplayedChild(1);
                }
                // selected 1 turns on selection. Undo sets it back to 0 and clears the selection.
                adapter.selected = 1;
                adapter.notifyDataSetChanged();
                mSure.setVisibility(View.VISIBLE);
                break;
            case R.id.audio_album_action_undo:
                if (mActionAnim != null) {
                    mActionAnim.setDisplayedChild(0);
                }
                adapter.selected = 0;
                adapter.selectedItems.clear();
                adapter.notifyDataSetChanged();
                mSure.setVisibility(View.GONE);
                // Undo resets the sure button's color and the select-all icon, so the next
                // selection starts from the unselected look.
                mSure.setTextColor(getResources().getColor(R.color.CEA918C));
                ViewUtils.setDrawableLeft(this, mCtrl, R.drawable.icon_audio_album_circle_n);
                break;
            case R.id.audio_album_action_ctrl:
                //选择本页已选择
                if (adapter.selectedItems.size() == adapter.items.size() - 1) {
                    adapter.setItems(null);
                    ViewUtils.setDrawableLeft(this, mCtrl, R.drawable.icon_audio_album_circle_n);
                } else {//选择本页未选择
                    // Otherwise every ADA0100 in items is collected, skipping the trailing
                    // ADA0200, and passed in as the new selection.
                    ArrayList<ADA0100> voices = new ArrayList<>();
                    for (int index = 0; index < adapter.items.size(); index++) {
                        ADA0000 mediaItem = adapter.items.get(index);
                        if (mediaItem instanceof ADA0100) {
                            voices.add((ADA0100) mediaItem);
                        }
                    }
                    adapter.setItems(voices);
                    ViewUtils.setDrawableLeft(this, mCtrl, R.drawable.icon_audio_album_circle_c);
                }
                break;
            case R.id.audio_album_action_sure:
                // With an empty selection the dialog is not shown.
                if (adapter.selectedItems.size() > 0) {
                    AlbumDeleteDialog.newInstance(new ActionCallback(this, 6)).show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //注册下载广播
        super.onCreate(savedInstanceState);
        this.downloadReceiver = new DownloadReceiver();
        // Only this action is received; the receiver filters further by category and status.
        IntentFilter filter = new IntentFilter("com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE");
        AppUtils.registerSafely(this, downloadReceiver, filter);
    }

    @Override
    public void onDestroy() {
        //取消注册下载广播
        super.onDestroy();
        AppUtils.unregisterSafely(this, downloadReceiver);
    }

    public final void showAlbums(List<ADA0100> voices) {

        // With no voices, items is left as it was and only the holder switches to child 0;
        // loadLocalAlbums also clears items in that case.
        if (voices.size() > 0) {
            this.items.clear();
            this.items.addAll(voices);
            // The ADA0200 goes last, after the voices; the select-all check relies on there being
            // exactly one non-voice entry.
            this.items.add(new ADA0200());
            this.adapter.notifyDataSetChanged();
            this.showSummary(voices);
            if (mHolderAnim != null) {
                mHolderAnim.setDisplayedChild(1);
            }
        } else {
            if (mHolderAnim != null) {
                mHolderAnim.setDisplayedChild(0);
            }
        }

    }

    public final void showSummary(List<ADA0100> voices) {
        // The count uses voices, not items, so the trailing entry is not counted.
        mNums.setText(AppUtils.formatLocale("共%d集", voices.size()));
        // Sizes are summed as a long, Formatter turns the byte total into a short size string, and
        // spaces are removed, e.g. "1.50 MB" becomes "1.50MB".
        long memory = 0;
        for (int i = 0; i < voices.size(); i++) {
            ADA0100 voice = voices.get(i);
            memory += voice.getSize();
        }
        String storage = Formatter.formatFileSize(this, memory).replace(" ", "");
        mMemo.setText(AppUtils.formatLocale("(已占内存%s)", storage));
    }

    @Override
    public void loadLocalAlbums() {
        // Same flow as showAlbums, except that an empty result also clears items, so deleting the
        // last voice empties the rows.
        List<ADA0100> voices = StoreDb.listByParentCode(ADA0100.class, album.getParentCode());
        if (voices.size() > 0) {
            this.items.clear();
            this.items.addAll(voices);
            this.items.add(new ADA0200());
            this.adapter.notifyDataSetChanged();
            this.showSummary(voices);
            if (mHolderAnim != null) {
                mHolderAnim.setDisplayedChild(1);
            }
        } else {
            this.items.clear();
            this.adapter.notifyDataSetChanged();
            if (mHolderAnim != null) {
                mHolderAnim.setDisplayedChild(0);
            }
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // When the extra is absent, -1 is used and the query is still run with that id.
            final long downloadId = intent.getLongExtra("extra_download_id", -1);
            final DownloadManager.Query query = new DownloadManager.Query();
            query.enabled = true;
            query.ids = new long[]{downloadId};
            final Cursor cursor = DownloadUtils.downloadManager.query(query);

            try {

                // A null or empty cursor means no matching download, so nothing is reloaded.
                if ((cursor != null) && cursor.moveToFirst()) {

                    final int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    final int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));

                    // Only the two categories and the one status shown here reload the list; any
                    // other completed download is ignored.
                    if ((1006 == category || 1007 == category) && (8 == status)) {
                        // The list is re-read from the store, not built from the cursor.
                        List<ADA0100> voices = StoreDb.listByParentCode(ADA0100.class, album.getParentCode());
                        showAlbums(voices);
                    }

                }

            } catch (Exception e) {
                Logger2.error(e.getMessage());
            } finally {
                // The cursor is closed on every path, whether the reload succeeds or fails.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }

}
