/*
 * Runs a keyword search and shows paged results in a ListView, with a header for the total count
 * and footers for loading and end of list. onViewCreated takes the keyword from the SearchDataBean
 * argument and requests page 1. ScrollListener requests the next page once the list is scrolled to
 * its end. loadPage posts the query and hands the reply to showResults or showError, which advance
 * currentPage, reopen canLoadMore and pick the switcher child. canLoadMore is cleared at each
 * request, so scrolling starts no second request while one is pending.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.think.bean.TSR0000;
import com.drarorel.reader.core.think.subs.adapter.ThinkSearchAdapter;

import log.Logger2;
import http.HttpCallback;
import app.util.AppUtils;
import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class ThinkSearchResultFragment extends ButterKnifeFragment {
    // 检索总结果数
    public int totalCount = 0;
    // 当前页码
    public int currentPage = 1;
    // 查询总页数
    public int totalPages;

    // 列表滚动监听器
    // 用于判断是否需要加载更多数据
    public ScrollListener scrollListener;
    public View headerView;
    public ThinkSearchAdapter adapter;
    public List<TSR0000> results;
    public TextView resultCountView;
    /**
     * Gate for ScrollListener: it is false from the start of each loadPage until showResults or
     * showError handles the reply.
     */
    public boolean canLoadMore = true;
    public String keyword;
    /**
     * Inflated once in setupViews; added as a footer while a page loads and replaced by
     * footerNoMoreView once currentPage passes totalPages.
     */
    public View footerLoadingView;
    public View footerNoMoreView;
    @BindView(R.id.fragment_corpus_search_result_list)
    public ListView mResultView;
    @BindView(R.id.fragment_corpus_search_result_switcher)
    public ViewAnimator mSwitcher;

    /**
     * 列表滚动监听器
     * 用于判断是否需要加载更多数据
     */
    public class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        /**
         * onScroll fires repeatedly while the list moves or lays out, so canLoadMore is what stops
         * duplicate loads at the bottom. Before the first reply, totalPages is 0, so the test
         * fails. With 25 results, totalPages is 3, and after page 3 arrives currentPage becomes 4,
         * so loading stops.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 当前页码未超过总页数、列表已滚动到底部且允许加载时加载下一页
            if (currentPage <= totalPages && ((firstVisibleItem + visibleItemCount) == totalItemCount) && canLoadMore) {
                // 添加加载中的 footerView
                if (mResultView.getFooterViewsCount() == 0) {
                    // Adding only when the list has no footer keeps the loading footer from being
                    // added twice across successive loads.
                    mResultView.addFooterView(footerLoadingView, null, false);
                }
                // 加载指定页码数据
                loadPage(keyword, currentPage);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus_search_result;
    }

    /**
     * The header and both footers are inflated once with the shared footer layout params; later
     * code only attaches them to the list and detaches them.
     */
    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        AbsListView.LayoutParams params = AppUtils.footerLayoutParams();

        headerView = inflater.inflate(R.layout.layout_corpus_search_result_header, container, false);
        headerView.setLayoutParams(params);
        footerLoadingView = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        footerLoadingView.setLayoutParams(params);
        footerNoMoreView = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        footerNoMoreView.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取外部传递的检索数据
        if (getArguments() != null) {
            SearchNoteBean note = (SearchNoteBean) getArguments().getSerializable("SearchDataBean");
            // A missing bean falls back to an empty keyword, and surrounding spaces are trimmed
            // before the keyword is sent.
            keyword = (note == null) ? "" : note.getKeyword().trim();
        }
        // 初始化检索结果列表
        results = new ArrayList<>();
        // Reset to 1 so showResults treats the first reply as the initial load and sets the
        // adapter.
        currentPage = 1;
        // 初始化滚动监听器
        scrollListener = new ScrollListener();
        // 初始化检索适配器
        adapter = new ThinkSearchAdapter(getContext());
        mResultView.setOnScrollListener(scrollListener);

        // The header is added here, before showResults sets the adapter, and it is passed as not
        // selectable so taps on it are not handled as result clicks.
        mResultView.addHeaderView(headerView, null, false);
        // 获取结果总数显示控件
        resultCountView = (TextView) headerView.findViewById(R.id.tv_result_corpus_search_header);
        loadPage(keyword, currentPage);  // 执行检索结果初始化加载
    }

    /**
     * 加载检索的结果列表
     *
     * @param keyword 检索关键字
     * @param pageNo  查询的结果页码
     */
    public final void loadPage(String keyword, int pageNo) {
        // Cleared first so ScrollListener stays idle until this request's reply is handled.
        canLoadMore = false;
        // 初始化请求参数
        JSONObject object = new JSONObject();
        // Ten rows per page; the same 10 turns total into totalPages in the reply handler, so the
        // two values must change together.
        object.put("rows", "10");
        object.put("keyword", keyword);
        object.put("sort", "relevantd");
        object.put("page", String.valueOf(pageNo));

        String url = "https://service.example/m011/search/mix.do";
        AppUtils.postJsonSimple(url, object.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String body = (String) response;
                // Any exception while parsing, such as a body that is not JSON or a missing rows
                // array, is caught and shows switcher child 2, the same child showError uses for a
                // failed first page.
                try {
                    Logger2.log("onSuccess:" + body);
                    // 将响应文本解析为 JSON 对象
                    JSONObject result = JSON.parseObject(body);
                    // 判断操作是否成功
                    if (result.getIntValue("code") == 1 && result.getBoolean("success")) {
                        // 获取总数据条目
                        totalCount = result.getIntValue("total");
                        // 计算总数据页码
                        totalPages = (totalCount - 1) / 10 + 1;
                        // 获取数据列表内容
                        List<TSR0000> _results = JSON.parseArray(result.getJSONArray("rows").toJSONString(), TSR0000.class);
                        // totalPages was just computed as total divided by 10, rounded up. A total
                        // of 25 gives 24/10+1 = 3 pages, and a total of 0 gives -1/10+1 = 1,
                        // because integer division truncates toward zero.
                        showResults(ThinkSearchResultFragment.this, _results);
                    } else {
                        showError(ThinkSearchResultFragment.this);
                    }
                } catch (Exception e) {
                    Logger2.log(e.toString());
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                Logger2.log("onFailure:" + error.getMessage());
                showError(ThinkSearchResultFragment.this);
            }
        });
    }

    /**
     * Static, with the fragment passed in; it returns early once the fragment has no context, so a
     * reply that arrives after detach changes nothing.
     */
    public static void showResults(ThinkSearchResultFragment fragment, List<TSR0000> _results) {
        if (fragment.getContext() == null) return;  // 安全处理
        // 判断结果数据正常
        if (_results != null && _results.size() > 0) {
            // 显示结果总条数
            fragment.resultCountView.setText(String.format(Locale.getDefault(), "共找到%s条内容", fragment.totalCount));
            // Page 1 replaces the data and sets the adapter. Later pages append to results, which
            // is the same list object the adapter holds, and then notify the adapter.
            if (fragment.currentPage == 1) {
                // 首次加载，设置适配器数据
                fragment.results = _results;
                fragment.adapter.items = _results;
                // 让 ListView 执行适配器
                fragment.mResultView.setAdapter(fragment.adapter);
                fragment.currentPage = fragment.currentPage + 1;  // 当前页码增长
                fragment.canLoadMore = true;  // 开启可再次加载
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(1);
                }
            } else {  // 加载多页，通知适配器数据变化
                fragment.results.addAll(_results);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(1);
                }
                // After the increment, currentPage names the next page to fetch; with 3 pages, it
                // reaches 4 after page 3 arrives, and the loading footer is swapped for the
                // no-more footer.
                fragment.currentPage = fragment.currentPage + 1;
                fragment.canLoadMore = true;
            }
            // 数据加载完毕，替换上拉加载内容
            if (fragment.currentPage > fragment.totalPages) {
                // 移除加载内容
                fragment.mResultView.removeFooterView(fragment.footerLoadingView);
                // 添加无更多提示内容
                fragment.mResultView.addFooterView(fragment.footerNoMoreView, null, false);
            }
        } else {
            // An empty first page shows switcher child 3. An empty later page only drops the
            // loading footer, and canLoadMore stays false, so scrolling requests nothing more.
            if (fragment.currentPage == 1) {
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(3);
                }
            } else {
                if (fragment.mResultView.getFooterViewsCount() != 0) {
                    fragment.mResultView.removeFooterView(fragment.footerLoadingView);
                }
            }
        }
    }

    /**
     * 查询结果加载异常返回
     * 处理 加载更多、展示失败视图
     */
    public static void showError(ThinkSearchResultFragment fragment) {
        // A failed first page shows child 2, whose retry button reloads currentPage. A failed
        // later page removes the loading footer and reopens canLoadMore, so scrolling to the end
        // requests the same page again.
        if (fragment.currentPage == 1) {
            if (fragment.mSwitcher != null) {
                fragment.mSwitcher.setDisplayedChild(2);
            }
        } else if (fragment.isAdded() && fragment.mResultView.getFooterViewsCount() != 0) {  // 去除上拉加载
            fragment.mResultView.removeFooterView(fragment.footerLoadingView);
            fragment.canLoadMore = true;  // 开启重新加载模式
        }
    }

}
