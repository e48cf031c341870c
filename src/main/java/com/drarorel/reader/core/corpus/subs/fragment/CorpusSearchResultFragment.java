/*
 * Runs a keyword search over corpora and shows the results as a paged list, with a count header
 * and a loading footer or an end footer. onViewCreated reads the keyword from the arguments and
 * requests page 1. loadPage posts for 20 rows per page, and its callback parses each row into a
 * COR0000 and hands the batch to onResultsLoaded. Paging state lives in shared fields: currentPage
 * is the next page to fetch, pageCount comes from the server total, and loading is false while a
 * request is pending. LoadMoreScrollListener requests the next page at the list's end, and a
 * ViewAnimator switches between pending, list, failure and empty children.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0000;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusListAdapter;

import app.fragment.ButterKnifeFragment;
import common.ImageUtils;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import layout.LayoutParamsFactory;
import log.Logger2;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class CorpusSearchResultFragment extends ButterKnifeFragment {
    /**
     * Server total, shown in the header; pageCount is derived from it in onSuccess.
     */
    public int totalCount = 0;
    public int pageCount;

    /**
     * Next page to request; while it is 1 nothing has been shown yet, which decides between
     * replacing and appending.
     */
    public int currentPage = 1;
    /**
     * Gate for the scroll listener: loadPage sets it false, and a delivered page or a later-page
     * failure sets it back to true, so scrolling starts one request at a time.
     */
    public boolean loading = true;
    public View headerView;
    public String keyword;
    public TextView countView;
    public View loadingFooterView;
    public View noMoreFooterView;
    public List<COR0000> resultList;
    public CorpusListAdapter listAdapter;
    public LoadMoreScrollListener scrollListener;

    @BindView(R.id.fragment_corpus_search_result_list)
    public ListView mResultView;

    @BindView(R.id.fragment_corpus_search_result_switcher)
    public ViewAnimator mSwitcher;

    // Shows a loaded page of results and updates paging and footers.
    public static void onResultsLoaded(CorpusSearchResultFragment fragment, List<COR0000> list) {
        // Replies can arrive after the screen has started closing; the views are left untouched
        // then.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (list.size() > 0) {
                // The format string takes totalCount as its single argument.
                fragment.countView.setText(String.format(Locale.getDefault(), "\u5171\u627e\u5230%s\u672c\u6587\u96c6",
                        Integer.valueOf(fragment.totalCount)));
                // Page 1 installs the batch in the adapter and shows child 1. Later pages append
                // to resultList, which after page 1 is the adapter's items list, so
                // notifyDataSetChanged is enough.
                if (fragment.currentPage == 1) {
                    fragment.resultList = list;
                    CorpusListAdapter adapter = fragment.listAdapter;
                    adapter.items = list;
                    fragment.mResultView.setAdapter(adapter);
                    fragment.currentPage++;
                    fragment.loading = true;
                    if (fragment.mSwitcher != null)
                        fragment.mSwitcher.setDisplayedChild(1);
                } else {
                    fragment.resultList.addAll(list);
                    fragment.listAdapter.notifyDataSetChanged();
                    fragment.currentPage++;
                    fragment.loading = true;
                }
                // Once currentPage passes pageCount, the loading footer is swapped for the end
                // footer, added as not selectable. With pageCount 3 this happens after page 3 is
                // added and currentPage becomes 4.
                if (fragment.currentPage > fragment.pageCount) {
                    fragment.mResultView.removeFooterView(fragment.loadingFooterView);
                    fragment.mResultView.addFooterView(fragment.noMoreFooterView, null, false);
                }
            } else if (fragment.currentPage == 1) {
                if (fragment.mSwitcher != null)
                    fragment.mSwitcher.setDisplayedChild(2);
            } else if (fragment.mResultView.getFooterViewsCount() != 0) {
                fragment.mResultView.removeFooterView(fragment.loadingFooterView);
            }
        }
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // One params object from the factory is shared by the header and both footers; they are
        // inflated against container but not attached, since the list adds them later.
        AbsListView.LayoutParams params = LayoutParamsFactory.create();

        headerView = inflater.inflate(R.layout.layout_corpus_search_result_header, container, false);
        headerView.setLayoutParams(params);

        loadingFooterView = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooterView.setLayoutParams(params);

        noMoreFooterView = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        noMoreFooterView.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_search_result;
    }

    @OnClick(R.id.fragment_corpus_search_result_failure)
    public void onClick() {
        // Retry shows child 0 and asks again for currentPage, which is still the page that failed.
        if (mSwitcher != null)
            mSwitcher.setDisplayedChild(0);
        loadPage(keyword, currentPage);
    }

    @OnItemClick(R.id.fragment_corpus_search_result_list)
    public void onItemClick(AdapterView<?> parent, int position) {
        // position counts the header, and parent.getAdapter() is the adapter that wraps it, so
        // getItem maps the position past the header to the right row.
        COR0000 item = (COR0000) parent.getAdapter().getItem(position);
        ActivityLauncher.launchCorpusDetail(getContext(), item.getCollectionId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        SearchNoteBean searchNote = (SearchNoteBean)arguments.getSerializable("SearchDataBean");
        // A missing note yields an empty keyword; otherwise the keyword is trimmed before it is
        // sent.
        keyword = searchNote == null ? "" : searchNote.getKeyword().trim();

        resultList = new ArrayList<>();
        scrollListener = new LoadMoreScrollListener();
        listAdapter = new CorpusListAdapter(getContext());

        mResultView.setOnScrollListener(scrollListener);
        // The header is added before any adapter is set, and as not selectable, so taps on it do
        // not reach onItemClick.
        mResultView.addHeaderView(headerView, null, false);

        countView = headerView.findViewById(R.id.tv_result_corpus_search_header);

        if (mSwitcher != null)
            mSwitcher.setDisplayedChild(0);
        loadPage(keyword, currentPage);
    }

    public final void loadPage(String keyword, int page) {
        // Cleared before the request so that onScroll, which fires repeatedly, cannot start a
        // second load of the same page.
        loading = false;
        JSONObject jsonData = ImageUtils.jsonOf("keyword", keyword);
        jsonData.put("page", String.valueOf(page));
        // The page size 20 has to match the divisor used for pageCount in onSuccess.
        jsonData.put("rows", String.valueOf(20));

        AppUtils.postJsonSimple("https://service.example/m013/api/search/corpus", jsonData.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // A failed first page shows child 2. A failed later page removes the loading
                // footer and reopens the gate, so scrolling to the end retries the same page.
                // After a first-page failure loading stays false, and only the retry view reloads.
                if (currentPage == 1) {
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                } else if (mResultView != null && mResultView.getFooterViewsCount() != 0) {
                    mResultView.removeFooterView(loadingFooterView);
                    loading = true;
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String response = (String) body;
                try {
                    Logger2.debug(response);
                    JSONObject result = JSON.parseObject(response);
                    // Only errorcode 1 shows results; other codes are handled as a failure.
                    if (1 == result.getInteger("errorcode").intValue()) {
                        // getInteger returns an Integer that is unboxed here; a missing total
                        // throws and lands in the catch below.
                        totalCount = result.getInteger("total");
                        // Ceiling division by the page size: total 45 gives 44/20+1 = 3 pages,
                        // total 40 gives 39/20+1 = 2, and total 0 gives -1/20+1 = 1, because Java
                        // division truncates toward zero.
                        pageCount = (result.getInteger("total").intValue() - 1) / 20 + 1;
                        JSONArray rows = result.getJSONArray("rows");
                        // Missing or empty rows on a successful reply show child 3 and leave the
                        // paging state unchanged.
                        if (rows != null && rows.size() > 0) {
                            ArrayList<COR0000> list = new ArrayList<>();
                            for (int index = 0; index < rows.size(); index++) {
                                JSONObject row = rows.getJSONObject(index);
                                COR0000 cor = new COR0000();
                                cor.setCollectionId(row.getString("CollectionId"));
                                cor.setTitle(row.getString("Title"));
                                cor.setPic(row.getString("Pic"));
                                cor.setViewCount(row.getString("ViewCount"));
                                cor.setRealName(row.getString("RealName"));
                                cor.setNickName(row.getString("NickName"));
                                list.add(cor);
                            }
                            // Passes the outer fragment, not this anonymous callback.
                            onResultsLoaded(CorpusSearchResultFragment.this, list);
                        } else if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(3);
                        }
                    } else {
                        onFailure(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * 列表分页监听器
     */
    public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        /**
         * Only onScroll is used; scroll state changes are ignored.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // pageCount is 0 until the first successful reply, so with currentPage 1 nothing is
            // requested from here before then.
            boolean hasMore = currentPage <= pageCount;
            // The end is reached when first visible plus visible count equals totalItemCount,
            // which includes the header and footers. Example: the header plus 20 rows is 21 items;
            // with index 0 first and 21 visible, the next page is requested.
            if (hasMore && firstVisibleItem + visibleItemCount == totalItemCount) {
                if (loading) {
                    // The count check keeps the loading footer from being added twice, since
                    // onScroll keeps firing while the list stays at its end.
                    if (mResultView.getFooterViewsCount() == 0)
                        mResultView.addFooterView(loadingFooterView, null, false);
                    loadPage(keyword,currentPage);
                }
            }
        }
    }
}
