/*
 * Shows one fixed page of recommended journals with its count and no further loading.
 * onViewCreated builds an empty adapter and layout. loadRecommend then posts a fixed request to
 * the list service, with a RecommendCallback that holds this fragment. showRecommendList renders a
 * list for a given fragment: child 1 when there are rows, child 3 when there are none.
 */
package com.drarorel.reader.core.catalog.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JOU.JOU0001;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import shared.reader.app.core.catalog.journal.adapter.JourChooseAdapter;
import shared.reader.app.core.catalog.journal.callback.RecommendCallback;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JournalHotRecommendFragment extends ButterKnifeFragment {
    @BindView(R.id.journal_hot_recommend_switch)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_hot_recommend_num)
    public TextView mNumView;
    @BindView(R.id.journal_hot_recommend_content)
    public MonitorView<JOU0001, JourChooseAdapter> mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_hot_recommend;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view, saved);
        // The adapter starts on a fresh empty list; rows arrive later through setSuccess.
        JourChooseAdapter adapter = new JourChooseAdapter(new ArrayList<>());
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        loadRecommend();
    }

    public final void loadRecommend() {
        REQ0000 request = new REQ0000("CJFD", "RMTJ", 1, 30);
        String url = "https://api.journal.example/m015/api/shell/list.py";
        String age = "V5";
        String json = JSON.toJSONString(request);
        AppUtils.postJsonMediaType(age, url, json, new RecommendCallback(this));
    }

    public static void showRecommendList(JournalHotRecommendFragment target, List<JOU0001> list) {
        // A null list, an empty list or an unbound view (mRecycleView null) all fall through to
        // child 3.
        if (list != null && target.mRecycleView != null && list.size() > 0) {
            if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(1);
            target.mRecycleView.setSuccess(list);
            // Calling setNoMore right after the single page keeps the list from asking for more
            // rows.
            target.mRecycleView.setNoMore();
            // The count is the number of rows received; for example, 30 rows show 共30本.
            target.mNumView.setText(AppUtils.formatLocale("共%s本", list.size()));
        } else {
            if (target.mSwitcher != null) target.mSwitcher.setDisplayedChild(3);
        }
    }
}
