/*
 * Shows the journal home screen as a 30-span grid inside a pull-to-refresh layout. The grid is
 * filled either from locally built items or from two network requests. onViewCreated picks the
 * source: when AppUtils.hasGlobalAdQuota() is true, the adapter gets AppUtils.buildJournalItems()
 * and the animator shows child 1. Otherwise loadData runs and the animator shows child 0.
 * Pull-to-refresh and a click on the failure view both go back through loadData.
 */
package com.drarorel.reader.core.journal.home.frgm;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import app.jmi.JmiListAdapter;
import app.journal.blocks.BlockOneCallback;
import app.journal.blocks.BlockTwoCallback;
import app.journal.blocks.JournalBlockLoader;
import app.audio.callbacks.UiTask;
import app.callback2.ViewUpdateRunnable;
import app.fragment.ButterKnifeFragment;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.widget.overlay.CancelableOverlayListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0000;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;

import image.ImageLoader;

import journal.home.JournalBlockSpacing;

import payload.PushPayloads;

import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class JournalBlockHomeFragment extends ButterKnifeFragment implements JournalBlockLoader.BlockHost, CancelableOverlayListener {
    @BindView(R.id.journal_home_switcher)
    public ViewAnimator mAnimator;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipe;
    @BindView(R.id.swipe_target)
    public MonitorView<JMI0000, JmiListAdapter> mTangram;
    /**
     * Set in onViewCreated from 7.5 dp and 15 dp at the current density; as ints they are 0 before
     * that.
     */
    public int gapSmall;
    public int gapLarge;
    public JmiListAdapter adapter;

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_block_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gapSmall = DensityUtils.dp2px(getContext(), 7.5f);
        gapLarge = DensityUtils.dp2px(getContext(), 15);
        mSwipe.setSwipeStyle(0);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setLoadMoreEnabled(false);
        adapter = new JmiListAdapter();

        // 3 * 10 = 30 spans per row, and each item's span size is counted against 30: an item
        // spanning 10 fills a third of a row, one spanning 15 fills half.
        mTangram.setLayoutManager(new GridLayoutManager(getContext(), 3 * 10));
        mTangram.addItemDecoration(new JournalBlockSpacing(this));

        if (AppUtils.hasGlobalAdQuota()) {
            final ArrayList list = AppUtils.buildJournalItems();
            adapter.items = list;
            // With local items already set, this branch makes no request.
            mTangram.setCompatAdapter(adapter);
            if (null != mAnimator) mAnimator.setDisplayedChild(1);
        } else {
            mTangram.setCompatAdapter(adapter);
            loadData();
            if (null != mAnimator) mAnimator.setDisplayedChild(0);
        }

        // Runs only when the user is logged in and the same quota check passes; posted on mSwipe,
        // so the UiTask runs on the UI thread after 1300 ms.
        if (UserPrefs.isLoggedIn() && AppUtils.hasGlobalAdQuota()) {
            mSwipe.postDelayed(new UiTask(this, 9), 1300);
        }
    }

    @OnClick(R.id.journal_home_failure)
    public void OnClick() {
        // Goes back to child 0, the same child shown while the first loadData runs.
        if (null != mAnimator) mAnimator.setDisplayedChild(0);
        loadData();
    }

    @Override
    public void onRefresh() {
        // Without a connection no request is made, but the ViewUpdateRunnable below is still
        // posted and runs 1000 ms later either way.
        if (AppUtils.isNetworkConnected(getContext()))
            loadData();
        if (null != mSwipe) {
            mSwipe.postDelayed(new ViewUpdateRunnable(this, 5), 1000);
        }
    }

    /**
     * Registers this fragment as the block host and requests both home blocks.
     */
    public final void loadData() {
        // host is static, so only one fragment is host at a time; the latest caller of loadData
        // replaces any earlier one.
        if (JournalBlockLoader.host != this) {
            JournalBlockLoader.host = this;
        }

        // Cleared before the requests go out, so blocks from an earlier load are not kept beside
        // the new ones.
        JournalBlockLoader.loadedBlocks.clear();

        // Exactly two passes: index 0 posts the PushPayloads.build(1) body with BlockOneCallback,
        // and index 1 posts a JSON map asking for page 1, 12 rows and type "0;1;2" with
        // BlockTwoCallback.
        for (int i = 0; i < 2; i++) {
            switch (i) {
                case 0:
                    final String flow = PushPayloads.build(1);
                    Logger2.debug(flow);
                    AppUtils.postJsonMediaType("V5", "https://reader-api.example/m009/api/manualpush/imagelist.html", flow, new BlockOneCallback());
                    break;

                case 1:
                    final LinkedHashMap<String, String> params = ImageLoader.mapOf("type", "0;1;2");
                    params.put("page", String.valueOf(1));
                    params.put("rows", String.valueOf(12));

                    AppUtils.postJsonSimple("https://reader-api.example/m002/api/cjfd/cjfdindex", JSON.toJSONString(params), new BlockTwoCallback());
                    break;
            }
        }
    }
}
