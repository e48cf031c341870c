/*
 * Runs the message-centre screen on top of a swipe-to-refresh list. init finds the views, wires
 * the back and mark-read buttons and shows the stored messages straight away. It then posts a
 * UiTask to the swipe layout so that the refresh starts after the layout is shown. onRefresh asks
 * MessageFetcher for new messages. Both of its callbacks stop the spinner and reload from
 * MessageDao rather than using the list they receive. The mark-read button opens a MsgReadDialog
 * whose result goes to an ActionCallback holding this activity.
 */
package com.drarorel.reader.core.message.main.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.MSG.MSG0000;
import com.drarorel.reader.core.message.main.adapter.MsgCenterAdapter;
import com.lanvarix.swipe.library.OnRefreshListener;
import com.lanvarix.swipe.library.SwipeToLoadLayout;
import com.lanvarix.utils.library.ToastUtils;

import java.util.List;

import app.audio.callbacks.UiTask;
import app.callback2.ActionCallback;
import app.database.MessageDao;
import app.launcher.ActivityFinisher;
import app.message.MessageFetcher;
import app.ui.base2.StatusBarActivity;
import msgread.MsgReadDialog;

/**
 * The message centre, opened from the account screen: the signed-in user's messages as stored,
 * fetched again from the server when the screen opens and on pull-to-refresh. "全部已读" shows while
 * any message is unread and, once confirmed, marks them all read.
 */
public class MsgCenterActivity extends StatusBarActivity implements View.OnClickListener, OnRefreshListener, MessageFetcher.MessageCallback {

    public MsgCenterAdapter adapter;
    public View mReadView;
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public ViewAnimator mSwitcher;
    public RecyclerView mListView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void init() {
        mReadView = findViewById(R.id.msg_center_read);
        mSwitcher = findViewById(R.id.msg_center_switcher);
        mSwipeToLoadLayout = findViewById(R.id.msg_center_swipe);
        mListView = findViewById(R.id.swipe_target);
        findViewById(R.id.msg_center_back).setOnClickListener(this);
        mReadView.setOnClickListener(this);

        adapter = new MsgCenterAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Messages come as one list, so loading more at the end is turned off.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        // The stored messages show at once, before the server reply.
        showMessages();
        // Refreshes once the screen shows (UiTask 10 starts the pull-to-refresh).
        mSwipeToLoadLayout.post(new UiTask(this, 10));
    }

    /**
     * The stored messages: the list, or the empty view when there are none.
     */
    public final void showMessages() {
        adapter.messages = MessageDao.getInstance().getMessages();
        // Clears any earlier all-read display, so every reload shows each stored message's own
        // read state.
        adapter.allRead = false;
        adapter.notifyDataSetChanged();
        // Child 0 is the list and child 1 is the empty view.
        mSwitcher.setDisplayedChild(adapter.getItemCount() > 0 ? 0 : 1);
        // The mark-all-read button hides as soon as the store has no unread message.
        mReadView.setVisibility(MessageDao.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        MessageFetcher.fetchMessages(this);
    }

    @Override
    public void onMessages(List<MSG0000> messages) {
        // A reply that arrives while the screen is finishing touches no views.
        if (isFinishing()) return;
        mSwipeToLoadLayout.setRefreshing(false);
        // The messages argument is not used. The screen reads the store again.
        showMessages();
    }

    @Override
    public void onError(String error) {
        if (isFinishing()) return;
        mSwipeToLoadLayout.setRefreshing(false);
        ToastUtils.showErrorToast(this, "消息加载失败");
        // Even after an error, whatever is stored still shows.
        showMessages();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_center_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.msg_center_read) {
            MsgReadDialog dialog = new MsgReadDialog();
            dialog.listener = new ActionCallback(this, 0);
            dialog.setGravity(Gravity.CENTER).setCancelAble(true).setAnimation(0).show(getSupportFragmentManager());
        }
    }
}
