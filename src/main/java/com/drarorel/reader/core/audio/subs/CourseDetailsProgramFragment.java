/*
 * Shows a book's program list in a paged list view, next to a label that mirrors the audio service
 * with one of three states: play-all, continue or pause. onViewReady reads the book from the
 * "DATA" argument, sets the label from getPlayState, builds the adapter over the programs list and
 * requests the current page. The load-more callback and the failure view call loadPrograms again.
 * Player events for the same book code flip the label between pause and continue, and OnClick
 * reads that label text to choose between starting playback and pausing. updateLockState, given
 * the first page's response, decides whether the adapter allows selection.
 */
package com.drarorel.reader.core.audio.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.CDI.CDI0001;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.core.audio.main.IJKAudioPlayer;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.lanvarix.monitor.library.view.MonitorView;
import com.tencent.ijk.media.player.IjkMediaPlayer;

import app.listener.ScrollCallback;
import app.fragment.VisibleHintFragment;
import app.adapter3.CourseProgramAdapter;
import app.util.AppUtils;
import app.callback2.ActionCallback;
import app.launcher.ActivityLauncher;
import app.database.MediaDao;
import app.session.UserPrefs;
import app.util2.ViewUtils;
import voice.VoiceListCallback;

import java.util.ArrayList;

public class CourseDetailsProgramFragment extends VisibleHintFragment implements ScrollCallback, IJKAudioPlayer.OnPlayerEventListener {

    public int startPage = 1;

    /**
     * Sent as "rows" in every list request.
     */
    public int pageSize = 20;

    /**
     * Page number sent with each request; updateLockState only acts while it is 1.
     */
    public int page = 1;

    public CDI0001 bookInfo;

    /**
     * Created once in the constructor and handed to both the listener and the adapter in
     * onViewReady; onDestroyView clears it.
     */
    public ArrayList<CDP0100> programs;

    public CourseProgramAdapter adapter;

    /**
     * Set in onAttach only when the host context implements ProgramListener; otherwise it stays
     * null, onViewReady skips the update call, and the adapter gets null as its listener.
     */
    public ProgramListener listener;

    /**
     * Time of the last accepted play click, in milliseconds; OnClick compares it against a 600 ms
     * window.
     */
    public long lastClickTime = 0L;

    @BindView(R.id.course_details_program_play)
    public TextView mStateView;
    @BindView(R.id.course_details_program_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.course_details_program_content)
    public MonitorView mRecycleView;

    public interface ProgramListener {

        void onRefresh();

        void onProgramsUpdated(ArrayList<CDP0100> programs);

    }

    public CourseDetailsProgramFragment() {
        this.programs = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_details_program;
    }

    @Override
    public void onViewReady() {
        // Without arguments bookInfo stays null, yet getPlayState and loadPrograms read it right
        // after this, so the fragment needs a "DATA" parcelable.
        if (getArguments() != null) this.bookInfo = getArguments().getParcelable("DATA");

        // The icon is chosen from the same label that is set as text just below: the play icon for
        // play-all and continue, the pause icon for pause.
        switch (getPlayState()) {
            case "全部播放":
            case "继续播放":
                setStateIcon(R.drawable.icon_audio_book_detail_play);
                break;
            case "暂停播放":
                setStateIcon(R.drawable.icon_audio_book_detail_pause);
                break;
            default:
                break;
        }

        mStateView.setText(getPlayState());

        if (listener != null) listener.onProgramsUpdated(programs);

        adapter = new CourseProgramAdapter(programs);
        adapter.listener = this.listener;
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setLoadMoreListener(this);
        adapter.footerListener = new ActionCallback(this, 5);
        IJKAudioPlayerService.addPlayerListener(this);
        loadPrograms();
    }

    /**
     * The pause label wins when the service is playing this same book; otherwise the label depends
     * on whether a local playback record exists for the book code. Example: another book is
     * playing and a record is found for this one, so the result is the continue label.
     */
    public final String getPlayState() {
        MED0100 media = MediaDao.getLatestMedia(bookInfo.getBookcode());
        if (IJKAudioPlayerService.getCurrentBookCode().equals(bookInfo.getBookcode()) && IJKAudioPlayerService.isPlaying()) {
            return "暂停播放";
        } else if (media == null) {
            return "全部播放";
        } else {
            return "继续播放";
        }
    }

    public final void loadPrograms() {

        // The request body holds the page, the page size as rows, ascending order, the book code
        // and the logged-in user name; VoiceListCallback handles the response.
        JSONObject json = new JSONObject();
        json.put("page", this.page);
        json.put("rows", pageSize);
        json.put("sort", "asc");
        json.put("bookcode", bookInfo.getBookcode());
        json.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonSimple("https://voice.example/m011/voice/voicelist.action", json.toJSONString(), new VoiceListCallback(this));

    }

    @OnClick({R.id.course_details_program_download, R.id.course_details_program_play, R.id.course_details_program_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            //下载
            case R.id.course_details_program_download:
                ActivityLauncher.launchDalteRio(getContext(), bookInfo.toADU0200());
                break;
            //开始
            case R.id.course_details_program_play:

                // Play clicks within 600 ms of the last accepted one are ignored. Example: clicks
                // at 1000 and 1400 give 400, which is not over 600, so the second is dropped and
                // lastClickTime stays 1000.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 600) {
                    lastClickTime = currentTime;
                    // The action follows the label text, which onViewReady and onPlayerEvent keep
                    // in step with the player.
                    switch (mStateView.getText().toString()) {
                        case "全部播放":
                        case "继续播放":

                            // With no programs loaded, a play click does nothing.
                            if (programs != null && programs.size() > 0) {

                                // Only the first program's book code is used to look up the local
                                // record; that program's own track is the fallback when no record
                                // exists.
                                CDP0100 cdp0100 = programs.get(0);

                                // 获取最新本地播放记录
                                MED0100 media = MediaDao.getLatestMedia(cdp0100.getBookcode());

                                ADU0200 playback;

                                // 如果没有本地记录则播第一条
                                if (media == null) {
                                    playback = cdp0100.toADU0200();
                                } else {
                                    playback = media.toADU0200();
                                }

                                // The chosen book and voice codes are handed to the service's
                                // fetchVoiceInfo.
                                IJKAudioPlayerService.fetchVoiceInfo(playback.getBookCode(), playback.getVoiceCode());

                            }

                            break;

                        case "暂停播放":
                            IJKAudioPlayerService.pause(getContext());
                            break;
                        default:
                            break;

                    }
                }

                break;

            case R.id.course_details_program_failure:
                if (mSwitcherView != null) {
                    // Switches back to child 0 of the switcher before the load is retried.
                    mSwitcherView.setDisplayedChild(0);
                }
                loadPrograms();
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface.
        if (context instanceof ProgramListener) this.listener = (ProgramListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IJKAudioPlayerService.addPlayerListener(this);
    }

    @Override
    public void onDestroyView() {
        // The list is cleared before the view goes, so a recreated view begins with the same list
        // object, now empty.
        if (programs != null) programs.clear();
        super.onDestroyView();
        IJKAudioPlayerService.removePlayerListener(this);
    }

    @Override
    public void onPlayerEvent(IjkMediaPlayer ijkMediaPlayer, int event, Bundle bundle) {
        // Events for other books are ignored. Each handled event also refreshes the adapter so
        // that its rows can redraw against the new state.
        if (IJKAudioPlayerService.getCurrentBookCode().equals(bookInfo.getBookcode())) {
            switch (event) {
                // events that show the pause button
                case 2004:
                case 4001:
                    setStateIcon(R.drawable.icon_audio_book_detail_pause);
                    mStateView.setText("暂停播放");
                    adapter.notifyDataSetChanged();
                    break;
                // events that show the play button
                case 2006:
                case 4000:
                    setStateIcon(R.drawable.icon_audio_book_detail_play);
                    mStateView.setText("继续播放");
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    // update lock status
    public static void updateLockState(CourseDetailsProgramFragment fragment, JSONObject json) {
        // Acts only on the first page's response. Selection is blocked only when all four checks
        // fail: the free window in bookInfo is not current, bookInfo is not bought, and the
        // response-based ADU0200 reports neither free nor bought. Example: a valid free window in
        // bookInfo makes selectable true whatever the response says.
        if (fragment.page == 1) {
            final int isFree = json.getIntValue("isFree");
            final String freeEndTime = json.getString("freeEndTime");
            final String freeStartTime = json.getString("freeStartTime");
            final boolean isBuy = json.getBoolean("isbuy");
            // The response values are wrapped in an ADU0200 so that its isBookFree and isBuy
            // checks apply to them.
            ADU0200 playback = new ADU0200();
            playback.setBookIsFree(isFree);
            playback.setBuy(isBuy);
            playback.setBookFreeStartTime(freeStartTime);
            playback.setBookFreeEndTime(freeEndTime);
            fragment.adapter.selectable = !(!AppUtils.isWithinValidity(fragment.bookInfo.getIsFree(), fragment.bookInfo.getFreestarttime(), fragment.bookInfo.getFreeendtime()) && !fragment.bookInfo.isIsbuy() && !playback.isBookFree() && !playback.isBuy());
        }
    }

    @Override
    public void onScroll() {
        // Load-more requests the list again with the current page value.
        loadPrograms();
    }

    public final void setStateIcon(int resId) {
        // getContext is null once the fragment is detached; the icon update is then skipped, while
        // callers still set the text.
        if (getContext() != null) {
            ViewUtils.setDrawableLeft(getContext(), mStateView, resId);
        }
    }

}
