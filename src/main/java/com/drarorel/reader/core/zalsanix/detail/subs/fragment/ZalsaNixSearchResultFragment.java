/*
 * Shows paged keyword search results in a ListView, ten rows per request, and fetches the next
 * page when the list is scrolled to its end. onViewCreated requests page 1, the response callback
 * computes totalPages and passes rows to applyPageResult, and errors go to showLoadFailure.
 * pageIndex, totalPages and hasMore are shared by the request, the result handling and the scroll
 * listener. hasMore is cleared while a request is in flight, so scrolling cannot start a second
 * one. The ViewAnimator shows child 1 for the list, 2 for failure and 3 for no results, and a
 * retry shows child 0 first.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import app.fragment.ButterKnifeFragment;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import layout.LayoutParamsFactory;
import log.Logger2;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.bean.TSR.TSR0000;
import com.drarorel.reader.core.zalsanix.detail.subs.adapter.ZalsaNixSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class ZalsaNixSearchResultFragment extends ButterKnifeFragment {
    @BindView(R.id.fragment_corpus_search_result_list)
    public ListView mResultView;
    @BindView(R.id.fragment_corpus_search_result_switcher)
    public ViewAnimator mSwitcher;
    public View headerView;
    public View loadingFooterView;
    public View nomoreFooterView;
    public ZalsaNixSearchAdapter adapter;
    public TextView resultCountView;
    public LoadMoreScrollListener scrollListener;
    public List<TSR0000> resultList;
    public String keyword;
    /**
     * Total match count from the last successful response, shown in the list header.
     */
    public int totalCount = 0;
    /**
     * Next page to request. It starts at 1 and advances only when a page returns at least one row,
     * so a failed page is requested again with the same number.
     */
    public int pageIndex = 1;
    /**
     * Stays 0 until the first successful response. Until then pageIndex 1 is greater than
     * totalPages, so the scroll listener requests nothing before page 1 is loaded.
     */
    public int totalPages;
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_search_result;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // One params object is shared by the header and both footers. Each is inflated with
        // attachToRoot false so it can be added to the ListView later.
        AbsListView.LayoutParams params = LayoutParamsFactory.create();
        headerView = inflater.inflate(R.layout.layout_corpus_search_result_header, container, false);
        headerView.setLayoutParams(params);
        loadingFooterView = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooterView.setLayoutParams(params);
        nomoreFooterView = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        nomoreFooterView.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments keyword stays null, and with arguments but no bean it becomes an empty
        // string.
        if (getArguments() != null) {
            SearchNoteBean data = (SearchNoteBean) getArguments().getSerializable("SearchDataBean");
            keyword = data == null ? "" : data.getKeyword().trim();
        }
        resultList = new ArrayList<>();
        scrollListener = new LoadMoreScrollListener();
        adapter = new ZalsaNixSearchAdapter(getContext());
        adapter.keyword = keyword;
        mResultView.setOnScrollListener(scrollListener);
        // The header is added as non-selectable before any adapter is set. The adapter itself is
        // only attached once page 1 arrives.
        mResultView.addHeaderView(headerView, null, false);
        resultCountView = (TextView) headerView.findViewById(R.id.tv_result_corpus_search_header);
        requestPage(keyword, pageIndex);
    }

    public final void requestPage(String keyword, final int pageIndex) {
        // Cleared before the call so onScroll, which can fire repeatedly while the last row is
        // visible, does not request the same page again.
        hasMore = false;
        JSONObject object = new JSONObject();
        object.put("rows", "10");
        object.put("keyword", keyword);
        object.put("sort", "relevantd");
        object.put("page", String.valueOf(pageIndex));
        AppUtils.postJsonSimple("https://service.example/m011/search/mix.do", object.toJSONString(), new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                Logger2.log("onFailure:" + e.getMessage());
                showLoadFailure();
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String result = (String) body;
                try {
                    Logger2.log("onSuccess:" + result);
                    JSONObject object = JSON.parseObject(result);
                    // Both code 1 and success true are required, and anything else is treated as a
                    // failure.
                    if (object.getIntValue("code") == 1 && object.getBoolean("success")) {
                        totalCount = object.getIntValue("total");
                        // 10 rows are requested per page
                        totalPages = (totalCount - 1) / 10 + 1;
                        List<TSR0000> list = JSON.parseArray(object.getJSONArray("rows").toJSONString(), TSR0000.class);
                        applyPageResult(list);
                    } else {
                        showLoadFailure();
                    }
                } catch (Exception exception) {
                    Logger2.log(exception.toString());
                    // A parse error is handled like any other failed response.
                    showLoadFailure();
                }
            }
        });
    }

    public void showLoadFailure() {
        // pageIndex is still 1 only while the first page is unloaded, so a first-page error
        // replaces the whole screen with the failure child.
        if (pageIndex == 1) {
            if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
        } else {
            // For later pages the loading footer is removed and hasMore restored, so scrolling to
            // the end again retries the same pageIndex. The isAdded check skips this once the
            // fragment is detached.
            if (isAdded() && mResultView.getFooterViewsCount() != 0) {
                mResultView.removeFooterView(loadingFooterView);
                hasMore = true;
            }
        }
    }

    public void applyPageResult(List<TSR0000> list) {
        // Responses that arrive after the fragment is detached are dropped.
        if (getContext() == null) return;
        if (list != null && list.size() > 0) {
            resultCountView.setText(String.format(Locale.getDefault(), "共找到%s条内容", totalCount));
            if (pageIndex == 1) {
                // resultList and adapter.items become the same list object. The addAll on later
                // pages therefore changes the adapter's data directly, and notifyDataSetChanged is
                // enough to refresh it.
                resultList = list;
                adapter.items = list;
                mResultView.setAdapter(adapter);
                pageIndex++;
                hasMore = true;
                if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
            } else {
                resultList.addAll(list);
                adapter.notifyDataSetChanged();
                pageIndex++;
                hasMore = true;
            }
            // With totalPages 3, pageIndex becomes 4 after the third page. The loading footer is
            // then swapped for the no-more footer, and onScroll stops requesting.
            if (pageIndex > totalPages) {
                mResultView.removeFooterView(loadingFooterView);
                mResultView.addFooterView(nomoreFooterView, null, false);
            }
        } else {
            if (pageIndex == 1) {
                if (mSwitcher != null) mSwitcher.setDisplayedChild(3);
            } else {
                // An empty later page removes the loading footer and leaves hasMore false, so no
                // further pages are requested.
                if (mResultView.getFooterViewsCount() != 0) {
                    mResultView.removeFooterView(loadingFooterView);
                }
            }
        }
    }

    @OnItemClick(R.id.fragment_corpus_search_result_list)
    public void onItemClick(AdapterView<?> parent, int position) {
        // The item is read through parent.getAdapter(), which wraps the list adapter once a header
        // is added, so position lines up with the header included.
        TSR0000 item = (TSR0000) parent.getAdapter().getItem(position);
        // Data sources 0, 1 and 2 open different detail screens for the sku, and any other value
        // does nothing.
        switch (item.getDataSource()) {
            case 0:
                ActivityLauncher.launchZalsaNixDetail(getContext(), item.getSku());
                break;
            case 1:
                ActivityLauncher.launchAudioBookDetail(getContext(), item.getSku());
                break;
            case 2:
                ActivityLauncher.launchCourseDetails(getContext(), item.getSku());
                break;
        }
    }

    @OnClick(R.id.fragment_corpus_search_result_failure)
    public void ReLoad() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        // Retries the page that failed, since pageIndex was not advanced.
        requestPage(keyword, pageIndex);
    }

    public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Requests only when pages remain, the last visible position equals the item count
            // (header and footers included), and no request is in flight.
            if (pageIndex <= totalPages && (firstVisibleItem + visibleItemCount) == totalItemCount && hasMore) {
                // The loading footer is added once here, and showLoadFailure and applyPageResult
                // remove it.
                if (mResultView.getFooterViewsCount() == 0) {
                    mResultView.addFooterView(loadingFooterView, null, false);
                }
                requestPage(keyword, pageIndex);
            }
        }
    }
}
