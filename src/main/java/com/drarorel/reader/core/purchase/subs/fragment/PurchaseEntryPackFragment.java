/*
 * Shows the user's entry packs as a paged list inside a pull-to-refresh layout, with a
 * ViewAnimator switching between loading, list and empty states. onViewReady prepares the list and
 * adapter, and loadData fills it page by page. It is called from onActivityCreated or onVisible
 * for the first page, from onRefresh to restart at page 1, from the scroll listener at the end of
 * the list, and from reLoad. page, canLoad and noMore are shared by these paths: canLoad stops a
 * second load while one runs, and noMore says which footer is on the list. The items come from a
 * fixed local list that only page 1 receives.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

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

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PurchaseEntryPackBean;
import com.drarorel.reader.core.purchase.subs.adapter.PurchaseEntryPackAdapter;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import task.DelayedReloadTask;

import layout.LayoutParamsFactory;

import app.fragment.VisibleHintFragment;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.widget.overlay.CancelableOverlayListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseEntryPackFragment extends VisibleHintFragment implements CancelableOverlayListener
{
    public List<PurchaseEntryPackBean> beans;

    public PurchaseEntryPackAdapter adapter;

    @BindView(R.id.swipe_target)
    public ListView mListView;

    @BindView(R.id.purchase_entry_pack_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.purchase_entry_pack_swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Next page to load; starts at 1 and rises by one after each page that returns items.
     */
    public int page = 1;

    /**
     * Cleared at the start of loadData and set again only after a page with items, so an empty
     * page keeps the automatic loads off until onRefresh or reLoad.
     */
    public boolean canLoad = true;

    /**
     * loadData sets it false, and only an empty later page with a footer showing sets it true,
     * when the no-more footer goes in.
     */
    public boolean noMore = true;

    /**
     * Inflated in setupViews and added to the list once a later page comes back empty.
     */
    public View noMoreFooter;

    /**
     * Inflated in setupViews; shown while the scroll listener loads a further page.
     */
    public View loadingFooter;

    @Override
    public void onCancel() {  }

    @Override
    public void onDismiss() {  }

    @Override
    public void onReset() { }

    @Override
    public void onRefresh()
    {
        // Online, this removes whichever footer noMore says is showing and restarts from page 1.
        if (AppUtils.isNetworkConnected(getContext()))
        {
            // With no footer on the list nothing is removed; otherwise noMore picks the footer,
            // true meaning the no-more footer.
            if (mListView != null && mListView.getFooterViewsCount() != 0)
            {
                if (noMore)
                {
                    this.mListView.removeFooterView(noMoreFooter);
                }
                else
                {
                    this.mListView.removeFooterView(loadingFooter);
                }
            }
            page = 1;
            loadData();
        }
        else
        {
            // Offline: nothing is loaded; DelayedReloadTask ends the refresh after one second.
            mSwipeToLoadLayout.postDelayed(new DelayedReloadTask(this, 8), 1000L);
        }
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_purchase_entry_pack; }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container)
    {
        // A ListView footer needs AbsListView params, and the same params object is set on both
        // footers.
        AbsListView.LayoutParams params = LayoutParamsFactory.create();
        // attachToRoot is false because the footers are attached later by addFooterView, not to
        // container.
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores, container, false);
        noMoreFooter.setLayoutParams(params);
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading, container, false);
        loadingFooter.setLayoutParams(params);
    }

    @Override
    public void onViewReady()
    {
        // Starts empty; the first page with items replaces it with that page's list.
        beans = new ArrayList<>();
        mSwipeToLoadLayout.setSwipeStyle(0);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Paging comes from ScrollListener, not from the layout's load-more gesture.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mListView.setOnScrollListener(new ScrollListener());
        // The adapter's list stays null until the first page, and loadData attaches the adapter to
        // the list.
        adapter = new PurchaseEntryPackAdapter(getContext());
    }

    @OnItemClick
    public void OnItemClick(int position)
    {
        // The detail opened cycles with the row position modulo 3; e.g. position 4 gives index 1
        // and the second id. Positions are never negative, so one of the three branches always
        // runs.
        int index = position % 3;
        if (index == 0)
        {
            ActivityLauncher.launchDictionaryDetail(getContext(), "R200609023");
        }
        else if (index == 1)
        {
            ActivityLauncher.launchDictionaryDetail(getContext(), "R200910039");
        }
        else if (index == 2)
        {
            ActivityLauncher.launchDictionaryDetail(getContext(), "R200610074");
        }
    }

    @Override
    public void onVisible()
    {
        // Loads the first page only when no load is running and the views exist. With
        // onActivityCreated this covers both becoming visible later and being visible when the
        // activity is created.
        if (page == 1 && canLoad && viewCreated)
        {
            loadData();
        }
    }

    public class ScrollListener implements AbsListView.OnScrollListener
    {

        @Override  // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            PurchaseEntryPackFragment fragment = PurchaseEntryPackFragment.this;
            // Load the next page once the last row is visible
            if (!fragment.noMore && firstVisibleItem + visibleItemCount == totalItemCount && fragment.canLoad)
            {
                // The footer is added only when none is on the list, so repeated scroll callbacks
                // do not stack it.
                if (fragment.mListView.getFooterViewsCount() == 0)
                {
                    fragment.mListView.addFooterView(fragment.loadingFooter, null, false);
                }
                // loadData clears canLoad at once, so the scroll callbacks that follow do not
                // start another load.
                fragment.loadData();
            }
        }

        @Override  // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView view, int scrollState) { }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that is already visible when its activity is created; onVisible
        // handles one that becomes visible later.
        if (page == 1 && canLoad && getUserVisibleHint())
        {
            loadData();
        }
    }

    public final void loadData()
    {
        // Cleared before any work so scroll callbacks during the load cannot start another one.
        canLoad = false;
        // Lets the scroll listener ask for further pages unless this load comes back empty.
        noMore = false;
        if (mSwipeToLoadLayout != null)
        {
            // Ends the pull-to-refresh indicator as soon as a load starts.
            mSwipeToLoadLayout.setRefreshing(false);
        }
        // Local sample data; only the first page has items
        ArrayList<PurchaseEntryPackBean> list = new ArrayList<>();
        // Only page 1 gets the six local items; e.g. page 2 gives an empty list.
        if (page < 2)
        {
            list.add(new PurchaseEntryPackBean("\u5e74\u5361", "2020-03-16 \u2014\u2014 2021-03-16",
                    "\u5df2\u4f7f\u75281\u6761\uff0c\u5269\u4f59999\u6761", true, false));
            list.add(new PurchaseEntryPackBean("\u5e74\u5361", "2020-03-16 \u2014\u2014 2021-03-16",
                    "\u8bcd\u6761\u5305\u5df2\u8fbe\u4f7f\u7528\u4e0a\u9650", true, true));
            list.add(new PurchaseEntryPackBean("\u5e74\u5361", "2019-03-15 \u2014\u2014 2020-03-15",
                    "\u5df2\u8fc7\u671f", false, false));
            list.add(new PurchaseEntryPackBean("\u6708\u5361", "2020-03-16 \u2014\u2014 2020-04-16",
                    "\u5df2\u4f7f\u752810\u6761\uff0c\u5269\u4f5940\u6761", true, false));
            list.add(new PurchaseEntryPackBean("\u6708\u5361", "2020-03-16 \u2014\u2014 2020-04-16",
                    "\u8bcd\u6761\u5305\u5df2\u8fbe\u4f7f\u7528\u4e0a\u9650", true, true));
            list.add(new PurchaseEntryPackBean("\u6708\u5361", "2020-02-15 \u2014\u2014 2020-03-15",
                    "\u5df2\u8fc7\u671f", false, false));
        }
        if (list.size() > 0)
        {
            if (page == 1)
            {
                // The old list is cleared, then beans and adapter.beans both point at the new
                // list, so later pages appended to beans reach the adapter.
                beans.clear();
                beans = list;
                adapter.beans = list;
                // Adding a footer before setAdapter makes the list wrap the adapter with footer
                // support, so footers added later by the scroll listener can show; the footer is
                // removed right after.
                this.mListView.addFooterView(loadingFooter, null, false);
                this.mListView.setAdapter(adapter);
                this.mListView.removeFooterView(loadingFooter);
                // page becomes 2, and canLoad set to true lets the scroll listener ask for it.
                page++;
                canLoad = true;
                if (mSwitcher != null)
                {
                    // Child 1 is shown once the first page has items.
                    mSwitcher.setDisplayedChild(1);
                }
            }
            else
            {
                // Appended to the list the adapter holds, so notifyDataSetChanged is enough to
                // show the new rows.
                beans.addAll(list);
                adapter.notifyDataSetChanged();
                page++;
                canLoad = true;
            }
        }
        else if (page == 1)
        {
            if (mSwitcher != null)
            {
                // An empty first page shows child 2 and leaves canLoad false until onRefresh or
                // reLoad.
                mSwitcher.setDisplayedChild(2);
            }
            if (mSwipeToLoadLayout != null)
            {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        }
        else
        {
            // An empty later page leaves page unchanged and canLoad false; e.g. once page 1 has
            // returned six items, page is 2, and scrolling to the end adds the loading footer and
            // calls loadData, which gets no items and swaps in the no-more footer.
            if (mListView != null && mListView.getFooterViewsCount() != 0)
            {
                noMore = true;
                this.mListView.removeFooterView(loadingFooter);
                this.mListView.addFooterView(noMoreFooter, null, false);
            }
        }
    }

    @OnClick(R.id.purchase_entry_pack_failure)
    public void reLoad()
    {
        if (mSwitcher != null)
        {
            // Shows child 0 while loading. loadData runs even when canLoad is false, and page is
            // not reset.
            mSwitcher.setDisplayedChild(0);
        }
        loadData();
    }
}
