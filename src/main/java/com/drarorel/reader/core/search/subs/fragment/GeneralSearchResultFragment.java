/*
 * Shows one paged list of article search results for the ParamsBean passed in the arguments, and
 * reports the result count to the host activity as text. onViewCreated builds the adapter and
 * list, then loadPage posts the query for page 1. Each later page is requested through onScroll,
 * and the failure view retries the current page. The page counter advances only after a page with
 * rows arrives, so after an error both a retry and load-more request that same page again. On the
 * first page a ViewAnimator switches between whole-screen states, while later pages report their
 * outcome on the list itself.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.utils.params.ParamsHelper;
import com.lanvarix.monitor.library.view.MonitorView;

import app.search.adapter.ArticleResultAdapter;
import app.doctype.ContentLevel;
import app.fragment.ButterKnifeFragment;
import app.room.handler.MultiActionListener;
import http.HttpCallback;
import app.listener2.ResultListener;
import app.listener2.TextListener;
import log.Logger2;
import app.listener.ScrollCallback;
import util.StringUtil;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class GeneralSearchResultFragment extends ButterKnifeFragment implements ResultListener, ScrollCallback {

    @BindView(R.id.fragment_general_search_result_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.fragment_general_search_result_content)
    public MonitorView mRecycleView;

    /**
     * Next page to request, starting at 1; showNoMore and showError read it to tell a first-page
     * outcome from a later one.
     */
    public int page = 1;
    /**
     * Number of 10-row pages in the last reported total, e.g. a total of 25 gives 25 / 10 + 1 = 3.
     */
    public int pageCount;

    public int showMode;
    public String keyWord;
    public List<ArticleBean> articles;
    public ArticleResultAdapter adapter;
    public ParamsBean paramsBean;
    public TextListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TextListener, or this cast throws ClassCastException when the
        // fragment is attached.
        this.callback = (TextListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_search_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.showMode = getArguments().getInt("ShowMode");
        this.paramsBean = (ParamsBean) getArguments().getSerializable("ParamsBean");
        // First keyword of the params, or an empty string when there are none; it is only handed
        // to the adapter.
        this.keyWord = (paramsBean != null && paramsBean.getKeyWords() != null && paramsBean.getKeyWords().size() > 0) ? paramsBean.getKeyWords().get(0).getKeyWord() : "";

        //初始化
        this.articles = new ArrayList<>();
        this.adapter = new ArticleResultAdapter(articles, keyWord);
        // Any mode other than that of 精简内容 falls back to 详细内容.
        this.adapter.displayMode = showMode == ContentLevel.精简内容.getMode() ? ContentLevel.精简内容 : ContentLevel.详细内容;
        if (this.adapter.items != null) {
            this.adapter.notifyDataSetChanged();
        }

        this.mRecycleView.setCompatAdapter(adapter);
        // Reaching the end of the list calls onScroll, which loads whatever page currently holds.
        this.mRecycleView.setLoadMoreListener(this);
        this.mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
        this.adapter.footerListener = new MultiActionListener(this, 1);

        //网络请求
        this.loadPage(paramsBean, page);
    }

    @Override
    public void onResult(ContentLevel level) {
        // Switches the display level in place without reloading, and refreshes only when the
        // adapter has items.
        this.adapter.displayMode = level;
        if (this.adapter.items != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.fragment_general_search_result_failure)
    public void onClick() {
        // Retry after a first-page error: child 0 replaces error child 2, and the failed page is
        // requested again because page was not advanced.
        if (mSwitcher != null)
            mSwitcher.setDisplayedChild(0);
        this.loadPage(this.paramsBean, this.page);
    }

    public final void loadPage(ParamsBean paramsBean, int page) {
        String params = ParamsHelper.parseSearchInfo(paramsBean);
        Logger2.debug(StringUtil.concat("", params));

        // Each request asks for 10 rows, which is why pageCount divides total by 10.
        AppUtils.postJsonMediaType("", "https://api.example/m002/api/search/article?rows=10&page=" + page, params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showError(GeneralSearchResultFragment.this);
                Logger2.debug(e.toString());
                // On a network failure the host receives empty text instead of a total.
                callback.onTextEntered("");
            }

            @Override
            public void onSuccess(int code, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.debug("" + response);
                    JSONObject object = JSON.parseObject(response);

                    // An errorcode of 1 counts as success only while the fragment is still
                    // attached; any other code, or a detached fragment, is handled as an error.
                    if (1 == object.getIntValue("errorcode") && getContext() != null) {

                        int total = object.getIntValue("total");
                        // Ceiling division: a total of 30 gives 3 pages, and 31 gives 4.
                        pageCount = total % 10 == 0 ? total / 10 : total / 10 + 1;
                        callback.onTextEntered(total + "");

                        JSONArray jsonArray = object.getJSONArray("rows");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<ArticleBean> list = JSON.parseArray(jsonArray.toString(), ArticleBean.class);
                            if (list != null && mRecycleView != null && list.size() > 0) {
                                if (mSwitcher != null)
                                    mSwitcher.setDisplayedChild(1);
                                mRecycleView.setSuccess(list);
                                // Advances page after a successful load; e.g. with total 8, page 1
                                // loads, page becomes 2 > 1, and because page is no longer 1,
                                // showNoMore marks the list complete instead of switching screens.
                                if (++GeneralSearchResultFragment.this.page > pageCount) {
                                    showNoMore();
                                }
                            } else {
                                showNoMore();
                            }
                        } else {
                            // A missing or empty rows array on page 1 switches to child 3; on a
                            // later page it ends the list. The host then gets a no-results message
                            // text in place of the total.
                            showNoMore();
                            callback.onTextEntered("没有找到搜索结果");
                        }
                    } else {
                        showError(GeneralSearchResultFragment.this);
                        callback.onTextEntered("");
                    }
                } catch (Exception e) {
                    // Parse errors, a non-String result and a null parsed object all end here and
                    // are shown like a server error.
                    showError(GeneralSearchResultFragment.this);
                    e.printStackTrace();
                    callback.onTextEntered("");
                }
            }
        });
    }

    @Override
    public void onScroll() {
        this.loadPage(this.paramsBean, this.page);
    }

    /**
     * On page 1 the switcher shows child 3; on later pages only the list is told there is no more,
     * so rows already shown stay visible.
     */
    public final void showNoMore() {
        if (page == 1) {
            if (mSwitcher != null)
                mSwitcher.setDisplayedChild(3);
        } else {
            if (mRecycleView != null)
                mRecycleView.setNoMore();
        }
    }

    /**
     * Static, with the fragment passed in, so the anonymous callback can call it. Page 1 failures
     * show switcher child 2; later failures mark the list's load-more as failed and keep the
     * loaded rows.
     */
    public static void showError(GeneralSearchResultFragment fragment) {
        if (fragment.page == 1) {
            if (fragment.mSwitcher != null)
                fragment.mSwitcher.setDisplayedChild(2);
        } else {
            if (fragment.mRecycleView != null)
                fragment.mRecycleView.setFailure();
        }
    }
}
