/*
 * Shows a paged two-column grid of corpus items and fetches each page from one of two list
 * endpoints. onAttach keeps the Context, and onViewCreated reads the category and order arguments,
 * builds the grid and adapter, and then requests currentPage. That order matters because loadPage
 * reads categoryCode and order, and the layout setup uses context. Responses go to a
 * CorpusListCallback that is given this fragment, and showErrorState uses currentPage to choose
 * between a full-area failure and a failure at the end of the list.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0100;
import com.lanvarix.monitor.library.view.MonitorView;

import app.corpus.callback.CorpusItemDecoration;
import app.corpus.callback.CorpusListCallback;
import app.corpus.CouAdapter;
import app.util2.DensityUtils;
import app.fragment.ButterKnifeFragment;
import app.callback2.DispatchCallback;
import app.listener.ScrollCallback;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CorpusFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.corpus_content)
    public MonitorView<COU0100, CouAdapter> mRecycleView;
    @BindView(R.id.corpus_switcher)
    public ViewAnimator mSwitcherView;

    public Context context;
    public String order;
    public String categoryCode;
    /**
     * This is a 1-based page number sent as the page parameter; showErrorState and onScroll both
     * treat 1 as the first page.
     */
    public int currentPage = 1;
    /**
     * Holds 8 dp converted to pixels in onViewCreated; it is kept on the fragment, which is handed
     * to CorpusItemDecoration.
     */
    public int decorationSpace;

    public CouAdapter adapter;
    public HashMap<String, String> requestParams;
    /**
     * The adapter is given this same list object, so it sees items added here without any copying.
     */
    public ArrayList<COU0100> items = new ArrayList<>();

    @OnClick(R.id.corpus_loading_failure)
    public void ReLoad() {
        // Returns the switcher to child 0 before retrying the same page.
        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
        loadPage(currentPage);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            categoryCode = getArguments().getString("CODE");
            order = getArguments().getString("ORDER");
        }

        decorationSpace = DensityUtils.dp2px(context, 8.0F);
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecycleView.addItemDecoration(new CorpusItemDecoration(this));

        adapter = new CouAdapter();
        adapter.items = items;
        adapter.footerListener = new DispatchCallback(this, 15);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLoadMoreListener(this);

        loadPage(currentPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corpus;
    }

    public final void loadPage(int currentPage) {
        // The map is reused between requests and cleared, so no key from an earlier call is sent
        // again.
        if (requestParams == null) requestParams = new HashMap<>();
        else requestParams.clear();

        // A category code of "0" sends no cateId filter, and any other value, null included, is
        // sent as cateId. For categoryCode "5" and page 2, the map holds page=2, rows=10 and
        // cateId=5.
        if ("0".equals(categoryCode)) {
            requestParams.put("page", String.valueOf(currentPage));
            requestParams.put("rows", String.valueOf(10));
        } else {
            requestParams.put("page", String.valueOf(currentPage));
            requestParams.put("rows", String.valueOf(10));
            requestParams.put("cateId", categoryCode);
        }

        // Only the exact string "time" selects the first endpoint; any other order, null included,
        // selects the second.
        AppUtils.getApiWithParams("", "time".equals(order) ? "https://api.example/m013/m/collection/newlistforclient?hot=-1" : "https://api.example/m013/m/collection/newlistforclient?hot=1", requestParams, new CorpusListCallback(this));
    }

    public static void showErrorState(CorpusFragment fragment) {
        // On the first page, a failure replaces the whole area with switcher child 2. On later
        // pages, the items already shown stay and only the list is told of the failure.
        if (fragment.currentPage == 1) {
            if (null != fragment.mSwitcherView) fragment.mSwitcherView.setDisplayedChild(2);
        } else {
            if (null != fragment.mRecycleView) fragment.mRecycleView.setFailure();
        }
    }

    @Override
    public void onScroll() {
        // Scroll events trigger a load only while currentPage is above 1; the first page is
        // requested by onViewCreated and ReLoad.
        if (currentPage > 1) loadPage(currentPage);
    }
}
