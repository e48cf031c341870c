/*
 * Lists the tracks of the audio book passed in the intent extra "VALUE", lets the user select
 * tracks and queues the selected ones for background download. init posts a JSON request for the
 * full track list and passes this activity to DalteRioCallback; showVoiceList then fills the
 * shared voices list and binds it to the adapter. The adapter's per-track download states come
 * from refreshStatus, which queries the download manager by account and book code. refreshStatus
 * runs on resume, after the list is shown, after downloads are queued and when a download-complete
 * broadcast arrives for an audio download type. Downloading needs a login and a non-empty
 * selection, and goes through payment unless the book is bought or the adapter reports the tracks
 * free.
 */
package com.drarorel.reader.core.audio.turn.down.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0100;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.core.audio.turn.exec.main.AudioExecActivity;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.utils.library.ToastUtils;

import app.audio.down.AudioAlbumAdapter;
import app.dalterio.DalteRioCallback;
import app.callback2.DispatchCallback;
import app.callback2.MultiCallback;
import app.download.DownloadUtils;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.pay.PayLauncher;
import app.session.UserPrefs;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DalteRioActivity extends StatusBarActivity implements AudioAlbumAdapter.Host {

    public static final int INITIAL_ID = 0;

    @BindView(R.id.audio_down_data)
    public MonitorView mMonitor;
    @BindView(R.id.audio_down_memo)
    public AppCompatTextView mMemo;
    @BindView(R.id.audio_down_ctrl)
    public AppCompatTextView mCtrl;
    @BindView(R.id.audio_down_nums)
    public AppCompatTextView mNums;
    @BindView(R.id.audio_down_down)
    public AppCompatTextView mDown;
    @BindView(R.id.audio_down_anim)
    public ViewAnimator mAnim;

    /**
     * Registered in init and unregistered in onDestroy, so it only receives completion broadcasts
     * while this activity exists.
     */
    public DownloadCompleteReceiver receiver;

    /**
     * Book taken from the launching intent; its code keys both the track request and the download
     * query, and its category and bought flag steer the download button.
     */
    public ADU0200 book;
    public AudioAlbumAdapter adapter;
    /**
     * Track list that the adapter also holds as its items, because showVoiceList hands over this
     * same reference; addAll appends, so each call to showVoiceList adds to what is already there.
     */
    public ArrayList<ADU0100> voices;

    /**
     * A non-empty list is appended, bound and shown on animator child 1; a null or empty list
     * switches to child 2. mAnim is null-checked because the binding clears it on unbind.
     */
    public static void showVoiceList(DalteRioActivity dalteRioActivity, List<ADU0100> trackList) {
        if (trackList != null && trackList.size() > 0) {
            dalteRioActivity.voices.addAll(trackList);
            dalteRioActivity.adapter.items = dalteRioActivity.voices;
            dalteRioActivity.adapter.bought = dalteRioActivity.book.isBuy();
            dalteRioActivity.mMonitor.setCompatAdapter(dalteRioActivity.adapter);
            // The request asks for one page of up to 10000 rows, so the whole list comes back at
            // once and no further paging is offered.
            dalteRioActivity.mMonitor.setNoMore();
            // Newly bound rows need the current download states, so the status map is reloaded
            // right after binding.
            dalteRioActivity.refreshStatus();
            if (dalteRioActivity.mAnim != null)
                dalteRioActivity.mAnim.setDisplayedChild(1);
        } else {
            if (dalteRioActivity.mAnim != null)
                dalteRioActivity.mAnim.setDisplayedChild(2);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_down;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        book = getIntent().getParcelableExtra("VALUE");
        receiver = new DownloadCompleteReceiver();
        // The receiver only fires for this action, and downloadVoices starts the downloads whose
        // completion it reports.
        String DOWNLOAD_COMPLETE = "com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE";
        IntentFilter complete = new IntentFilter(DOWNLOAD_COMPLETE);
        AppUtils.registerSafely(this, receiver, complete);
        mMonitor.setLayoutManager(new LinearLayoutManager(this));
        voices = new ArrayList<>();
        adapter = new AudioAlbumAdapter();
        adapter.host = this;
        mMemo.setVisibility(View.GONE);
        // With an empty book code no request is sent, so the list never loads and the animator
        // keeps its initial child.
        if (!TextUtils.isEmpty(book.getBookCode())) {
            HashMap<String, String> params = new LinkedHashMap<>();
            params.put("bookcode", book.getBookCode());
            params.put("page", "1");
            // Page 1 with 10000 rows in ascending order fetches the whole track list in a single
            // response.
            params.put("rows", "10000");
            params.put("sort", "asc");
            params.put("username", UserPrefs.getLoginName());
            String netUrl = "https://audio.example/m011/voice/voicelist.action";
            String json = JSON.toJSONString(params);
            DalteRioCallback callback = new DalteRioCallback(this);
            AppUtils.postJsonSimple(netUrl, json, callback);
        }
    }

    @OnClick({R.id.audio_down_ctrl, R.id.audio_down_down, R.id.audio_down_back, R.id.audio_down_mans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio_down_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.audio_down_down:
                // Users who are not logged in go to the login screen, and their selection is not
                // downloaded.
                if (UserPrefs.isLoggedIn()) {
                    // An empty selection makes the button do nothing.
                    if (adapter.selected.size() > 0) {
                        // Category 0 downloads as type 1007 or pays through ADI params with
                        // DispatchCallback tag 7. Category 1 downloads as type 1006 or pays
                        // through CDI params with MultiCallback tag 5. Any other category does
                        // nothing.
                        int category = book.getCategory();
                        if (category == 0) {
                            if (book.isBuy() || adapter.isAllFree()) {
                                downloadVoices(1007);
                            } else {
                                PayParams params = PayParams.fromAdi(book.toADI0001());
                                PayLauncher.launchByType(getSupportFragmentManager(), params, new DispatchCallback(this, 7));
                            }
                        } else if (category == 1) {
                            if (book.isBuy() || adapter.isAllFree()) {
                                downloadVoices(1006);
                            } else {
                                PayParams params = PayParams.fromCdi(book.toCDI0001());
                                PayLauncher.launchByType(getSupportFragmentManager(), params, new MultiCallback(this, 5));
                            }
                        }
                    }
                } else ActivityLauncher.launchLogin(this);
                break;
            case R.id.audio_down_ctrl:
                // Toggles select-all. The list counts as fully selected when the selected tracks
                // plus the purchased-code entries add up to the track count. For example, 10
                // tracks with 3 status entries and 7 selected gives 7 + 3 == 10, so the selection
                // is cleared; with 6 selected it gives 9, so all voices are selected.
                int selected = adapter.selected.size();
                if (selected + adapter.getPurchasedCodes().size() == voices.size()) {
                    adapter.setData(null);
                    ViewUtils.setDrawableLeft(this, mCtrl, R.drawable.icon_audio_album_circle_n);
                } else {
                    adapter.setData(voices);
                    ViewUtils.setDrawableLeft(this, mCtrl, R.drawable.icon_audio_album_circle_c);
                }
                break;
            case R.id.audio_down_mans:
                startActivity(new Intent(this, AudioExecActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterSafely(this, receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatus();
    }

    /**
     * Matches enabled download records for the logged-in account and this book's code, so each
     * book and user sees only its own states.
     */
    public final DownloadManager.Query buildQuery() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = UserPrefs.getLoginName();
        query.key = book.getBookCode();
        return query;
    }

    /**
     * Builds a new code-to-status map on each call, so records that were removed disappear from
     * the adapter. A null cursor yields an empty map, and a duplicate code keeps the status of the
     * later row. Any exception is printed and leaves the adapter's previous map in place. The
     * try-with-resources closes the cursor.
     */
    public final void refreshStatus() {
        if (book != null) {
            try {
                DownloadManager.Query query = buildQuery();
                try (Cursor cursor = DownloadUtils.downloadManager.query(query)) {
                    HashMap<String, Integer> purchased = new HashMap<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                            int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                            purchased.put(code, status);
                        }
                        adapter.purchasedCodes = purchased;
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.purchasedCodes = purchased;
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The category argument becomes the download type (1007 or 1006) that the completion receiver
     * later checks. Empty voice entries are skipped, and each other selected track is queued as an
     * mp3 from its play URL.
     */
    public final void downloadVoices(int category) {

        List<ADU0100> list = adapter.selected;
        for (int i = 0; i < list.size(); i++) {

            ADU0100 voice = list.get(i);
            if (voice.isEmpty()) continue;

            DownLoadBean item = new DownLoadBean();
            item.setParentCode(voice.getBookcode());
            item.setParentName(voice.getBookname());
            item.setCode(voice.getVoicecode());
            item.setName(voice.getVoicename());
            item.setType(category);
            item.setFileFormat("mp3");
            item.setDownLoadUrl(voice.getPlayurl());
            DownloadUtils.startDownload(this, item);
        }
        // The button background changes once the loop has queued the downloads, and refreshStatus
        // then shows the new records in the list.
        mDown.setBackgroundResource(R.color.CCACACA);
        refreshStatus();
        ToastUtils.showShortToast(this, "已在后台开始下载");
    }

    /**
     * Re-queries this book's records on each broadcast and looks only at the first row's category,
     * not at the record that finished. Errors are logged, and the cursor is closed in finally.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = buildQuery();
            Cursor cursor = DownloadUtils.downloadManager.query(query);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int catColumn = cursor.getColumnIndexOrThrow("category");
                        int category = cursor.getInt(catColumn);
                        // only audio download types refresh the list
                        if (1007 == category || 1006 == category)
                            refreshStatus();
                    }
                } catch (Exception ex) {
                    Logger2.error(ex.getMessage());
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
