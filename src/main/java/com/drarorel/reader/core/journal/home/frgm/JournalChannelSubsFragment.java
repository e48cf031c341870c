/*
 * Shows a paged list of presses for the class code given in the "CODE" argument, 20 rows per
 * request. onViewCreated requests page 1, and LoadMoreListener requests the next page when the
 * list is scrolled to its end. Each response either fails, shows child 2 or 3, or hands its rows
 * to appendPage. appendPage grows the list, advances page and re-opens canLoadMore. The fields
 * page, pageCount and canLoadMore are shared by all three steps. A local broadcast on
 * "com.drarorel.reader.journal.sub.change" redraws the rows, with the receiver registered in
 * onCreate and removed in onDestroy.
 */
package com.drarorel.reader.core.journal.home.frgm;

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
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssListAdapter;

import app.fragment.ButterKnifeFragment;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

import util.StringUtil;

import layout.LayoutParamsFactory;

import http.HttpCallback;

import image.ImageLoader;

import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class JournalChannelSubsFragment extends ButterKnifeFragment {
    @BindView(R.id.channel_magazine_subs_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.channel_magazine_subs_content)
    public ListView mContentView;

    /**
     * Footers built in setupViews; loadingFooter shows while more pages may come, noMoreFooter
     * replaces it once page passes pageCount.
     */
    public View loadingFooter;
    public View noMoreFooter;
    public String code;
    public RssListAdapter adapter;
    public LoadMoreListener scrollListener;
    public List<PressBean> items;
    /**
     * Set to false by every loadPage and back to true only when appendPage adds rows, so a failed
     * or empty response stops scroll loading until reLoad is tapped.
     */
    public boolean canLoadMore = true;
    /**
     * Number of the next page to request: starts at 1 and goes up by one after each page of rows
     * is appended.
     */
    public int page = 1;
    /**
     * Recomputed from "total" on each successful response; 0 until the first one.
     */
    public int pageCount;
    public SubsChangeReceiver receiver;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_journal_channel_subs;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container)
    {
        // One LayoutParams object is shared by both footers.
        final AbsListView.LayoutParams params = LayoutParamsFactory.create();
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooter.setLayoutParams(params);
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        noMoreFooter.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the pair spans the whole fragment life
        // rather than just the view.
        receiver = new SubsChangeReceiver();
        final IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(getContext(), receiver, filter);
        if (null != getArguments()) code = getArguments().getString("CODE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items = new ArrayList<>();
        adapter = new RssListAdapter(getContext());
        scrollListener = new LoadMoreListener();
        mContentView.setOnScrollListener(scrollListener);
        // page is 1 here, so the first response takes appendPage's replace branch.
        loadPage(this.code, page);
    }

    @Override
    public void onDestroy()
    {
        AppUtils.unregisterLocalReceiver(getContext(), receiver);
        super.onDestroy();
    }

    @OnItemClick
    public void onItemClick(int position)
    {
        // getItemAtPosition is used because the list may carry footers; type "p" opens journal
        // detail, "n" the news catalog, and any other type does nothing.
        PressBean press = (PressBean) mContentView.getItemAtPosition(position);
        switch (press.getPublicationType())
        {
            case "p":
                ActivityLauncher.launchJournalDetailHomeFromPress(getContext(), press);
                break;

            case "n":
                ActivityLauncher.launchNewsCatalogFromPress(getContext(), press);
                break;
        }
    }

    @OnClick(R.id.channel_magazine_subs_failure)
    public void reLoad()
    {
        if(null != mSwitcher) mSwitcher.setDisplayedChild(0);
        // Retries the current value of page, so after a failed later page the same page is asked
        // for again.
        loadPage(code, page);
    }

    public final void loadPage(String filter, int page)
    {
        // Blocks the scroll listener from sending a second request while this one is pending.
        this.canLoadMore = false;

        final LinkedHashMap<String, String> postMap = ImageLoader.mapOf("sysfldclass", filter);
        postMap.put("page", String.valueOf(page));
        postMap.put("rows", String.valueOf(20));
        postMap.put("type", "p");

        AppUtils.postJsonSimple("https://reader-api.example/m002/api/subject/journallist", JSON.toJSONString(postMap), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                final String responseString = (String) response;
                try
                {
                    Logger2.debug(responseString);
                    final JSONObject root = JSON.parseObject(responseString);
                    // Only errorcode 1 counts as success; any other value shows child 2.
                    if (1 == root.getInteger("errorcode")) {
                        // total pages at 20 rows per page
                        pageCount = ((root.getInteger("total") - 1) / 20) + 1;

                        final JSONArray rows = root.getJSONArray("rows");
                        if(null != rows && rows.size() > 0)
                        {
                            List<PressBean> list = JSON.parseArray(rows.toString(), PressBean.class);
                            // Rows are dropped if the fragment is no longer attached, so no views
                            // are touched after it leaves.
                            if(isAdded()) JournalChannelSubsFragment.appendPage(JournalChannelSubsFragment.this, list);
                        }
                        else
                        {
                            // An empty or missing rows array shows child 3 on any page.
                            if(null != mSwitcher) mSwitcher.setDisplayedChild(3);
                        }
                    }
                    else {
                        if (null != mSwitcher) mSwitcher.setDisplayedChild(2);
                    }
                }
                catch (Exception exception)
                {
                    // A parse failure or missing field lands here and shows child 2, like a
                    // network failure.
                    if(null != mSwitcher) mSwitcher.setDisplayedChild(2);
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Static, taking the fragment explicitly.
     */
    public static void appendPage(final JournalChannelSubsFragment fragment, final List<PressBean> list) {
        if(null != list && list.size() > 0)
        {
            if(fragment.page == 1)
            {
                // On page 1 the received list becomes both items and the adapter's presses, so
                // both fields hold one list object.
                fragment.items = list;
                fragment.adapter.presses = fragment.items;
                // Adding a footer before setAdapter and removing it straight after makes ListView
                // wrap the adapter, which older Android versions need before footers can be added
                // to a list that already has an adapter.
                fragment.mContentView.addFooterView(fragment.loadingFooter, null, false);
                fragment.mContentView.setAdapter(fragment.adapter);
                fragment.mContentView.removeFooterView(fragment.loadingFooter);

                fragment.page++;
                fragment.canLoadMore = true;
                if (null != fragment.mSwitcher) fragment.mSwitcher.setDisplayedChild(1);
            }
            else
            {
                // items is the same object the adapter holds, so appending here and notifying is
                // enough to show the new rows.
                fragment.items.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                fragment.page++;
                fragment.canLoadMore = true;
                if (null != fragment.mSwitcher) fragment.mSwitcher.setDisplayedChild(1);
            }

            // With pageCount 3, the third page moves page to 4 > 3, so the loading footer is
            // swapped for the no-more footer, and onScroll's page <= pageCount test stops further
            // requests.
            if(fragment.page > fragment.pageCount)
            {
                fragment.mContentView.removeFooterView(fragment.loadingFooter);
                fragment.mContentView.addFooterView(fragment.noMoreFooter, null, false);
            }
        }
        else
        {
            if(fragment.page == 1)
            {
                if(null != fragment.mSwitcher) fragment.mSwitcher.setDisplayedChild(2);
            }
            else
            {
                // Reached only through a direct call, since loadPage calls this method only with
                // rows; on later pages the loading footer is taken off.
                if(fragment.mContentView.getFooterViewsCount() != 0) fragment.mContentView.removeFooterView(fragment.loadingFooter);
            }
        }
    }

    public class LoadMoreListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last row is visible, e.g. first 10 + visible 10 == total 20, while
            // pages remain and no request is pending; totalItemCount counts footers too.
            if (page <= pageCount && (firstVisibleItem + visibleItemCount) == totalItemCount && canLoadMore) {
                // The loading footer is added only when the list has no footer, so it is never
                // added twice.
                if (mContentView.getFooterViewsCount() == 0) {
                    mContentView.addFooterView(loadingFooter, null, false);
                }
                JournalChannelSubsFragment.this.loadPage(code, page);
            }
        }
    }

    public class SubsChangeReceiver extends BroadcastReceiver
    {
        public SubsChangeReceiver()
        {
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only the sub-change action is acted on; it redraws the existing rows without a new
            // request.
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.journal.sub.change":
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
