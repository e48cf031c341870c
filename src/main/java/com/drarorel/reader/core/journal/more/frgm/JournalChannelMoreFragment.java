/*
 * Shows a paged, scrollable list of journal channel entries, fetched from the server one page of
 * 30 rows at a time for the record type passed in the fragment arguments. onViewCreated resets the
 * paging state, builds the adapter, installs the scroll listener and asks for page 1. Each
 * response is parsed in the HTTP callback, which derives pageCount from "total" and hands the rows
 * to showResults, where the first page installs the adapter and later pages are appended.
 * currentPage, pageCount and canLoadMore are shared by loadPage, showResults and the scroll
 * listener. The switcher shows child 0 while reloading, child 1 for the list, and child 2 on
 * failure or an empty first page.
 */
package com.drarorel.reader.core.journal.more.frgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import app.fragment.ButterKnifeFragment;
import http.HttpCallback;
import app.launcher.ActivityLauncher;
import layout.LayoutParamsFactory;
import log.Logger2;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;
import com.drarorel.reader.core.journal.more.adpt.JournalChannelMoreAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalChannelMoreFragment extends ButterKnifeFragment {
    @BindView(R.id.journal_channel_more_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.journal_channel_more_content)
    public ListView mContent;

    /**
     * Footers inflated in setupViews: loadingView sits under the list while another page is
     * requested, and noMoreView replaces it once the last page has been shown.
     */
    public View loadingView, noMoreView;
    public JournalChannelMoreAdapter adapter;
    /**
     * After the first page this is the same list object as adapter.beans, so addAll on later pages
     * is seen by the adapter without copying.
     */
    public List<JournalChannelMoreBean> beans;

    public String recordType;
    /**
     * currentPage is the next 1-based page to request and only advances after a non-empty page;
     * pageCount comes from the server's total.
     */
    public int currentPage = 1, pageCount;
    /**
     * Gate for the scroll listener: loadPage clears it, and only a non-empty page sets it again,
     * so at most one scroll-triggered request runs at a time.
     */
    public boolean canLoadMore = true;

    public static void showResults(JournalChannelMoreFragment reference, List<JournalChannelMoreBean> results) {
        // Returns early once the bindings are cleared, so a response arriving after the view is
        // gone touches nothing.
        if (null == reference.mContent) return;

        if (null != results && results.size() > 0) {
            if (reference.currentPage == 1) {
                reference.beans = results;
                reference.adapter.beans = results;
                // Adding a footer before setAdapter and removing it right away makes the ListView
                // wrap the adapter for footers. This lets the scroll listener add loadingView
                // later; older platform versions require a footer to exist before setAdapter.
                reference.mContent.addFooterView(reference.loadingView, null, false);
                reference.mContent.setAdapter(reference.adapter);
                reference.mContent.removeFooterView(reference.loadingView);
                reference.currentPage++;
                reference.canLoadMore = true;

                if (null != reference.mSwitcher) reference.mSwitcher.setDisplayedChild(1);
            } else {
                reference.beans.addAll(results);
                reference.adapter.notifyDataSetChanged();
                reference.currentPage++;
                reference.canLoadMore = true;
                if (null != reference.mSwitcher) reference.mSwitcher.setDisplayedChild(1);
            }

            // Example: total 65 gives pageCount 3, so after the third page currentPage is 4. The
            // loading footer is then swapped for noMoreView, and onScroll stops loading because 4
            // > 3.
            if (reference.currentPage > reference.pageCount) {
                reference.mContent.removeFooterView(reference.loadingView);
                reference.mContent.addFooterView(reference.noMoreView, null, false);
            }
        } else {
            // An empty later page only drops the loading footer; canLoadMore stays false, so
            // scrolling requests nothing more until ReLoad.
            if (reference.currentPage == 1) {
                if (null != reference.mSwitcher) reference.mSwitcher.setDisplayedChild(2);
            } else if (reference.mContent.getFooterViewsCount() != 0) {
                reference.mContent.removeFooterView(reference.loadingView);
            }
        }
    }

    @Override
    public void setupViews(LayoutInflater layoutInflater, ViewGroup parent) {
        //加载页脚
        AbsListView.LayoutParams layoutParams = LayoutParamsFactory.create();
        loadingView = layoutInflater.inflate(R.layout.list_footer_view_loading, parent, false);
        loadingView.setLayoutParams(layoutParams);

        noMoreView = layoutInflater.inflate(R.layout.list_footer_view_nomores, parent, false);
        noMoreView.setLayoutParams(layoutParams);
    }

    public final void loadPage(int page, int pageSize) {
        // Cleared before the request because onScroll fires repeatedly while the list bottom is
        // visible. On failure it stays false, so only ReLoad retries.
        canLoadMore = false;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Record types "0", "1" and "2" become the "type" parameter; any other value sends no
        // type, and a null recordType throws NullPointerException at the switch.
        switch (recordType) {
            case "0":
                params.put("type", "0");
                break;

            case "1":
                params.put("type", "1");
                break;

            case "2":
                params.put("type", "2");
                break;
        }
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(pageSize));
        // The LinkedHashMap keeps the keys in insertion order (type, page, rows) in the JSON body.
        AppUtils.postJsonSimple("https://api.reader.example/m002/api/cjfd/cjfdindex", JSON.toJSONString(params), new HttpCallback() {

            @Override
            public void onFailure(Exception error) {
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String result = (String) response;
                try {
                    Logger2.log(result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    Integer errorCode = jsonObject.getInteger("errorcode");
                    // Only errorcode 1 is treated as success. A missing errorcode makes the
                    // unboxing throw, which lands in the catch below and shows child 2.
                    if (errorCode == 1) {
                        //解析数据
                        Integer pageSize = jsonObject.getInteger("total");
                        // Ceiling division by the fixed 30 rows: total 30 gives 1, 31 gives 2, and
                        // 0 gives 1 because -1/30 truncates to 0.
                        pageCount = (pageSize - 1) / 30 + 1;
                        JSONArray itemJson = jsonObject.getJSONArray("rows");
                        List<JournalChannelMoreBean> childBeans
                                = JSON.parseArray(itemJson.toString(), JournalChannelMoreBean.class);
                        showResults(JournalChannelMoreFragment.this, childBeans);
                    } else {
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    @OnClick({R.id.journal_channel_more_failure})
    public void ReLoad() {
        // Goes back to the loading child and requests currentPage again, bypassing canLoadMore, so
        // a page that failed is retried rather than skipped.
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        loadPage(currentPage, 30);
    }

    @OnItemClick({R.id.journal_channel_more_content})
    public void onItemClick(int position) {
        // The footers are added as non-selectable, so position indexes adapter.beans directly.
        // Type "0" uses the bean's own JCU0100; the other types build one with type "p" and the
        // bean's period as the month.
        switch (recordType) {
            case "0":
                ActivityLauncher.launchJournalDetailHome(getContext(), adapter.beans.get(position).toJCU0100());
                break;

            default:
                Context context = getContext();
                JournalChannelMoreBean metadata = adapter.beans.get(position);
                if (null == context || null == metadata) return;

                JCU0100 catalogNode = new JCU0100();
                catalogNode.setCode(metadata.getCode());
                catalogNode.setName(metadata.getName());
                catalogNode.setType("p");
                catalogNode.setYear(metadata.getYear());
                catalogNode.setMonth(metadata.getPeriod());
                ActivityLauncher.launchJournalDetail(context, catalogNode);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Expects the "LoadRecord" string that JournalChannelMoreActivity puts in the arguments;
        // getArguments returns null if none were set.
        recordType = arguments.getString("LoadRecord");
        beans = new ArrayList<>();
        // Resetting here restarts paging from page 1 each time the view is recreated; the adapter
        // must exist before loadPage so showResults can install it.
        currentPage = 1; pageCount = 0;
        adapter = new JournalChannelMoreAdapter(getContext(), recordType);
        mContent.setOnScrollListener(new EndlessScrollListener());
        loadPage(currentPage, 30);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_channel_more;
    }

    /**
     * Triggers the next page when the last row is visible. For example, with 30 rows and no
     * footer, firstVisibleItem 20 plus visibleItemCount 10 equals totalItemCount 30.
     */
    public class EndlessScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (currentPage <= pageCount) {
                if ((firstVisibleItem + visibleItemCount) == totalItemCount && canLoadMore) {
                    // Prevents adding loadingView twice when it is still attached from an earlier
                    // request.
                    if (mContent.getFooterViewsCount() == 0) {
                        mContent.addFooterView(loadingView, null, false);
                    }
                    loadPage(currentPage, 30);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        }
    }
}
