package com.drarorel.reader.core.catalog.subs.fragment;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0000;
import com.drarorel.reader.bean.HRU.HRU0200;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.VisibleHintFragment;
import shared.reader.app.core.rank.adapter.WeekRankAdapter;
import app.util.AppUtils;
import log.Logger2;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 本周排行
 */
public class JournalWeekRankFragment extends VisibleHintFragment {
    @BindView(R.id.journal_week_rank_num)
    public TextView mNumView;
    @BindView(R.id.journal_week_rank_content)
    public MonitorView<HRU0000, WeekRankAdapter> mRecycleView;
    @BindView(R.id.journal_week_rank_switch)
    public ViewAnimator mSwitcher;
    public List<HRU0000> items;
    public String tag;
    public boolean loaded = false;
    public WeekRankAdapter adapter;

    /**
     * The tag travels in the arguments under "TAG" so it survives fragment re-creation; onViewReady
     * reads it back with the same key.
     */
    public static JournalWeekRankFragment newInstance(String tag) {
        JournalWeekRankFragment fragment = new JournalWeekRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAG", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts one request for entries 1 to 30 under this fragment's tag. A network failure, an
     * errorcode other than 1, or a parse error shows switcher child 2 and clears loaded, so a
     * retry or a later onVisible fetches again.
     */
    public final void loadData() {
        loaded = true;
        String ts = JSON.toJSONString(new REQ0000("CJFD", tag, 1, 30));
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m015/api/shell/list.py", ts, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                loaded = false;
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                String data = (String) object;
                Logger2.log("返回数据为:" + data);
                try {
                    // Marked loaded before parsing; every failure path below resets it to false.
                    loaded = true;
                    JSONObject jsonObject = JSON.parseObject(data);
                    if (jsonObject.getInteger("errorcode") == 1) {
                        List collect = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), HRU0200.class);
                        items.addAll(collect);
                        showResults(JournalWeekRankFragment.this, items);
                    } else {
                        loaded = false;
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    loaded = false;
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                }

            }
        });
    }

    /**
     * Shows the count and switcher child 1 only when there is at least one row and the list view
     * is still bound. A null or empty list shows child 2.
     */
    public static void showResults(JournalWeekRankFragment fragment, List<HRU0000> items) {
        if (items != null && fragment.mRecycleView != null && items.size() > 0) {
            fragment.mNumView.setText(AppUtils.formatLocale("共%s本", items.size()));
            fragment.adapter.data = items;
            fragment.mRecycleView.setCompatAdapter(fragment.adapter);
            fragment.mRecycleView.setNoMore();
            if (fragment.mSwitcher != null) {
                fragment.mSwitcher.setDisplayedChild(1);
            }
        } else if (fragment.mSwitcher != null) {
            fragment.mSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads here only when the page is visible and nothing has loaded yet. Hidden pages wait
        // for onVisible.
        if (getUserVisibleHint() && !loaded) {
            loadData();
        }
    }

    @Override
    public void onViewReady() {
        if (getArguments() != null) {
            tag = getArguments().getString("TAG");
        }

        // items and adapter must exist before loadData can succeed, because onSuccess adds to
        // items and showResults hands them to adapter.
        items = new ArrayList<>();
        adapter = new WeekRankAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
    }

    @Override
    public void onVisible() {
        // Fetches only once prepared and while no load is running or has succeeded, so repeated visibility
        // changes do not refetch.
        if (viewCreated && !loaded) {
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_week_rank;
    }
}
