/*
 * Shows a producer's books in a paged three-column grid. The producer, class and sort order come
 * from the arguments, and loadData posts them with a page number as a JSON body, then hands the
 * reply's "book" array to the list as PDP0000 objects. pageIndex advances only when a full page
 * arrives, and the list's load-more callback, onScroll, fetches the next page only after that. The
 * adapter's retry hook reloads whatever page last failed.
 */
package com.drarorel.reader.core.think.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.PDP0000;
import com.lanvarix.monitor.library.view.MonitorView;

import common.app.main.ui.think.adapter.pinde.ProducerAdapter;
import common.app.main.ui.think.widget.ProducerItemDecoration;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import log.Logger2;
import http.HttpCallback;
import app.listener.ScrollCallback;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ZalsaNixProducerFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.producer_content)
    public MonitorView mRecycleView;
    /**
     * Five and eight dp in pixels, set in onViewCreated before the decoration, which is given this
     * fragment, is added.
     */
    public int itemSpaceH;
    public int itemSpaceV;
    public String orgId;
    public String classId;
    public String sortOrder;
    /**
     * Nine items fill exactly three rows of the three-column grid, and a reply shorter than this
     * ends paging.
     */
    public int pageSize = 9;
    /**
     * The next page to request, counting from 1; it is raised only after a full page, so a failed
     * or short page is never skipped.
     */
    public int pageIndex = 1;
    public Context context;
    public ProducerAdapter adapter;
    public ArrayList<PDP0000> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_producer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the GridLayoutManager built in onViewCreated.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orgId = bundle.getString("OID");
            classId = bundle.getString("CID");
            sortOrder = bundle.getString("ORDER");
        }
        itemSpaceH = AppUtils.dpToPx( 5);
        itemSpaceV = AppUtils.dpToPx( 8);
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycleView.addItemDecoration(new ProducerItemDecoration(this));
        adapter = new ProducerAdapter();
        adapter.data = items;
        // pageIndex was not advanced by the failed request, so retry asks for the same page again
        // after showing the loading state.
        adapter.retryListener = () -> {
            mRecycleView.showLoading();
            loadData(pageIndex);
        };
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLoadMoreListener(this);
        loadData(pageIndex);
    }

    public final void loadData(int page) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.add("book");
        // toArray gives an Object[], so the body carries "action" as a one-element JSON array.
        object.put("action", array.toArray());
        // "cls" is left out of the body when no class id was given, rather than being sent empty.
        if (!StringUtil.isEmpty(classId)) {
            JSONArray array2 = new JSONArray();
            array2.add(classId);
            object.put("cls", array2.toArray());
        }
        object.put("org", orgId);
        object.put("size", pageSize);
        object.put("sort", sortOrder);
        object.put("page", page);
        Logger2.debug("请求参数:" + object.toJSONString());
        AppUtils.postJsonMediaType("V5", "https://service.example/m004/resource/api/org/home.html", object.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int i, Headers headers, Object o) {
                String result = (String) o;
                try {
                    Logger2.debug(result);
                    // A missing "book" key gives null here and is handled the same as an empty
                    // page, by ending paging.
                    JSONArray data = JSON.parseObject(result).getJSONArray("book");
                    if (data != null && data.size() > 0) {
                        List<PDP0000> items = JSON.parseArray(data.toJSONString(), PDP0000.class);
                        if (mRecycleView != null && items != null) {
                            // The parsed list is passed on as is; the adapter's items list is not
                            // filled here.
                            mRecycleView.setSuccess(items);
                            // A short page means there is nothing more to load
                            if (items.size() < pageSize) mRecycleView.setNoMore();
                            else pageIndex++;
                        }
                    } else if (mRecycleView != null) mRecycleView.setNoMore();
                } catch (Exception exception) {
                    // A reply that is not the expected JSON shows the failure state, from which
                    // the adapter's retry can reload.
                    if (mRecycleView != null) mRecycleView.setFailure();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mRecycleView != null) mRecycleView.setFailure();
            }
        });
    }

    @Override
    public void onScroll() {
        // While pageIndex is still 1, only the request from onViewCreated is made, so a scroll
        // does not fetch page 1 twice; after a full first page it becomes 2 and a scroll loads
        // page 2.
        if (pageIndex > 1) loadData(pageIndex);
    }

}
