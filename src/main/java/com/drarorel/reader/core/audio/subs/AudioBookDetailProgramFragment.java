/*
 * Shows the paged program list of an audio book, plus a play button whose label and icon follow
 * the shared player. onViewReady reads the book from the "DATA" argument, sets the button from
 * getPlayState, wires the adapter over the programs list and requests the first page. Later pages
 * come through onScroll, the load-more callback. Each response sets pageCount, may set the
 * adapter's selectable flag on the first page, and advances currentPage in setSuccess. The
 * fragment registers with IJKAudioPlayerService in onCreate and unregisters in onDestroyView, and
 * onPlayerEvent reacts only to events for its own book.
 */
package com.drarorel.reader.core.audio.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.ADP.ADP0100;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.core.audio.main.IJKAudioPlayer;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.lanvarix.monitor.library.view.MonitorView;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import app.adapter3.AudioBookProgramAdapter;
import app.callback2.DispatchCallback;
import app.database.MediaDao;
import app.fragment.VisibleHintFragment;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import app.listener.ScrollCallback;
import log.Logger2;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/****
 * 音频详情|节目列表
 */
public class AudioBookDetailProgramFragment extends VisibleHintFragment
        implements ScrollCallback, IJKAudioPlayer.OnPlayerEventListener {
    @BindView(R.id.audio_book_program_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.audio_book_program_content)
    public MonitorView mRecycleView;

    @BindView(R.id.audio_book_program_play)
    public TextView mStateView;

    public ADI0001 bookInfo;

    public AudioBookProgramAdapter adapter;

    /**
     * Page count taken from the last response's total; it is 1 until a response arrives.
     */
    public int pageCount = 1;
    public int pageSize = 20;
    /**
     * Next page to request. setSuccess increments it after each non-empty page, and the failure
     * paths treat 1 as nothing shown yet.
     */
    public int currentPage = 1;
    public ArrayList<ADP0100> programs = new ArrayList<>();
    /**
     * Time of the last accepted play tap, used for the 600 ms guard in OnClick.
     */
    public long lastClickTime = 0;
    /**
     * Set in onAttach only when the host context implements ProgramListener; otherwise it stays
     * null.
     */
    public ProgramListener listener;

    @Override public void onViewReady() {
        if (getArguments() != null) bookInfo = getArguments().getParcelable("DATA");
        String state = getPlayState();
        // The returned label picks the icon: one group of labels gets the play icon, another the
        // pause icon, and any other label leaves the icon unchanged.
        switch (state) {
            case "\u5168\u90e8\u64ad\u653e":
            case "\u7ee7\u7eed\u64ad\u653e":
                setPlayIcon(R.drawable.icon_audio_book_detail_play);
                break;
            case "\u6682\u505c\u64ad\u653e":
                setPlayIcon(R.drawable.icon_audio_book_detail_pause);
                break;
        }

        mStateView.setText(getPlayState());
        // Hands over the shared list before any page has been requested.
        if (listener != null) listener.onProgramsLoaded(programs);

        // The adapter is built over programs, the same list given to the listener and cleared in
        // onDestroyView.
        adapter = new AudioBookProgramAdapter(programs);
        adapter.listener = listener;
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setLoadMoreListener(this);
        adapter.footerListener = new DispatchCallback(this, 6);
        loadPrograms(currentPage);
    }

    public final String getPlayState() {
        // Needs bookInfo from the arguments. It checks first whether the player is on this book
        // and playing, then whether saved media exists for the book.
        MED0100 mediaItem = MediaDao.getLatestMedia(bookInfo.getBookcode());
        if (IJKAudioPlayerService.getCurrentBookCode().equals(bookInfo.getBookcode()) && IJKAudioPlayerService.isPlaying()) {
            return "";
        }
        if (mediaItem == null) {
            return "";
        }
        return "";
    }

    public final void loadPrograms(int current) {
        JSONObject jsonObject = new JSONObject();
        // page is the caller's value, but the callbacks below read currentPage to choose between
        // full-screen and footer states.
        jsonObject.put("page", current);
        jsonObject.put("rows", pageSize);
        jsonObject.put("sort", "");
        jsonObject.put("bookcode", bookInfo.getBookcode());
        jsonObject.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonSimple("https://audio.example/m011/voice/voicelist.action", jsonObject.toJSONString(),
                new HttpCallback() {
                    @Override public void onFailure(Exception e) {
                        e.printStackTrace();
                        // On the first page, a failure replaces the whole view with child 2. On
                        // later pages the failure shows in the list footer instead, so loaded rows
                        // stay visible.
                        if (currentPage == 1) {
                            if (mSwitcherView != null)
                                mSwitcherView.setDisplayedChild(2);
                        } else {
                            if (mRecycleView != null) {
                                mRecycleView.setFailure();
                            }
                        }
                    }

                    @Override public void onSuccess(int statusCode, Headers headers, Object response) {
                        String json = (String) response;
                        try {
                            Logger2.debug(json);
                            JSONObject jsonObject = JSON.parseObject(json);
                            // Requires both a zero code and a true success flag; anything else
                            // shows child 2, whatever the page.
                            if (jsonObject.getIntValue("code") == 0 && jsonObject.getBoolean("success")) {
                                int amount = jsonObject.getIntValue("total");
                                // Ceiling division. A total of 45 with 20 per page gives 44 / 20 +
                                // 1 = 3 pages, and 40 gives 2. A total of 0 gives -1 / 20 + 1 = 1,
                                // because integer division truncates toward zero.
                                pageCount = (amount - 1) / pageSize + 1;
                                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                                if ((jsonArray != null) && (jsonArray.size() > 0)) {
                                    List<ADP0100> tracks = JSON.parseArray(jsonArray.toJSONString(), ADP0100.class);
                                    // Runs before setSuccess, so currentPage still names the page
                                    // just received.
                                    applyFreeState(AudioBookDetailProgramFragment.this, jsonObject);
                                    setSuccess(tracks);
                                } else {
                                    // An empty first page shows child 3; an empty later page only
                                    // ends paging.
                                    if (currentPage == 1) {
                                        if (mSwitcherView != null)
                                            mSwitcherView.setDisplayedChild(3);
                                    } else {
                                        if (mRecycleView != null) {
                                            mRecycleView.setNoMore();
                                        }
                                    }
                                }
                            } else {
                                if (mSwitcherView != null)
                                    mSwitcherView.setDisplayedChild(2);
                            }
                        } catch (Exception e) {
                            // Parse, cast or unboxing errors end here and show child 2 on any
                            // page.
                            e.printStackTrace();
                            if (mSwitcherView != null)
                                mSwitcherView.setDisplayedChild(2);
                        }
                    }
                });
    }

    /**
     * Only the first page sets the adapter's selectable flag. It is true when the argument book is
     * within its free window or bought, or when the response's own free or bought flags say so.
     * The response flags are read through an ADU0200 built only for this check.
     */
    public static void applyFreeState(AudioBookDetailProgramFragment fragment, @NonNull JSONObject jsonObject) {
        // 数据请求第一页
        if (fragment.currentPage == 1) {
            int isFree = jsonObject.getIntValue("isFree");
            String freeEndTime = jsonObject.getString("freeEndTime");
            String freeStartTime = jsonObject.getString("freeStartTime");
            boolean isBuy = jsonObject.getBoolean("isbuy");
            ADU0200 audioPlaybackItem = new ADU0200();
            audioPlaybackItem.setBookIsFree(isFree);
            audioPlaybackItem.setBuy(isBuy);
            audioPlaybackItem.setBookFreeStartTime(freeStartTime);
            audioPlaybackItem.setBookFreeEndTime(freeEndTime);
            // 传递selectable给音频列表管理条目
            // 免费 · 限时免费 · 已经购买
            fragment.adapter.selectable = AppUtils.isWithinValidity(fragment.bookInfo.getIsFree(),
                    fragment.bookInfo.getFreestarttime(), fragment.bookInfo.getFreeendtime())
                    || fragment.bookInfo.isIsbuy() || audioPlaybackItem.isBookFree() || audioPlaybackItem.isBuy();
        }
    }

    /**
     * Called only for a non-empty page. Example: with pageCount 3, the third page moves
     * currentPage to 4, which exceeds 3, so the list is told no more pages remain.
     */
    private void setSuccess(List<ADP0100> result) {
        if (result != null && mRecycleView != null) {
            if (mSwitcherView != null)
                mSwitcherView.setDisplayedChild(1);
            mRecycleView.setSuccess(result);
            currentPage += 1;
            if (currentPage > pageCount) mRecycleView.setNoMore();
        }
    }

    public final void setPlayIcon(@DrawableRes int resId) {
        // Skipped while detached.
        if (getContext() != null) {
            ViewUtils.setDrawableLeft(getContext(), mStateView, resId);
        }
    }

    @OnClick({R.id.audio_book_program_play, R.id.audio_book_program_download, R.id.audio_book_program_failure})
    public void OnClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.audio_book_program_play: {
                long currentTime = System.currentTimeMillis();
                // Taps within 600 ms of the last accepted one are ignored, and rejected taps do
                // not move lastClickTime.
                if (currentTime - lastClickTime > 600) {
                    lastClickTime = currentTime;
                    // The action follows the button's current label, not the live player state.
                    String state = mStateView.getText().toString();
                    switch (state) {
                        case "\u7ee7\u7eed\u64ad\u653e":
                        case "\u5168\u90e8\u64ad\u653e":
                            // Starts from the first loaded program. If saved media exists for its
                            // book, that saved entry's book and voice codes are fetched, otherwise
                            // the program's own. Nothing happens before any page has loaded.
                            if (programs != null && programs.size() > 0) {
                                ADP0100 audioTrack = programs.get(0);
                                MED0100 mediaItem = MediaDao.getLatestMedia(audioTrack.getBookcode());
                                ADU0200 item = mediaItem == null ? audioTrack.toADU0200() : mediaItem.toADU0200();
                                IJKAudioPlayerService.fetchVoiceInfo(item.getBookCode(), item.getVoiceCode());
                            }
                            break;
                        case "\u6682\u505c\u64ad\u653e":
                            IJKAudioPlayerService.pause(getContext());
                            break;
                    }
                }
                break;
            }
            case R.id.audio_book_program_download: {
                // Passes the whole book converted to ADU0200.
                ActivityLauncher.launchDalteRio(getContext(), bookInfo.toADU0200());
                break;
            }
            case R.id.audio_book_program_failure: {
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(0);
                // Retries the page that failed, since a failure never advances currentPage.
                loadPrograms(currentPage);
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProgramListener) listener = (ProgramListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removePlayerListener in onDestroyView.
        IJKAudioPlayerService.addPlayerListener(this);
    }

    @Override
    public void onDestroyView() {
        // Empties the list shared with the adapter and the listener before the view goes away.
        if (programs != null) programs.clear();
        super.onDestroyView();
        IJKAudioPlayerService.removePlayerListener(this);
    }

    @Override
    public void onPlayerEvent(IjkMediaPlayer mediaPlayer, int what, Bundle extra) {
        // Events for another book are ignored. The first pair of codes sets the play icon and the
        // second the pause icon; both clear the label and redraw the list.
        if (IJKAudioPlayerService.getCurrentBookCode().equals(bookInfo.getBookcode())) {
            switch (what) {
                case 2006:
                case 4000:
                    setPlayIcon(R.drawable.icon_audio_book_detail_play);
                    mStateView.setText("");
                    adapter.notifyDataSetChanged();
                    break;
                case 2004:
                case 4001:
                    setPlayIcon(R.drawable.icon_audio_book_detail_pause);
                    mStateView.setText("");
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onScroll() {
        loadPrograms(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_book_detail_program;
    }

    /**
     * The host receives the shared programs list through onProgramsLoaded, and the same listener
     * is also set on the adapter.
     */
    public interface ProgramListener {
        void onProgramsEnd();

        void onProgramsLoaded(ArrayList<ADP0100> tracks);
    }
}
