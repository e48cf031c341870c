/*
 * Shows a paged list of journal rows for a filter type read from the arguments, fetching 30 rows
 * per JSON request and appending each page. loadPage posts the request and parses the reply.
 * onPageLoaded fills or extends the adapter, advances currentPage and re-enables loading. The
 * scroll listener calls loadPage again once the last row is visible. currentPage, totalPages and
 * canLoadMore are shared by these steps, keeping one request in flight and stopping after the last
 * page. The switcher shows child 1 for the list and child 2 on any error.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;
import com.drarorel.reader.core.channel.subs.adapter.JournalChannelMoreAdapter;

import log.Logger2;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalChannelMoreFragment extends ButterKnifeFragment {

    @BindView(R.id.journal_channel_more_content)
    public ListView mContent;

    @BindView(R.id.journal_channel_more_switcher)
    public ViewAnimator mSwitcher;

    public int totalPages;     // 总共的页数
    public int currentPage = 1;   // 当前页数
    public boolean canLoadMore = true;
    public View loadingFooter;
    public View noMoreFooter;

    public String filterType;
    public JournalChannelMoreAdapter moreAdapter;
    public List<JournalChannelMoreBean> beans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_channel_more;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be created with
        // arguments. A null string here would make the switch in loadPage throw a
        // NullPointerException.
        filterType = this.getArguments().getString("LoadRecord");
        beans = new ArrayList<>();
        moreAdapter = new JournalChannelMoreAdapter(getContext(), filterType);
        mContent.setOnScrollListener(new LoadMoreListener());
        // The 30 rows requested must match the 30 used as divisor for totalPages in the callback.
        loadPage(currentPage, 30);
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // Both footers share one params object; onPageLoaded and the scroll listener attach and
        // detach them.
        AbsListView.LayoutParams params = AppUtils.footerLayoutParams();
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooter.setLayoutParams(params);
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        noMoreFooter.setLayoutParams(params);
    }

    public final void loadPage(int page, int rows) {
        // Cleared first so scroll callbacks during the request start no second load. Only
        // onPageLoaded with a non-empty page sets it back, while a retry from the failure view
        // calls loadPage directly.
        canLoadMore = false;
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        // Only "0", "1" or "2" add a type entry; any other value sends just page and rows. The
        // LinkedHashMap keeps the keys in insertion order in the JSON.
        switch (filterType) {
            case "0":
                maps.put("type", "0");
                break;
            case "1":
                maps.put("type", "1");
                break;
            case "2":
                maps.put("type", "2");
                break;
        }
        maps.put("page", String.valueOf(page));
        maps.put("rows", String.valueOf(rows));
        AppUtils.postJsonSimple("https://service.example/m002/api/cjfd/cjfdindex", JSON.toJSONString(maps), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                String str = ((String) object);
                try {
                    Logger2.log(str);
                    JSONObject sobj = JSON.parseObject(str);
                    int code = sobj.getInteger("errorcode");
                    if (code == 1) {
                        int total = sobj.getInteger("total");
                        // This is an integer ceiling of total/30. A total of 61 gives 60/30+1 = 3
                        // pages, and 60 gives 2. A total of 0 gives -1/30+1 = 1, because Java
                        // division truncates toward zero.
                        totalPages = ((total - 1) / 30) + 1;
                        String listStr = sobj.getJSONArray("rows").toString();
                        List<JournalChannelMoreBean> list = JSON.parseArray(listStr, JournalChannelMoreBean.class);
                        // The outer instance is passed explicitly because onPageLoaded is static.
                        onPageLoaded(JournalChannelMoreFragment.this, list);
                    } else {
                        // Any errorcode other than 1 shows child 2. The null check covers replies
                        // that arrive after unbind has cleared the view fields.
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            }
        });
    }

    /**
     * Page 1 assigns the same list object to beans and to the adapter's data, so the later addAll
     * on beans grows what the adapter shows before notifyDataSetChanged.
     */
    public static void onPageLoaded(JournalChannelMoreFragment that, List<JournalChannelMoreBean> familyList) {
        // mContent is null after unbind, so a late reply changes nothing.
        if (that.mContent != null) {
            if (familyList != null && familyList.size() > 0) {
                if (that.currentPage == 1) {
                    that.beans = familyList;
                    that.moreAdapter.data = familyList;
                    // On older platform versions addFooterView works only before setAdapter.
                    // Adding a footer first makes the list wrap the adapter, so footers can be
                    // changed later.
                    that.mContent.addFooterView(that.loadingFooter, null, false);
                    that.mContent.setAdapter(that.moreAdapter);
                    that.mContent.removeFooterView(that.loadingFooter);
                    that.currentPage++;
                    that.canLoadMore = true;
                    if (that.mSwitcher != null)
                        that.mSwitcher.setDisplayedChild(1);
                } else {
                    that.beans.addAll(familyList);
                    that.moreAdapter.notifyDataSetChanged();
                    that.currentPage++;
                    that.canLoadMore = true;
                    if (that.mSwitcher != null)
                        that.mSwitcher.setDisplayedChild(1);
                }
                // With totalPages 3, page 3 moves currentPage to 4. The loading footer is then
                // swapped for the no-more footer, and the scroll check currentPage <= totalPages
                // stops further loads.
                if (that.currentPage > that.totalPages) {
                    that.mContent.removeFooterView(that.loadingFooter);
                    that.mContent.addFooterView(that.noMoreFooter, null, false);
                }
            } else {
                // An empty first page shows child 2. An empty later page only drops the footer and
                // leaves canLoadMore false.
                if (that.currentPage == 1) {
                    if (that.mSwitcher != null)
                        that.mSwitcher.setDisplayedChild(2);
                } else {
                    if (that.mContent.getFooterViewsCount() != 0)
                        that.mContent.removeFooterView(that.loadingFooter);
                }
            }
        }
    }

    public class LoadMoreListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // totalItemCount counts footers, so this fires when the last row or footer is visible.
            // totalPages is 0 until the first reply, so no load starts here before then.
            if (currentPage <= totalPages && (firstVisibleItem + visibleItemCount) == totalItemCount && canLoadMore) {
                // The footer is added only when the list has none, so repeated triggers never
                // stack it.
                if (mContent.getFooterViewsCount() == 0)
                    mContent.addFooterView(loadingFooter, null, false);
                loadPage(currentPage, 30);
            }
        }
    }
}
