/*
 * Shows the logged-in user's bookmarks for one book as a paged list fetched from a remote service.
 * onViewReady wires up the list, the adapter, the swipe menu, item clicks and a local receiver for
 * login success. The first page is requested when the tab becomes visible, when the activity is
 * created while the tab is visible, or when a login broadcast arrives. requestPage posts a search
 * with a ListDataCallback built on the presenter. onSuccess turns the reply into CollectionModel
 * rows, and onPageLoaded applies them to the list. The fields page, canLoadMore and noMoreData are
 * shared by these steps and the scroll listener.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.subs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.catalog.adpt.DictionaryBookMarkAdapter;
import com.drarorel.reader.subs.collect.model.CollectionModel;
import com.drarorel.reader.subs.collect.param.CollectionParamHelper;

import java.util.ArrayList;

import app.callback.LoadCallback;
import app.folder.MultiItemClickListener;
import util.StringUtil;
import app.favorite.DataCallbackHolder;
import app.favorite.ListDataCallback;
import app.fragment.VisibleHintFragment;
import app.launcher.ActivityLauncher;
import app.callback2.DispatchCallback;
import app.callback2.UiCallback;
import log.Logger2;
import app.session.UserPrefs;
import app.util.AppUtils;

/**
 * 文本书 我的书签
 */
public class DictionaryBookMarkFragment extends VisibleHintFragment implements LoadCallback {
    @BindView(R.id.book_mark_login_switcher)
    public ViewAnimator mLoginSwitcher;

    @BindView(R.id.book_mark_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.book_mark_content)
    public SwipeMenuListView mListView;


    public Context context;
    public String bookId;
    public View loadingFooterView;
    public View nomoreFooterView;
    public ArrayList<CollectionModel> items;
    /**
     * Next page to request, counting from 1. It advances only after a non-empty page arrives.
     */
    public int page = 1;
    /**
     * False while a request is in flight, so neither scrolling nor visibility sends a second one.
     * A loaded page or a later-page failure sets it back to true.
     */
    public boolean canLoadMore = true;
    /**
     * While true, the scroll listener never requests. It starts out true, so scroll loading begins
     * only after the first requestPage clears it. An empty later page sets it true again.
     */
    public boolean noMoreData = true;
    public DictionaryBookMarkAdapter adapter;
    public DataCallbackHolder presenter;
    public LoginSuccessReceiver loginReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_book_mark;
    }

    @Override
    public void setupViews(LayoutInflater inflater, ViewGroup container) {
        // Both footers are inflated once here. They are then added to or removed from the list as
        // the loading state changes.
        nomoreFooterView = inflater.inflate(R.layout.list_footer_view_nomores, null);
        loadingFooterView = inflater.inflate(R.layout.list_footer_view_loading, null);
    }

    @Override
    public void onViewReady() {
        if (getArguments() != null) {
            bookId = getArguments().getString("BOOK_ID");
        }
        context = getContext();
        items = new ArrayList<>();
        presenter = new DataCallbackHolder(this);
        adapter = new DictionaryBookMarkAdapter(getContext());
        ListScrollListener scrollListener = new ListScrollListener();
        mListView.setOnScrollListener(scrollListener);
        mListView.setAdapter(adapter);

        UiCallback menuCreator = new UiCallback(this, 15);
        mListView.setMenuCreator(menuCreator);
        mListView.setOnMenuItemClickListener(new DispatchCallback(this, 17));
        mListView.setOnItemClickListener(new MultiItemClickListener(this, 1));

        // A login success broadcast triggers a load; the receiver is unregistered in onDestroy.
        loginReceiver = new LoginSuccessReceiver();
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, filter);
    }

    @Override
    public void onVisible() {
        // Only the first page is loaded from here, and only when no request is pending and the
        // user is logged in. Later pages come from scrolling.
        if (page == 1 && canLoadMore && viewCreated && UserPrefs.isLoggedIn()) {
            // The login switcher moves to child 1 whenever a load starts here, in
            // onActivityCreated, or in the login receiver.
            if (mLoginSwitcher != null) mLoginSwitcher.setDisplayedChild(1);
            requestPage(page);
        }
    }

    /**
     * Example: page 1 returns 10 rows, so items becomes that list, page becomes 2 and the content
     * switcher shows child 1. Page 2 then returns 0 rows, so the loading footer is swapped for the
     * no-more footer and noMoreData stops scroll loads. canLoadMore stays false after an empty
     * page. An empty first page shows child 3 instead.
     */
    public final void onPageLoaded(ArrayList<CollectionModel> collections) {
        if (collections.size() > 0) {
            if (page == 1) {
                items.clear();
                // items is replaced by the received list, so the fragment and the adapter share
                // this one list object and later pages append to it.
                items = collections;
                adapter.items = items;
                // The loading footer is attached only around setAdapter, so the list ends this
                // step with no footer.
                mListView.addFooterView(loadingFooterView, null, false);
                mListView.setAdapter(adapter);
                mListView.removeFooterView(loadingFooterView);
                page += 1;
                canLoadMore = true;
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
            } else {
                items.addAll(collections);
                // Appending and notifying is enough because adapter.items is the same list object.
                adapter.notifyDataSetChanged();
                page += 1;
                canLoadMore = true;
            }
        } else {
            if (page == 1) {
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(3);
            } else {
                // The footer is swapped only if one is attached; the scroll listener attaches the
                // loading footer before requesting later pages.
                if (mListView != null && mListView.getFooterViewsCount() != 0) {
                    noMoreData = true;
                    mListView.removeFooterView(loadingFooterView);
                    mListView.addFooterView(nomoreFooterView, null, false);
                }
            }
        }
    }

    /**
     * Clears both flags before posting, so the scroll listener cannot fire a duplicate request
     * until onPageLoaded or onFailure changes them. The search uses the login name, bookId, the
     * page and the fixed numbers 11 and 10.
     */
    public final void requestPage(int page) {
        canLoadMore = false;
        noMoreData = false;
        String param = CollectionParamHelper.getSearchCollectionParams(UserPrefs.getLoginName(), bookId, 11, page, 10);
        Logger2.log(param);
        // Nothing is sent until onViewReady has created the presenter.
        if (null != presenter) {
            AppUtils.postApiWithParams("V5", "https://service.example/m026/shell/command",
                    CollectionParamHelper.getSearchCollectionParams(UserPrefs.getLoginName(), bookId, 11, page, 10),
                    new ListDataCallback(presenter));
        }
    }

    /**
     * The failure view returns the content switcher to child 0 and retries the current page. The
     * login view opens the login screen; a later login success broadcast is handled by
     * LoginSuccessReceiver.
     */
    @OnClick({R.id.book_mark_failure, R.id.book_mark_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.book_mark_failure:
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
                requestPage(page);
                break;
            case R.id.book_mark_login:
                ActivityLauncher.launchLogin(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * A first-page failure shows child 2 and leaves canLoadMore false, so onVisible will not retry
     * and a retry goes through the failure view. A later-page failure re-enables loading and
     * removes whichever footer noMoreData says is attached.
     */
    @Override
    public void onFailure() {
        if (page == 1) {
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
        } else {
            canLoadMore = true;
            if (mListView != null && mListView.getFooterViewsCount() != 0) {
                if (noMoreData) {
                    mListView.removeFooterView(nomoreFooterView);
                } else {
                    mListView.removeFooterView(loadingFooterView);
                }
            }
        }
    }

    /**
     * This path uses the same conditions as onVisible, tested with getUserVisibleHint. requestPage
     * clears canLoadMore, so once either path has sent the first request, the other finds it false
     * and does not send it again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (page == 1 && canLoadMore && getUserVisibleHint() && UserPrefs.isLoggedIn()) {
            if (mLoginSwitcher != null) mLoginSwitcher.setDisplayedChild(1);
            requestPage(page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }

    /**
     * Expects a body whose content holds errorCode; only "1" counts as success, and each element
     * of content.rows becomes a CollectionModel marked with the action remove. Any exception,
     * including a missing content or errorCode, shows child 2 and leaves the paging flags as
     * requestPage set them.
     */
    @Override
    public void onSuccess(String response) {
        try {
            Logger2.log(response);
            JSONObject body = JSON.parseObject(response);
            JSONObject content = body.getJSONObject("content");
            String errorCode = content.getString("errorCode");
            if (errorCode.equals("1")) {
                JSONArray rows = content.getJSONArray("rows");
                ArrayList<CollectionModel> lists = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject item = rows.getJSONObject(i);
                    CollectionModel model = new CollectionModel();
                    model.setKey(item.getString("id"));
                    model.setCode(item.getString("code"));
                    model.setTitle(item.getString("title"));
                    model.setUserName(item.getString("userName"));
                    model.setType(item.getInteger("type"));
                    model.setSubType(item.getInteger("subType"));
                    model.setAddTime(item.getString("addTime"));
                    model.setExtendField(item.getString("extendField"));
                    model.setAction("remove");
                    lists.add(model);
                }
                // Rows are applied only while the fragment is attached to an activity, so a reply
                // that arrives after detaching is dropped.
                if (getActivity() != null) onPageLoaded(lists);
            } else {
                onFailure();
            }
        } catch (Exception e) {
            if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
        }
    }

    /**
     * Loads the current page when the login success action arrives, without checking canLoadMore.
     */
    public class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent.getAction() && intent.getAction().equals("com.drarorel.reader.user.login.success")) {
                if (null != mLoginSwitcher) mLoginSwitcher.setDisplayedChild(1);
                requestPage(page);
            }
        }
    }

    /**
     * Requests the next page when the last item is in view, loading is allowed and noMoreData is
     * false. Example: after a first page of 10 rows, firstVisibleItem 0 plus visibleItemCount 10
     * equals totalItemCount 10, so page 2 is requested.
     */
    public class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (!noMoreData && firstVisibleItem + visibleItemCount == totalItemCount) {
                if (canLoadMore) {
                    // The loading footer is added only when none is attached, so repeated scroll
                    // callbacks do not stack footers.
                    if (mListView.getFooterViewsCount() == 0) {
                        mListView.addFooterView(loadingFooterView, null, false);
                    }
                    requestPage(page);
                }
            }
        }
    }

}
