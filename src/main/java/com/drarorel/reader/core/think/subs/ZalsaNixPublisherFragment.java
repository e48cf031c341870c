/*
 * Shows a publisher's books in a paged three-column grid, following the same flow as the producer
 * list. Publisher, class and sort order come from the arguments; loadData posts them with a page
 * number and reads the reply's "data" array as PUB0100 objects. pageIndex advances only on a full
 * page, and onScroll, registered as the list's load-more callback, requests that page once the
 * first one was full.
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
import com.drarorel.reader.core.think.bean.PUB0100;
import com.lanvarix.monitor.library.view.MonitorView;

import common.app.main.ui.think.adapter.pinde.PublisherAdapter;
import common.app.main.ui.think.widget.PublisherItemDecoration;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import log.Logger2;
import http.HttpCallback;
import app.listener.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ZalsaNixPublisherFragment extends ButterKnifeFragment implements ScrollCallback {
    @BindView(R.id.book_content)
    public MonitorView mRecycleView;
    /**
     * Five and eight dp in pixels, set before the decoration that receives this fragment is added.
     */
    public int itemSpaceH;
    public int itemSpaceV;
    public String publisherId;
    public String classId;
    public String sortOrder;
    /**
     * Nine items make three full rows of three; a smaller reply means the last page.
     */
    public int pageSize = 9;
    /**
     * The next page to request, counting from 1; failures and short pages leave it unchanged.
     */
    public int pageIndex = 1;
    public Context context;
    public PublisherAdapter adapter;
    public ArrayList<PUB0100> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_publisher;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the GridLayoutManager created in onViewCreated.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            publisherId = bundle.getString("PID");
            classId = bundle.getString("CID");
            sortOrder = bundle.getString("ORDER");
        }
        itemSpaceH = AppUtils.dpToPx( 5);
        itemSpaceV = AppUtils.dpToPx( 8);
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycleView.addItemDecoration(new PublisherItemDecoration(this));
        adapter = new PublisherAdapter();
        adapter.data = items;
        // Retry requests the current pageIndex, which is still the page that failed.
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
        object.put("pid", publisherId);
        // Unlike the producer list, the class id is always put into the body, even when it is null
        // or empty.
        object.put("cid", classId);
        // The page number is sent as a string here, while size goes as a number.
        object.put("page", String.valueOf(page));
        object.put("size", pageSize);
        object.put("order", sortOrder);
        AppUtils.postJsonMediaType("V5", "https://service.example/m004/resource/api/press/search.html", object.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int i, Headers headers, Object o) {
                String result = (String) o;
                try {
                    Logger2.debug(result);
                    // A missing "data" key yields null and ends paging just like an empty array.
                    JSONArray array = JSON.parseObject(result).getJSONArray("data");
                    if (array != null && array.size() > 0) {
                        List<PUB0100> items = JSON.parseArray(array.toJSONString(), PUB0100.class);
                        if (mRecycleView != null && items != null) {
                            mRecycleView.setSuccess(items);
                            // A short page means there is nothing more to load
                            if (items.size() < pageSize) mRecycleView.setNoMore();
                            else pageIndex++;
                        }
                    } else if (mRecycleView != null) mRecycleView.setNoMore();
                } catch (Exception exception) {
                    // Malformed replies show the failure state, which the adapter's retry can
                    // reload.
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
        // Prevents a scroll from refetching page 1 while the first request is the only one
        // allowed; after a full first page, pageIndex is 2 and a scroll loads page 2.
        if (pageIndex > 1) loadData(pageIndex);
    }

}
