/*
 * Shows a three-column grid of PDP0000 entries fetched page by page with a JSON POST.
 * onViewCreated reads the filter arguments, sets up the grid and its decoration, gives the adapter
 * this fragment's items list, and requests page 1. Later pages come through onScroll, which the
 * grid calls as its load-more hook. loadPage builds the request from org, tag, sortOrder, pageSize
 * and the page index, and its callback passes parsed entries to mRecycleView, moving currentPage
 * on only after a full page.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDP.PDP0000;
import com.lanvarix.monitor.library.view.MonitorView;

import http.HttpCallback;

import app.fragment.ButterKnifeFragment;

import app.listener.ScrollCallback;

import app.callback2.UiCallback;

import app.util.AppUtils;

import app.util2.DensityUtils;

import log.Logger2;

import okhttp3.Headers;

import zalsanix.detail.ProducerItemDecoration;

import reader.catalog.PdpBookAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZalsaNixProducerFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.producer_content)
    public MonitorView<PDP0000, PdpBookAdapter> mRecycleView;
    public Context context;
    public String sortOrder;
    public String org;
    public String tag;
    /**
     * Pixel spacings derived from 5 dp and 8 dp. They are public so that code holding this
     * fragment, such as the decoration built in onViewCreated, can read them.
     */
    public int spacingSmall;
    public int spacingLarge;
    public int pageSize = 9;
    /**
     * The next page to request. It starts at 1 and grows only in onSuccess when a full page of
     * pageSize entries arrives.
     */
    public int currentPage = 1;
    public PdpBookAdapter adapter;
    public ArrayList<PDP0000> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_producer;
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
            org = arg.getString("");
            tag = arg.getString("");
            sortOrder = arg.getString("ORDER");
        }
        // These are computed before the decoration below is given this fragment, so both values
        // are already set when it is constructed.
        spacingSmall = DensityUtils.dp2px(context, 5.0F);
        spacingLarge = DensityUtils.dp2px(context, 8.0F);

        mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycleView.addItemDecoration(new ProducerItemDecoration(this));

        adapter = new PdpBookAdapter();
        // The adapter holds the same list object as items, not a copy.
        adapter.items = items;
        adapter.footerListener = new UiCallback(this, 23);

        mRecycleView.setCompatAdapter(adapter);
        // Makes this fragment's onScroll the load-more handler.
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
        JSONArray array = new JSONArray();
        array.add("book");
        // The action is sent as a one-element array holding "book"; toArray hands fastjson a plain
        // Object[].
        object.put("action", array.toArray());
        // The tag entry is added only when tag is non-empty, and it is also wrapped in a
        // one-element array.
        if (!AppUtils.isEmpty(tag)) {
            array = new JSONArray();
            array.add(tag);
            object.put("", array.toArray());
        }
        object.put("org", org);
        object.put("size", pageSize);
        object.put("sort", sortOrder);
        object.put("page", pageIndex);
        Logger2.log("" + object.toJSONString());
        AppUtils.postJsonMediaType("", "https://bcd.reader.example/m004/resource/api/org/home.html", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception ex) {
                // The view binding sets mRecycleView to null on unbind, so a reply that arrives
                // after the view is gone is dropped.
                if (mRecycleView != null) {
                    mRecycleView.setFailure();
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object result) {
                String data = (String) result;
                try {
                    Logger2.log(data);
                    // A missing or empty book array is treated as the end of the list. A body that
                    // does not parse as a JSON object throws and is reported through setFailure.
                    JSONArray bookArray = JSON.parseObject(data).getJSONArray("book");
                    if (bookArray != null && bookArray.size() > 0) {
                        List<PDP0000> models = JSON.parseArray(bookArray.toJSONString(), PDP0000.class);
                        if (mRecycleView != null && models != null) {
                            mRecycleView.setSuccess(models);
                            // Worked case with pageSize 9: page 1 returns 9 entries, so
                            // currentPage becomes 2. Page 2 returns 4 entries, so setNoMore is
                            // called and currentPage stays at 2.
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
