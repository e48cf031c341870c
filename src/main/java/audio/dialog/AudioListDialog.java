/*
 * Shows a dialog listing a book's audio episodes, fetched 20 at a time from a JSON endpoint.
 * onViewCreated wires the views and requests the first page, and PageLoadTrigger requests later
 * pages when the list scrolls. Each good response first updates the episode count and the
 * adapter's unlocked flag in bindBookInfo. handleVoiceList then picks the ViewAnimator child or
 * list state using the shared page counter, or showLoadError does so on failure. While the view
 * exists, player events redraw the rows so the current episode stays highlighted, and bookInfo
 * must be set before the view is created because the first request reads it.
 */
package audio.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.API.API0100;
import com.drarorel.reader.core.audio.main.IJKAudioPlayer;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.monitor.library.view.MonitorView;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.FooterAdapter;
import http.HttpCallback;
import app.callback2.UiCallback;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import model.ListItem;
import holder.BaseViewHolder;
import log.Logger2;
import okhttp3.Headers;

public class AudioListDialog extends CubeDialog<AudioListDialog> implements View.OnClickListener, IJKAudioPlayer.OnPlayerEventListener {
    public ViewAnimator viewAnimator;
    public AppCompatTextView countText;
    public MonitorView monitorView;
    public AudioListCallback listener;
    /**
     * Next page to request: starts at 1 and advances only after a page returns a full 20 rows, so
     * a retry after a failure asks for the same page again.
     */
    public int page = 1;
    /**
     * Holds the first page's rows and becomes the adapter's items; later pages reach the list
     * through monitorView.setSuccess instead.
     */
    public ArrayList<API0100> voiceList;
    public AudioListAdapter adapter;
    /**
     * Must be set by the caller before onViewCreated runs; loadPage reads its book code and the
     * download button passes it on.
     */
    public ADU0200 bookInfo;

    @Override
    public int initContentView() {
        return R.layout.cube_audio_list;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        findViewById(R.id.audio_list_failure).setOnClickListener(this);
        findViewById(R.id.audio_list_view_fade).setOnClickListener(this);
        findViewById(R.id.audio_list_acts_down).setOnClickListener(this);
        this.viewAnimator = (ViewAnimator) findViewById(R.id.audio_list_acts_anim);
        this.countText = (AppCompatTextView) findViewById(R.id.audio_list_acts_nums);
        this.monitorView = (MonitorView) findViewById(R.id.audio_list_view_task);
        this.monitorView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Reaching the end of the list calls loadPage with the current page value through
        // PageLoadTrigger.
        this.monitorView.setLoadMoreListener(new PageLoadTrigger(this));
        this.voiceList = new ArrayList<API0100>();
        this.adapter = new AudioListAdapter();
        this.adapter.footerListener = new UiCallback(this, 4);
        // Registered so that player events can rebind the rows, until the view goes.
        IJKAudioPlayerService.addPlayerListener(this);
        // The first request uses page 1, and its result decides which ViewAnimator child shows.
        this.loadPage(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IJKAudioPlayerService.removePlayerListener(this);
    }

    public final void loadPage(int srcPage) {
        // LinkedHashMap keeps the keys in insertion order, so the JSON body lists them in the
        // order written here.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("bookcode", this.bookInfo.getBookCode());
        params.put("page", String.valueOf(srcPage));
        // Page size of 20; handleVoiceList treats fewer than 20 returned rows as the last page, so
        // the two values must stay equal.
        params.put("rows", "20");
        params.put("sort", "asc");
        params.put("username", UserPrefs.getLoginName());

        AppUtils.postJsonSimple(
                "https://audio.example/m011/voice/voicelist.action",
                JSON.toJSONString(params),
                new HttpCallback() {
                    @Override
                    public void onSuccess(int statusCode, Headers headers, Object response) {
                        String respTxt = (String) response;
                        try {
                            Logger2.log(respTxt);
                            JSONObject root = JSON.parseObject(respTxt);
                            // Only code 0 counts as success; any other code is reported as a load
                            // error for the current page.
                            if (root.getIntValue("code") == 0) {
                                List<API0100> rows = JSON.parseArray(root.getString("rows"), API0100.class);
                                // bindBookInfo runs before handleVoiceList so adapter.unlocked is
                                // already set when the new rows are bound.
                                bindBookInfo(AudioListDialog.this, root);
                                handleVoiceList(AudioListDialog.this, rows);
                            } else {
                                showLoadError(AudioListDialog.this, new Exception("解析失败"));
                            }
                        } catch (Exception e) {
                            // Any exception from the cast, the parsing or the binding ends here,
                            // so a bad response is shown the same way as a network failure.
                            showLoadError(AudioListDialog.this, e);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showLoadError(AudioListDialog.this, e);
                    }
                }
        );
    }

    /**
     * Writes the total episode count into countText and builds a throwaway ADU0200 only to compute
     * the adapter's unlocked flag, which is true when the book counts as free or as bought;
     * ADU0200's own isBookFree decides what counts as free from the values set here.
     */
    public static void bindBookInfo(AudioListDialog dialog, JSONObject data) {
        int bookIsFree = data.getIntValue("isfree");
        String bookFreeEndTime = data.getString("freeendtime");
        String bookFreeStartTime = data.getString("freestarttime");
        boolean isBuy = data.getBoolean("isbuy");
        dialog.countText.setText(AppUtils.formatLocale("共%d集", data.getIntValue("total")));
        ADU0200 temp = new ADU0200();
        temp.setBookIsFree(bookIsFree);
        temp.setBuy(isBuy);
        temp.setBookFreeStartTime(bookFreeStartTime);
        temp.setBookFreeEndTime(bookFreeEndTime);
        dialog.adapter.unlocked = temp.isBookFree() || temp.isBuy();
    }

    /**
     * On page 1, no rows shows child 3, under 20 rows shows the list and ends paging, and 20 rows
     * shows the list and moves page to 2; later pages go to monitorView.setSuccess and advance
     * page only when full. Example with 45 episodes: page 1 gives 20 (page becomes 2), page 2
     * gives 20 (page becomes 3), page 3 gives 5, so setNoMore is called and page stays 3.
     */
    public static void handleVoiceList(AudioListDialog dialog, List<API0100> rows) {
        if (dialog.page == 1) {
            if (rows == null || rows.size() == 0) {
                if (dialog.viewAnimator != null)
                    dialog.viewAnimator.setDisplayedChild(3);
            } else if (rows.size() < 20) {
                dialog.voiceList.addAll(rows);
                dialog.adapter.items = dialog.voiceList;
                // The adapter is attached only once the first rows exist, so an empty book never
                // gets one.
                dialog.monitorView.setCompatAdapter(dialog.adapter);
                dialog.monitorView.setNoMore();

                if (dialog.viewAnimator != null)
                    dialog.viewAnimator.setDisplayedChild(1);
            } else {
                dialog.voiceList.addAll(rows);
                dialog.adapter.items = dialog.voiceList;
                dialog.monitorView.setCompatAdapter(dialog.adapter);
                dialog.page++;

                if (dialog.viewAnimator != null)
                    dialog.viewAnimator.setDisplayedChild(1);
            }
        } else {
            if (rows == null || rows.size() == 0) {
                dialog.monitorView.setNoMore();
            } else if (rows.size() < 20) {
                dialog.monitorView.setSuccess(rows);
                dialog.monitorView.setNoMore();
            } else {
                dialog.monitorView.setSuccess(rows);
                dialog.page++;
            }
        }
    }

    /**
     * page stays 1 until a full first page has loaded, so a failure before then replaces the
     * content with child 2, while a failure on a later page only calls monitorView.setFailure and
     * keeps the rows already shown.
     */
    public static void showLoadError(AudioListDialog dialog, Exception e) {
        Logger2.log(e.getMessage());
        if (dialog.page == 1) {
            if (dialog.viewAnimator != null)
                dialog.viewAnimator.setDisplayedChild(2);
        } else {
            if (dialog.monitorView != null)
                dialog.monitorView.setFailure();
        }
    }

    @Override
    public void onClick(View view) {
        int idRes = view.getId();
        // Retry shows child 0 and reloads the same page, which is still 1 after a first-page
        // failure.
        if (idRes == R.id.audio_list_failure) {
            if (this.viewAnimator != null)
                this.viewAnimator.setDisplayedChild(0);
            this.loadPage(page);

        } else if (idRes == R.id.audio_list_view_fade) {
            dismissAllowingStateLoss();

        } else if (idRes == R.id.audio_list_acts_down) {
            // The dialog is dismissed before the launch, and bookInfo is the only data passed to
            // the new screen.
            this.dismissAllowingStateLoss();
            ActivityLauncher.launchDalteRio(this.getContext(), this.bookInfo);

        }
    }

    public interface AudioListCallback {
    }

    /**
     * unlocked is written by bindBookInfo on each successful response and read by every row bind.
     */
    public class AudioListAdapter extends FooterAdapter<API0100> {

        public boolean unlocked;

        @Override
        public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
            // Only the item_play_item layout gets a holder; any other view type returns null here.
            if (viewType == R.layout.item_play_item)
                return new AudioListViewHolder(itemView, this);
            return null;
        }
    }

    public class AudioListViewHolder extends BaseViewHolder {
        public final AudioListDialog dialog = AudioListDialog.this;

        public AudioListViewHolder(View itemView, AudioListAdapter adapter) {
            super(itemView);
            itemView.setOnClickListener(new ItemClickListener(this, adapter, 0));
        }

        @Override
        public void bind(ListItem response, int position, FooterAdapter adapter) {
            API0100 item = (API0100) response;
            AudioListAdapter listAdapter = (AudioListAdapter) adapter;

            AppCompatImageView voiceIcon = (AppCompatImageView) findView(R.id.play_item_icon);
            AppCompatTextView voiceName = (AppCompatTextView) findView(R.id.play_item_name);
            AppCompatTextView voiceFree = (AppCompatTextView) findView(R.id.play_item_free);

            voiceName.setText(item.getVoicename());

            // the "free" mark only shows while the book is locked and the item is not free
            boolean locked = !listAdapter.unlocked && item.getIsfree() == 0;
            voiceFree.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
            voiceIcon.setVisibility(IJKAudioPlayerService.getCurrentVoiceCode().equals(item.getVoicecode()) ? View.VISIBLE : View.GONE);

            if (IJKAudioPlayerService.getCurrentVoiceCode().equals(item.getVoicecode())) {
                voiceName.setTextColor(voiceName.getContext().getColor(com.drarorel.base.R.color.CE04C45));
                // The icon's background must be an AnimationDrawable, or this cast throws.
                AnimationDrawable animation = (AnimationDrawable) voiceIcon.getBackground();
                if (IJKAudioPlayerService.isPlaying()) {
                    animation.start();
                } else {
                    animation.stop();
                }
            } else {
                voiceName.setTextColor(voiceName.getContext().getColor(com.drarorel.base.R.color.C121212));
            }

        }
    }

    @Override
    public void onPlayerEvent(IjkMediaPlayer player, int event, Bundle args) {
        // Any of these four player event codes triggers a full rebind so every row refreshes its
        // icon, colour and animation; other events are ignored.
        if (event == 2004 ||
                event == 2006 ||
                event == 4000 ||
                event == 4001) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
