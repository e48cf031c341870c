/*
 * Shows the logged-in user's followed journals in a ListView, read from JournalDao for the current
 * login name, and switches a ViewAnimator to its second child when that list is empty.
 * onViewCreated must run first because it creates the adapter that onJournalRssChanged later
 * refills; FocusFragment_ViewBinding fills the view fields before that. Pull-to-refresh asks the
 * server for the journal list through FocusLoadCallback when the network is up. Logged-in users
 * also get one refresh started shortly after the activity is created. Taps open a journal or a
 * news catalog depending on publication type, and long presses open a dialog that pins or unpins
 * the entry in the database.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import follow.ActionBoxDialog;

import com.drarorel.reader.R;
import com.drarorel.reader.adapter.PressAdapter;
import com.drarorel.reader.bean.TEM.PressBean;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import app.callback2.ViewUpdateRunnable;
import app.database.JournalDao;
import image.ImageLoader;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.widget.overlay.CancelableOverlayListener;
import navigator.listener.FocusLoadCallback;
import receiver.LoginEventsFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"NonConstantResourceId"})
public class FocusFragment extends LoginEventsFragment implements CancelableOverlayListener {

    // Passed as the type argument when add opens the RSS center.
    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.journal_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.swipe_target)
    public ListView mPressView;

    // adapter.beans and pressList refer to the same list, and both are replaced together whenever
    // the journals are queried again.
    public PressAdapter adapter;
    public ArrayList<PressBean> pressList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_focus;
    }

    // All three ids route here; their debounced listeners are set in FocusFragment_ViewBinding.
    @OnClick({R.id.focus_add, R.id.journal_guide, R.id.journal_focus})
    public void add() {
        ActivityLauncher.launchRssCenter(getContext(), DEFAULT_TYPE);
    }

    @Override
    public void onRefresh() {
        // When offline, no request is sent; instead a ViewUpdateRunnable holding this fragment is
        // posted on the swipe layout to run 1000 ms later.
        if (AppUtils.isNetworkConnected(getContext())) {
            FocusLoadCallback callback = new FocusLoadCallback(this);
            String openId = UserPrefs.getOpenid();
            // The request URL is assembled from the user's openid and the follow journal-list
            // endpoint, and the response goes to FocusLoadCallback, which holds this fragment.
            String url = ImageLoader.buildUrl(openId, "openid", "https://api.reader.example/", "m026/api/follow/journallist?openid=", openId);
            AppUtils.get("V5", url, callback);
        } else {
            mSwipeToLoadLayout.postDelayed(new ViewUpdateRunnable(this, 7), 1000);
        }
    }

    @Override
    public void onJournalRssChanged() {
        // Queries again by login name and picks the displayed child from the count: 3 journals
        // show child 0 (the list), 0 journals show child 1. This needs the adapter made in
        // onViewCreated; with a null adapter the assignment below throws NullPointerException.
        pressList = JournalDao.getInstance().queryJournals(UserPrefs.getLoginName());
        mSwitcher.setDisplayedChild(pressList.size() > 0 ? 0 : 1);
        adapter.beans = pressList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess() {
        // Only turns the swipe indicator on; setRefreshState skips this when the view has been
        // unbound.
        setRefreshState(true);
    }

    // Only logged-in users get the automatic refresh. The Timer fires 1300 ms later on its own
    // thread and hands refreshSwipe to the main thread.
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (UserPrefs.isLoggedIn()) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> refreshSwipe(FocusFragment.this, true));
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 1300);
        }
    }

    @OnItemClick
    public void onItemClick(int position) {
        // Position indexes adapter.beans, the list the ListView shows. Type "p" opens journal
        // detail with a copy from AppUtils.copyJournalUnit, and only when a Context is attached.
        // Type "n" opens the news catalog with the bean itself. Any other type does nothing, and a
        // null type throws NullPointerException in the string switch.
        PressBean bean = adapter.beans.get(position);
        String publicationType = bean.getPublicationType();
        switch (publicationType) {
            case "p":
                JournalDao.getInstance().clearNewFlag(bean);
                Context context = getContext();
                if (context != null) ActivityLauncher.launchJournalDetail(context, AppUtils.copyJournalUnit(bean));
                break;
            case "n":
                JournalDao.getInstance().clearNewFlag(bean);
                ActivityLauncher.launchNewsCatalogFromPress(getContext(), bean);
                break;
            default:
                break;
        }
    }

    @OnItemLongClick
    public boolean onItemLongClick(int position) {
        // Returning true consumes the long press, so AdapterView does not also deliver onItemClick
        // for it.
        PressBean bean = adapter.beans.get(position);
        FragmentManager manager = getChildFragmentManager();
        ActionBoxDialog.ActionListener listener = new ActionBoxDialog.ActionListener() {
            @Override
            public void onUndoTop(PressBean bean) {
                bean.setIsTop("FALSE");
                JournalDao.getInstance().updateJournal(bean);
            }

            @Override
            public void onExecTop(PressBean bean) {
                bean.setIsTop("TRUE");
                JournalDao.getInstance().updateJournal(bean);
            }
        };
        ActionBoxDialog dialog = new ActionBoxDialog();
        dialog.item = bean;
        dialog.listener = listener;
        dialog.show(manager);
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-down refresh is wired; loading more at the bottom is switched off.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // 设置订阅数据源
        adapter = new PressAdapter(getContext());
        pressList = JournalDao.getInstance().queryJournals(UserPrefs.getLoginName());
        mSwitcher.setDisplayedChild(pressList.size() > 0 ? 0 : 1);
        adapter.beans = pressList;
        mPressView.setAdapter(adapter);
    }

    // This method and the static refreshSwipe both null-check the layout, which unbind clears, so
    // calls that arrive after the view is gone do nothing.
    public final void setRefreshState(boolean state) {
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshing(state);
        }
    }

    public static void refreshSwipe(FocusFragment fragment, boolean state) {
        if (fragment.mSwipeToLoadLayout != null) {
            fragment.mSwipeToLoadLayout.setRefreshing(state);
        }
    }

    // The overlay callbacks need no action in this fragment.
    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onReset() {

    }
}
