/*
 * Shows a three-column grid of PUB0100 entries fetched page by page with a JSON POST, filtered by
 * the pid, tag and sortOrder taken from the fragment arguments. onViewCreated sets up the grid,
 * its decoration and an adapter that shares the items list, then requests page 1. Later pages come
 * through onScroll, which the grid calls as its load-more hook. The callback passes parsed entries
 * to mRecycleView and moves currentPage on only after a full page arrives.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import zalsanix.detail.PublisherItemDecoration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PUB.PUB0100;
import com.lanvarix.monitor.library.view.MonitorView;

import http.HttpCallback;

import app.fragment.ButterKnifeFragment;

import app.listener.ScrollCallback;

import app.callback2.DispatchCallback;

import app.util.AppUtils;

import app.util2.DensityUtils;

import log.Logger2;

import okhttp3.Headers;

import reader.catalog.PubBookAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZalsaNixPublisherFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.book_content)
    public MonitorView<PUB0100, PubBookAdapter> mRecycleView;
    public Context context;
    public String pid;
    public String tag;
    public String sortOrder;
    public int spacingSmall;
    public int spacingLarge;
    public int pageSize = 9;
    /**
     * The next page to request. It starts at 1 and is incremented only in onSuccess after a
     * response fills a whole page.
     */
    public int currentPage = 1;
    public PubBookAdapter adapter;
    public ArrayList<PUB0100> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_publisher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arg = getArguments();
        if (arg != null) {
            pid = arg.getString("PID");
            tag = arg.getString("");
            sortOrder = arg.getString("ORDER");
        }
        // Computed before the decoration is given this fragment, so the values are set by the time
        // it reads them through the public fields.
        spacingSmall = DensityUtils.dp2px(context, 5.0F);
        spacingLarge = DensityUtils.dp2px(context, 8.0F);

        mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycleView.addItemDecoration(new PublisherItemDecoration(this));

        adapter = new PubBookAdapter();
        // The adapter shares this fragment's items list; it is not a copy.
        adapter.items = items;
        adapter.footerListener = new DispatchCallback(this, 26);

        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLoadMoreListener(this);

        loadPage(currentPage);
    }

    // The first page is requested in onViewCreated; only later pages are loaded here.
    @Override
    public void onScroll() {
        if (currentPage > 1) {
            loadPage(currentPage);
        }
    }

    public final void loadPage(int pageIndex) {
        JSONObject object = new JSONObject();
        object.put("pid", pid);
        // Unlike the producer request, tag is put directly as a value, without a non-empty check
        // or an array wrapper.
        object.put("", tag);
        // The page index is sent as a string, while size stays a number.
        object.put("page", String.valueOf(pageIndex));
        object.put("size", pageSize);
        object.put("order", sortOrder);
        AppUtils.postJsonMediaType("", "https://bcd.reader.example/m004/resource/api/press/search.html", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception ex) {
                // mRecycleView is set to null when the binding is released, so late replies after
                // the view is destroyed do nothing.
                if (mRecycleView != null) {
                    mRecycleView.setFailure();
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object result) {
                String data = (String) result;
                try {
                    Logger2.log(data);
                    // Entries come from the data array. A missing or empty array means there are
                    // no more pages; a body that cannot be parsed as a JSON object is reported
                    // through setFailure.
                    JSONArray dataArray = JSON.parseObject(data).getJSONArray("data");
                    if (dataArray != null && dataArray.size() > 0) {
                        List<PUB0100> models = JSON.parseArray(dataArray.toJSONString(), PUB0100.class);
                        if (mRecycleView != null && models != null) {
                            mRecycleView.setSuccess(models);
                            // With pageSize 9, a reply of 9 entries advances currentPage to the
                            // next page. A reply of, say, 5 calls setNoMore and leaves currentPage
                            // where it is.
                            if (models.size() < pageSize) mRecycleView.setNoMore();
                            else currentPage++;
                        }
                    } else if (mRecycleView != null) {
                        mRecycleView.setNoMore();
                    }
                } catch (Exception exception) {
                    if (mRecycleView != null) {
                        mRecycleView.setFailure();
                    }
                }
            }
        });
    }
}
