/*
 * Shows the search start page: the saved search history for the logged-in user under key 2 as a
 * list, plus a block of hot-recommend links. onAttach requires the host to implement
 * OnHistoryItemClickListener, so a tapped history entry is handed back to the host. Ranking
 * buttons and recommended books open screens through ActivityLauncher. onViewCreated loads history
 * directly and posts a request for six recommended items, whose reply reaches this fragment
 * through a SearchCallback. Clearing history removes it from the manager and hides the history
 * block.
 */
package com.drarorel.reader.core.think.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusSearchHistoryAdapter;
import com.drarorel.reader.core.think.bean.TXQ0001;
import com.drarorel.reader.core.think.subs.adapter.ThinkHotRecommendAdapter;

import lib.reader.base.data.history.SearchHistoryManager;
import app.util.AppUtils;
import app.session.UserPrefs;
import app.launcher.ActivityLauncher;
import app.fragment.ButterKnifeFragment;
import lib.reader.base.ui.think.callback.SearchCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThinkSearchHistoryFragment extends ButterKnifeFragment {
    // 当前历史查询回调对象
    public OnHistoryItemClickListener historyListener;
    // 当前热门推荐列表
    public List<TXQ0001> hotRecommendList;
    // 检索历史列表数据
    public ArrayList<SearchNoteBean> historyList;
    // 检索历史适配器
    public CorpusSearchHistoryAdapter historyAdapter;
    // 热门推荐适配器
    public ThinkHotRecommendAdapter hotRecommendAdapter;

    @BindView(R.id.search_history_layout)
    public LinearLayout mHistoryLayoutView;
    @BindView(R.id.search_history_keyword)
    public MuxListView mHistoryListView;

    @BindView(R.id.layout_think_hot_recommend)
    public LinearLayout mHotRecommendRootView;
    @BindView(R.id.think_hot_recommend)
    public MuxGridView mHotRecommendView;

    public interface OnHistoryItemClickListener {
        // 用于与其他组件传递历史项点击
        void onHistoryItemClick(SearchNoteBean item);
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // 检查宿主是否实现历史查询回调接口
        if (mContext instanceof OnHistoryItemClickListener) {
            this.historyListener = (OnHistoryItemClickListener) mContext;
        } else {
            // 未实现则抛出异常
            throw new RuntimeException(mContext.toString() + " must implement OnHistoryItemClickListener");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_think_search_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 创建热门推荐列表
        hotRecommendList = new ArrayList<>();
        // 获取检索历史数据
        historyList = SearchHistoryManager.getInstance().getHistory(UserPrefs.getLoginName(), 2);

        // 初始化检索历史适配器
        historyAdapter = new CorpusSearchHistoryAdapter(getActivity());
        // The adapter is given the same list object the manager returned, so OnItemClick can index
        // historyList with the list position.
        historyAdapter.items = historyList;
        mHistoryListView.setAdapter(historyAdapter);
        // 初始化热门推荐适配器
        hotRecommendAdapter = new ThinkHotRecommendAdapter(getContext(), 6, true);

        // 依据是否有检索历史来展示不同布局
        mHistoryLayoutView.setVisibility(historyList != null && historyList.size() > 0 ? View.VISIBLE : View.GONE);

        // 初始化请求参数
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Requests page 1 with 6 rows of type RMTJ, matching the six-item adapter; the more button
        // later passes this same type code to the ranking list.
        params.put("type", "RMTJ");
        params.put("page", "1");
        params.put("rows", "6");
        String url = "https://service.example/" + "m013/api/xinke/book/recommended.php";
        // The call returns at once, and the reply reaches the fragment later through
        // SearchCallback, which is built with this fragment.
        AppUtils.postApiWithParams("V5", url, params, new SearchCallback(this));
    }

    /**
     * One handler serves eight views and dispatches on view id; each hot_search button passes its
     * own fixed ranking code, and think_hot_all_more reuses the RMTJ code requested in
     * onViewCreated.
     */
    @OnClick({R.id.search_history_clear, R.id.hot_search_000, R.id.hot_search_001, R.id.hot_search_002, R.id.hot_search_003, R.id.hot_search_004, R.id.hot_search_005, R.id.think_hot_all_more})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.search_history_clear:  // 清空检索历史
                // Uses the same login name and key 2 as the load in onViewCreated; historyList and
                // the adapter keep their items, and only the block's visibility changes.
                SearchHistoryManager.getInstance().clearHistory(UserPrefs.getLoginName(), 2);
                mHistoryLayoutView.setVisibility(View.GONE);  // 隐藏历史布局
                break;
            case R.id.hot_search_000:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "HSJX");
                break;
            case R.id.hot_search_001:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "SCB");
                break;
            case R.id.hot_search_002:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "XSRQB");
                break;
            case R.id.hot_search_003:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "BYCXB");
                break;
            case R.id.hot_search_004:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "RDB");
                break;
            case R.id.hot_search_005:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "XSTJ");
                break;
            case R.id.think_hot_all_more:  // 查看热门推荐更多
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "RMTJ");
                break;
            default:
                break;
        }
    }

    /**
     * Shared item handler for the history list and the recommend grid, told apart by the parent's
     * id; position is used directly as an index into historyList or hotRecommendList.
     */
    @OnItemClick
    public void OnItemClick(AdapterView<?> parent, int position) {
        switch (parent.getId()) {
            case R.id.search_history_keyword:  // 历史查询
                SearchNoteBean item = (SearchNoteBean) historyList.get(position);
                historyListener.onHistoryItemClick(item);
                break;

            case R.id.think_hot_recommend:  // 热门推荐
                TXQ0001 _item = ((TXQ0001)hotRecommendList.get(position));
                // 依据图书类型跳转对应页面
                switch (_item.getBookType()) {
                    case 0:
                        ActivityLauncher.launchZalsaNixDetail(getContext(), _item.getSku());
                        break;
                    case 1:
                        ActivityLauncher.launchAudioBookDetail(getContext(), _item.getSku());
                        break;
                    case 3:
                        ActivityLauncher.launchCourseDetails(getContext(), _item.getSku());
                        break;
                    default:
                        break;
                }
        }
    }
}
