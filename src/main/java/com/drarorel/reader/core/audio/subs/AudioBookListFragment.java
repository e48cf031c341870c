/*
 * Requests one page of PAGE_SIZE rows at a time and lets the MonitorView append it. load chooses
 * the category by type (0 for audio books, 1 otherwise) and the row class the JSON is parsed into.
 * The scroll-to-end listener calls load again with the current page. page is the shared cursor: it
 * advances only after a non-empty page, so a failed or retried request asks for the same page. On
 * page 1 the outcome switches the ViewAnimator; on later pages it goes to the list footer.
 */
package com.drarorel.reader.core.audio.subs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0002;
import com.drarorel.reader.bean.ADI.ADI0102;
import com.drarorel.reader.bean.ADI.ADI0202;
import com.lanvarix.monitor.library.view.MonitorView;

import app.book.AdiListAdapter;
import app.callback2.MultiCallback;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged list of audio books ("有声书") or of courses (any other type), newest first. The
 * switcher shows loading (0), the list (1), the failure view (2) or the empty view (3).
 */
public class AudioBookListFragment extends ButterKnifeFragment implements ScrollCallback {

    public static final int PAGE_SIZE = 20;

    public ViewAnimator mSwitcher;
    public MonitorView mRecycleView;

    public String type;
    public int page = 1;
    public ArrayList<ADI0002> items = new ArrayList<>();
    public AdiListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_book_list;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // When the arguments are missing or have no TYPE, type stays null, and load then treats
        // the list as courses.
        type = getArguments() == null ? null : getArguments().getString("TYPE");
        adapter = new AdiListAdapter(items);
        adapter.footerListener = new MultiCallback(this, 4);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLoadMoreListener(this);
        load();
    }

    /** Retry from the failure view: back to loading, then the page that failed. */
    public void onReload() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        load();
    }

    @Override
    public void onScroll() {
        load();
    }

    private void load() {
        if ("有声书".equals(type)) loadAudioBooks();
        else loadBooks();
    }

    public void loadAudioBooks() {
        request(0, ADI0102.class);
    }

    /** The courses. */
    public void loadBooks() {
        request(1, ADI0202.class);
    }

    private void request(int category, Class<? extends ADI0002> rowType) {
        JSONObject json = new JSONObject();
        json.put("category", category);
        json.put("page", page);
        json.put("rows", PAGE_SIZE);
        json.put("sort", "DESC");
        json.put("username", UserPrefs.getLoginName());
        // The row class travels with the callback, so a single handler parses both kinds of list.
        AppUtils.postJsonSimple("https://audio.example/m011/voice/getlist.action", json.toJSONString(), new ListCallback(rowType));
    }

    private final class ListCallback extends HttpCallback {
        private final Class<? extends ADI0002> rowType;

        ListCallback(Class<? extends ADI0002> rowType) {
            this.rowType = rowType;
        }

        @Override
        public void onFailure(Exception e) {
            e.printStackTrace();
            showFailure();
        }

        @Override
        public void onSuccess(int statusCode, Headers headers, Object response) {
            // A response that arrives after the view is gone is dropped.
            if (getContext() == null || mRecycleView == null) return;
            try {
                Logger2.debug((String) response);
                JSONObject json = JSON.parseObject((String) response);
                // Any code other than 0 counts as a failure of this page.
                if (json.getIntValue("code") != 0) {
                    showFailure();
                    return;
                }
                JSONArray rows = json.getJSONArray("rows");
                // A missing rows array is treated as an empty page.
                List<? extends ADI0002> list = rows == null ? new ArrayList<ADI0002>() : JSON.parseArray(rows.toJSONString(), rowType);
                // An empty first page shows the empty view; an empty later page only ends paging.
                if (list.isEmpty()) {
                    if (page == 1) {
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(3);
                    } else {
                        mRecycleView.setNoMore();
                    }
                    return;
                }
                if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                mRecycleView.setSuccess(list);
                // The page count rounds the total up: a total of 45 gives 44/20 + 1 = 3, and a
                // total of 40 gives 2. After page 3 is shown, page becomes 4 and paging stops.
                int pageCount = (json.getIntValue("total") - 1) / PAGE_SIZE + 1;
                page += 1;
                if (page > pageCount) mRecycleView.setNoMore();
            } catch (Exception e) {
                e.printStackTrace();
                showFailure();
            }
        }

        private void showFailure() {
            // A null mRecycleView means the view is gone, so no failure is shown.
            if (mRecycleView == null) return;
            // page still at 1 means nothing has loaded yet, so the failure fills the screen
            // instead of the footer.
            if (page == 1) {
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            } else {
                mRecycleView.setFailure();
            }
        }
    }
}
