/*
 * Home page of the ZalsaNix section: a swipe-to-refresh grid inside a three-state animator. When
 * the view is created, the grid is filled at once if a context exists and hasQuota3 is true;
 * otherwise three network requests start and the loading child shows. loadHomeData registers this
 * fragment in HomeDataRegistry and empties its shared items list. refresh later acts only when
 * that list holds three entries, switching to content or to failure. Tapping the failure view
 * returns to loading and sets the swipe layout refreshing; onRefresh is registered as that
 * layout's listener.
 */
package com.drarorel.reader.core.zalsanix.home.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDP0001;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.swipe.library.SwipeToLoadLayout;
import com.lanvarix.utils.library.ToastUtils;

import app.audio.callbacks.UiTask;
import app.util2.DensityUtils;
import app.fragment.ButterKnifeFragment;
import app.pmi.grid.PmiGridAdapter;
import homedata.ClassCodeCallback;
import homedata.HomeDataRegistry;
import homedata.HomeListCallback;
import homedata.ImageListCallback;
import image.ImageLoader;
import log.Logger2;
import app.widget.overlay.CancelableOverlayListener;
import payload.PushPayloads;
import zalsanix.ZalsaNixBorderDecorator;
import pay.loader.ListRefreshTarget;
import app.session.UserPrefs;
import app.callback2.ViewUpdateRunnable;
import app.util.AppUtils;

import java.util.ArrayList;

public class ZalsaNixHomeFragment extends ButterKnifeFragment implements ListRefreshTarget, CancelableOverlayListener {

    // Animator children: 0 loading, 1 content, 2 failure
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.zalsanix_home_switcher)
    public ViewAnimator mAnimator;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipe;

    @BindView(R.id.swipe_target)
    public MonitorView<PMI0000, PmiGridAdapter> mMonitor;

    public PmiGridAdapter adapter;

    /**
     * Pixel spacings, set in onViewCreated from 7.5, 10 and 15 dp.
     */
    public int spacingSmall;

    public int spacingMedium;

    public int spacingLarge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_home;
    }

    @Override
    public void onRefresh() {
        // Without a network no request goes out, but the delayed task below is still posted.
        if (AppUtils.isNetworkConnected(getContext())) loadHomeData();
        // Posts a UiTask with code 11 one second later, as long as the swipe layout is still
        // bound.
        if (mSwipe != null) mSwipe.postDelayed(new UiTask(this, 11), 1000);
    }

    public final void loadHomeData() {
        // Point the registry at this fragment and clear old results before any request is sent, so
        // that refresh counts only entries from this round.
        HomeDataRegistry.target = this;
        HomeDataRegistry.items.clear();
        // The loop runs its three cases in order: image list, class codes, then the home lists.
        for (int i = 0; i < 3; ++i) {
            switch (i) {
                case 0: {
                    // The image-list request body is built by PushPayloads with argument 3 and
                    // logged at warn level.
                    String pmi_body = PushPayloads.build(3);
                    Logger2.warn(pmi_body);
                    AppUtils.postJsonMediaType("V5", "https://service.example/m009/api/manualpush/imagelist.html", pmi_body, new ImageListCallback());
                    break;
                }

                case 1: {
                    AppUtils.getApiWithParams("V5", "https://service.example/m013/api/xinke/book/classcode.php", ImageLoader.mapOf("grade", "1"), new ClassCodeCallback());
                    break;
                }

                case 2: {
                    // Ten code entries are serialized into a JSON array that becomes the request
                    // body.
                    ArrayList<PDP0001> books = new ArrayList<>();
                    books.add(new PDP0001("RMTJ"));
                    books.add(new PDP0001("HSJX"));
                    books.add(new PDP0001("RMBD"));
                    books.add(new PDP0001("WXYS"));
                    books.add(new PDP0001("SHXX"));
                    books.add(new PDP0001("CSKP"));
                    books.add(new PDP0001("RMFL"));
                    books.add(new PDP0001("XSTJ"));
                    books.add(new PDP0001("VOICE_TJ"));
                    books.add(new PDP0001("CURRICULUM_TJ"));
                    String pdd_body = JSON.toJSONString(books);
                    Logger2.warn(pdd_body);
                    AppUtils.postJsonMediaType("V8", "https://service.example/m013/xinke/home", pdd_body, new HomeListCallback());
                    break;
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Acts only once all three home requests have answered
        if (getContext() != null && AppUtils.hasQuota3()) {
            if (HomeDataRegistry.items.size() == 3) {
                ArrayList<PMI0000> source = AppUtils.buildPeriodicalItems();
                adapter.items = source;
                adapter.notifyDataSetChanged();
                if (mAnimator != null) mAnimator.setDisplayedChild(1);
            }
        } else if (HomeDataRegistry.items.size() == 3) {
            ToastUtils.showErrorToast(getContext(), "加载失败");
            if (mAnimator != null) mAnimator.setDisplayedChild(2);
        }
    }

    /**
     * Required by the listener interfaces; there is nothing to do here.
     */
    @Override
    public void onReset() {
        //do nothing
    }

    @OnClick(R.id.zalsanix_home_failure)
    public void onClick() {
        // Back to the loading child before retrying.
        if (mAnimator != null) mAnimator.setDisplayedChild(DEFAULT_STATE);
        // The refresh starts only when a network exists.
        if (AppUtils.isNetworkConnected(getContext()) && mSwipe != null)
            mSwipe.setRefreshing(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spacingSmall = DensityUtils.dp2px(getContext(), 7.5f);
        spacingMedium = DensityUtils.dp2px(getContext(), 10f);
        spacingLarge = DensityUtils.dp2px(getContext(), 15f);

        mSwipe.setSwipeStyle(0);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setLoadMoreEnabled(false);

        adapter = new PmiGridAdapter();
        ArrayList<PMI0000> source = new ArrayList<>();
        // A grid of 30 spans; the border decorator receives this fragment.
        mMonitor.setLayoutManager(new GridLayoutManager(getContext(), 30));
        mMonitor.addItemDecoration(new ZalsaNixBorderDecorator(this));
        // When the data is already available, the adapter is filled and content shows without any
        // request.
        if (getContext() != null && AppUtils.hasQuota3()) {
            ArrayList<PMI0000> items = AppUtils.buildPeriodicalItems();
            adapter.items = items;
            mMonitor.setCompatAdapter(adapter);
            if (mAnimator != null) mAnimator.setDisplayedChild(1);
        } else {
            // Otherwise the adapter is attached with its initial items, and loadHomeData fills it
            // later through refresh.
            mMonitor.setCompatAdapter(adapter);
            loadHomeData();
            if (mAnimator != null) mAnimator.setDisplayedChild(DEFAULT_STATE);
        }

        // For logged-in users with quota, a ViewUpdateRunnable with code 9 runs 1.3 seconds after
        // view creation.
        if (UserPrefs.isLoggedIn() && AppUtils.hasQuota3()) {
            mSwipe.postDelayed(new ViewUpdateRunnable(this, 9), 1300);
        }
    }

    @Override
    public void onCancel() {
        //do nothing
    }

    @Override
    public void onDismiss() {
        //do nothing
    }
}
