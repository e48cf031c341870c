/*
 * Shows a user's recent corpus search keywords next to two server-fed grids, and routes taps on
 * them. onViewCreated loads the stored history for the logged-in name into a list adapter and
 * hides the history section when nothing was found. It then posts two JSON requests whose
 * callbacks receive this fragment. The binding class fills the @BindView fields, forwards clicks
 * to OnClick and item taps to OnItemClick, and both handlers branch on the id of the view that was
 * tapped. History taps go to the host activity through OnHistoryItemClickListener, which onAttach
 * requires the host to implement.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotsActivity;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusHotSearchAdapter;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusSearchHistoryAdapter;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusSearchRecommendAdapter;

import app.corpus.callback.CorpusHotSearchCallback;
import app.corpus.callback.CorpusSearchRecommendCallback;
import app.ui.list.CommonUtils;
import app.database.SearchDao;
import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.session.UserPrefs;

import java.util.ArrayList;

public class CorpusSearchHistoryFragment extends ButterKnifeFragment {
    /**
     * Receives the stored search entry tapped in the history list.
     */
    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(SearchNoteBean bean);
    }

    public OnHistoryItemClickListener listener;

    @BindView(R.id.search_history_layout)
    public LinearLayout mHistoryLayoutView;

    @BindView(R.id.search_history_keyword)
    public MuxListView mHistoryListView;

    @BindView(R.id.corpus_hot_search)
    public MuxGridView mHotSearchView;

    @BindView(R.id.layout_corpus_hot_search)
    public LinearLayout mHotSearchRootView;

    @BindView(R.id.corpus_hot_recommend)
    public MuxGridView mHotRecommendView;

    @BindView(R.id.layout_corpus_hot_recommend)
    public LinearLayout mHotRecommendRootView;

    /**
     * Same list object the history adapter displays, so positions reported by the history list
     * view index it directly.
     */
    public ArrayList<SearchNoteBean> historyList;
    public CorpusSearchHistoryAdapter historyAdapter;
    public CorpusHotSearchAdapter hotSearchAdapter;
    public CorpusSearchRecommendAdapter recommendAdapter;

    // Hides the view only while the fragment is still attached.
    public static void hideIfAdded(CorpusSearchHistoryFragment fragment, View view) {
        if (fragment.isAdded())
            view.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a host without the callback fail at attach time rather than at the
        // first history tap, where listener would still be null.
        if (context instanceof OnHistoryItemClickListener)
            listener = (OnHistoryItemClickListener)context;
        else
            throw new RuntimeException(context.toString() + " must implement OnHistoryItemClickListener");
    }

    @OnClick({R.id.search_history_clear, R.id.corpus_hot_recommend_all_more})
    public void OnClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.search_history_clear) {
            // Deletes with the same login name and the same argument 3 that onViewCreated uses to
            // load, then hides the whole history section.
            SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 3);
            mHistoryLayoutView.setVisibility(View.GONE);
        } else if(viewId == R.id.corpus_hot_recommend_all_more) {
            // getContext returns null once the fragment is detached, and the launch is skipped in
            // that case.
            Context context = getContext();
            if (context != null)
                CommonUtils.startActivityByClass(context, CorpusHotsActivity.class);
        }
    }

    @OnItemClick({R.id.search_history_keyword, R.id.corpus_hot_search, R.id.corpus_hot_recommend})
    public void OnItemClick(AdapterView<?> parent, int position) {
        // One handler serves all three adapter views; the parent's id decides which data source
        // the position indexes.
        int viewId = parent.getId();
        if (viewId == R.id.search_history_keyword) {
            SearchNoteBean bean = historyList.get(position);
            listener.onHistoryItemClick(bean);
        } else if(viewId == R.id.corpus_hot_search) {
            // Hot search and recommendation taps read the row from that adapter's items list at
            // the tapped position and open the detail screen for its collection id.
            ActivityLauncher.launchCorpusDetail(getContext(), hotSearchAdapter.items.get(position).getCollectionid());
        } else if(viewId == R.id.corpus_hot_recommend) {
            ActivityLauncher.launchCorpusDetail(getContext(), recommendAdapter.items.get(position).getCollectionID());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_search_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded with the current login name and argument 3, the same pair the clear button
        // deletes with.
        historyList = SearchDao.getAltInstance().getRecentSearches(UserPrefs.getLoginName(), 3);
        historyAdapter = new CorpusSearchHistoryAdapter(getActivity());
        // The adapter shares historyList rather than a copy, so historyList.get(position) in
        // OnItemClick returns the row shown at that position.
        historyAdapter.notes = historyList;
        mHistoryListView.setAdapter(historyAdapter);

        hotSearchAdapter = new CorpusHotSearchAdapter(getContext());
        recommendAdapter = new CorpusSearchRecommendAdapter(getContext());
        // A null or empty history hides the section; one or more entries show it.
        mHistoryLayoutView.setVisibility(historyList != null && historyList.size() > 0 ? View.VISIBLE : View.GONE);

        JSONObject hotSearch = new JSONObject();
        // Paging values are sent as strings: page 1, 10 rows.
        hotSearch.put("page", "1");
        hotSearch.put("rows", "10");
        // The returned String is the body posted on the next line.
        String hotData = CommonUtils.putAndSerialize(hotSearch, "version", "7", "type", "DCBK");
        AppUtils.postJsonSimple("https://service.example/m013/api/search/recommended", hotData, new CorpusHotSearchCallback(this));

        JSONObject zjSearch = new JSONObject();
        zjSearch.put("Type", "ZHIK");
        zjSearch.put("Channel", "RMTJ");
        String zjData = CommonUtils.putAndSerialize(zjSearch, "Page", "1", "Rows", "6");
        // The second request asks for 6 rows of page 1 through a different post helper that takes
        // an extra first argument; its callback also receives this fragment.
        AppUtils.postJsonMediaType("V5", "https://service.example/m026/api/shell/list.py", zjData, new CorpusSearchRecommendCallback(this));
    }
}
