/*
 * Lists the journals of one subject code, 20 per page, fetched as JSON and appended as the user
 * scrolls to the end; a local broadcast redraws the rows. The receiver is registered in onCreate
 * and removed in onDestroy. onViewCreated resets paging and requests page 1, loadPage posts the
 * request, onPageLoaded fills or extends the adapter, and the scroll listener asks for the next
 * page. currentPage, totalPages and canLoadMore are shared by these steps to keep one request in
 * flight and to stop after the last page. The switcher shows child 1 for the list, 2 for errors
 * and 3 for an empty result.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssListAdapter;

import log.Logger2;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import util.StringUtil;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalChannelSubsFragment extends ButterKnifeFragment {

    @BindView(R.id.channel_magazine_subs_content)
    public ListView mContentView;

    @BindView(R.id.channel_magazine_subs_switcher)
    public ViewAnimator mSwitcher;

    public int totalPages; // How many pages there are
    public ScrollLoadListener scrollListener;
    public String subjectCode;
    public RssListAdapter adapter;
    public List<PressBean> presses;
    public boolean canLoadMore = true;
    public int currentPage = 1;
    public SubsChangeReceiver changeReceiver;
    public View loadingFooter, noMoreFooter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_channel_subs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not with the view, so broadcasts reach the fragment for its
        // whole life; onDestroy pairs with this.
        changeReceiver = new SubsChangeReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(this.getContext(), changeReceiver, filter);
        if (this.getArguments() != null) {
            subjectCode = this.getArguments().getString("CODE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presses = new ArrayList<>();
        adapter = new RssListAdapter(getContext());
        scrollListener = new ScrollLoadListener();
        mContentView.setOnScrollListener(scrollListener);
        // The fragment and its fields can outlive its view, so a recreated view starts again from
        // page 1.
        currentPage = 1;
        loadPage(subjectCode, currentPage);
    }

    @Override
    public void onDestroy() {
        AppUtils.unregisterLocalReceiver(getContext(), changeReceiver);
        super.onDestroy();
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        AbsListView.LayoutParams params = AppUtils.footerLayoutParams();
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooter.setLayoutParams(params);
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        noMoreFooter.setLayoutParams(params);
    }

    public final void loadPage(String code, int page) {
        // Cleared before the request so scroll callbacks start no second load. Only a non-empty
        // page in onPageLoaded sets it back.
        canLoadMore = false;

        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("sysfldclass", code);
        maps.put("page", String.valueOf(page));
        // This page size must match the divisor of 20 in the total-page calculation below.
        maps.put("rows", String.valueOf(20));
        maps.put("type", "p");
        String json = JSON.toJSONString(maps);

        AppUtils.postJsonSimple(StringUtil.concat("https://service.example/", "m002/api/subject/journallist"), json, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                String str = ((String) object);
                try {
                    Logger2.log(str);
                    JSONObject sobj = JSON.parseObject(str);
                    int code = sobj.getInteger("errorcode");
                    if (1 == code) {
                        int total = sobj.getInteger("total");
                        // A total of 41 gives 40/20+1 = 3 pages, and 40 gives 2.
                        totalPages = ((total - 1) / 20) + 1;
                        JSONArray jsonArray = sobj.getJSONArray("rows");
                        // An empty rows array, on any page, shows child 3 rather than the error
                        // child 2.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<PressBean> list = JSON.parseArray(jsonArray.toString(), PressBean.class);
                            // Replies that arrive after the fragment is removed are dropped here.
                            if (JournalChannelSubsFragment.this.isAdded()) {
                                onPageLoaded(JournalChannelSubsFragment.this, list);
                            }
                        } else {
                            if (mSwitcher != null)
                                mSwitcher.setDisplayedChild(3);

                        }
                    } else {
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                    e.printStackTrace();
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
     * Page 1 assigns one list object to presses and to adapter.data, so addAll on presses for
     * later pages grows the adapter's data too.
     */
    public static void onPageLoaded(JournalChannelSubsFragment that, List<PressBean> familyList) {
        if (familyList != null && familyList.size() > 0) {
            if (that.currentPage == 1) {
                that.presses = familyList;
                that.adapter.data = familyList;
                // Adding a footer before setAdapter makes the list wrap the adapter, so footers
                // can be swapped after it is set.
                that.mContentView.addFooterView(that.loadingFooter, null, false);
                that.mContentView.setAdapter(that.adapter);
                that.mContentView.removeFooterView(that.loadingFooter);
                that.currentPage++;
                that.canLoadMore = true;
                if (that.mSwitcher != null)
                    that.mSwitcher.setDisplayedChild(1);
            } else {
                // Later pages leave the switcher on the list.
                that.presses.addAll(familyList);
                that.adapter.notifyDataSetChanged();
                that.currentPage++;
                that.canLoadMore = true;
            }
            // With 3 pages, page 3 makes currentPage 4. The loading footer then gives way to the
            // no-more footer, and the scroll check stops further requests.
            if (that.currentPage > that.totalPages) {
                that.mContentView.removeFooterView(that.loadingFooter);
                that.mContentView.addFooterView(that.noMoreFooter, null, false);
            }
        } else {
            // loadPage sends empty arrays to child 3, so this branch runs only for a caller
            // passing an empty list.
            if (that.currentPage == 1) {
                if (that.mSwitcher != null)
                    that.mSwitcher.setDisplayedChild(2);
            } else {
                if (that.mContentView.getFooterViewsCount() != 0)
                    that.mContentView.removeFooterView(that.loadingFooter);
            }
        }
    }

    public class ScrollLoadListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // totalPages is 0 until the first reply, so no load starts here before page 1 returns.
            // totalItemCount includes footers, and canLoadMore limits this to one request at a
            // time.
            if (currentPage <= totalPages && (firstVisibleItem + visibleItemCount) == totalItemCount && canLoadMore) {
                if (mContentView.getFooterViewsCount() == 0) {
                    mContentView.addFooterView(loadingFooter, null, false);
                }
                loadPage(subjectCode, currentPage);
            }
        }
    }

    /**
     * Inner class so it can reach the adapter; it reacts only to the action it was registered for.
     */
    public class SubsChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.journal.sub.change":
                        // Only redraws the current rows; no new page is requested.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
