/*
 * Shows the user's recent searches and a grid of hot recommendations, and routes taps either to
 * the host activity or to other screens. onAttach requires the host to implement
 * OnHistoryItemClickListener. onViewCreated loads the stored searches for the logged-in user,
 * hides the history block when there are none, and sends a request for six recommended books whose
 * reply goes to SearchHistoryCallback. The item and click handlers are reached through the view
 * binding, and they read searchHistory and bookList by position.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import zalsanix.detail.SearchHistoryCallback;

import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.bean.TXQ.TXQ0001;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusSearchHistoryAdapter;
import com.drarorel.reader.core.zalsanix.detail.subs.adapter.ZalsaNixHotRecommendAdapter;

import app.fragment.ButterKnifeFragment;

import app.launcher.ActivityLauncher;

import app.database.SearchDao;

import app.session.UserPrefs;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ZalsaNixSearchHistoryFragment extends ButterKnifeFragment {
    @BindView(R.id.search_history_layout)
    public LinearLayout mHistoryLayoutView;
    @BindView(R.id.search_history_keyword)
    public MuxListView mHistoryListView;
    @BindView(R.id.pin_de_hot_recommend)
    public MuxGridView mHotRecommendView;
    @BindView(R.id.layout_pin_de_hot_recommend)
    public LinearLayout mHotRecommendRootView;
    public ArrayList<SearchNoteBean> searchHistory;
    /**
     * Starts empty in onViewCreated. Grid taps index into it by position, so its order must match
     * what the grid shows.
     */
    public List<TXQ0001> bookList;
    public CorpusSearchHistoryAdapter historyAdapter;
    public ZalsaNixHotRecommendAdapter hotRecommendAdapter;
    /**
     * The host activity, set in onAttach; history taps are forwarded to it.
     */
    public OnHistoryItemClickListener listener;

    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(SearchNoteBean entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin_de_search_history;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails when the fragment attaches, not at
        // the first tap.
        if (context instanceof OnHistoryItemClickListener) {
            listener = (OnHistoryItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHistoryItemClickListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bookList = new ArrayList<>();
        // History for the current login name under category 2. The clear action in OnClick passes
        // the same two arguments to deleteSearch.
        searchHistory = SearchDao.getInstance().getRecentSearches(UserPrefs.getLoginName(), 2);
        historyAdapter = new CorpusSearchHistoryAdapter(getActivity());
        // The adapter shares the searchHistory list rather than copying it.
        historyAdapter.notes = searchHistory;
        mHistoryListView.setAdapter(historyAdapter);
        hotRecommendAdapter = new ZalsaNixHotRecommendAdapter(getContext(), 6, true);

        // A null history and an empty history are both treated as nothing to show.
        mHistoryLayoutView.setVisibility(searchHistory != null && searchHistory.size() > 0 ? View.VISIBLE : View.GONE);

        // LinkedHashMap keeps the parameters in insertion order: type, then page 1, then rows 6.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "");
        params.put("page", "1");
        params.put("rows", "6");
        // The reply is handled by SearchHistoryCallback, which is given this fragment;
        // onViewCreated returns before the request completes.
        AppUtils.getApiWithParams("", "https://bcd.reader.example/m013/api/xinke/book/recommended.php", params, new SearchHistoryCallback(ZalsaNixSearchHistoryFragment.this));
    }

    @OnItemClick({R.id.pin_de_hot_recommend, R.id.search_history_keyword})
    public void OnItemClick(AdapterView<?> parent, int position) {
        switch (parent.getId()) {
            case R.id.pin_de_hot_recommend:
                TXQ0001 entity = bookList.get(position);
                // Book types 0, 1 and 3 each open their own detail screen with the entry's SKU.
                // Any other type is ignored.
                switch (entity.getBookType()) {
                    case 0:
                        ActivityLauncher.launchZalsaNixDetail(getContext(), entity.getSku());
                        break;
                    case 1:
                        ActivityLauncher.launchCourseDetails(getContext(), entity.getSku());
                        break;
                    case 3:
                        ActivityLauncher.launchAudioBookDetail(getContext(), entity.getSku());
                        break;
                }
                break;
            case R.id.search_history_keyword:
                SearchNoteBean note = searchHistory.get(position);
                // A history tap does not start a search here; the chosen note is passed to the
                // host.
                listener.onHistoryItemClick(note);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.search_history_clear, R.id.pin_de_hot_all_more,
            R.id.hot_search_000, R.id.hot_search_001, R.id.hot_search_002,
            R.id.hot_search_003, R.id.hot_search_004, R.id.hot_search_005})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.search_history_clear:
                // Deletes the stored entries and hides the history block. The in-memory
                // searchHistory list and its adapter are left unchanged.
                SearchDao.getInstance().deleteSearch(UserPrefs.getLoginName(), 2);
                mHistoryLayoutView.setVisibility(View.GONE);
                break;
            case R.id.pin_de_hot_all_more:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "");
                break;
            case R.id.hot_search_000:
            case R.id.hot_search_001:
            case R.id.hot_search_002:
            case R.id.hot_search_003:
            case R.id.hot_search_004:
            // All six hot-search buttons and the all-more link open the ranking list with the same
            // argument, so it makes no difference which one was tapped.
            case R.id.hot_search_005:
                ActivityLauncher.launchZalsaNixRankingList(getContext(), "");
                break;
        }
    }
}
