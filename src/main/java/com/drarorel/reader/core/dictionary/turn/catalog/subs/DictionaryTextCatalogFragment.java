/*
 * Fetches a dictionary's whole catalogue tree in one request and shows it in a list with paging
 * turned off. onViewCreated reads the book id from the arguments, prepares the adapter and calls
 * loadCatalog. The callback turns each returned row into a node bean, chosen by the row's class,
 * and hands the finished list to the adapter. The switcher shows child 1 on success and child 2 on
 * any failure; tapping the failure view shows child 0 and requests again.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0003;
import com.drarorel.reader.bean.DTC.DTC0103;
import com.drarorel.reader.bean.DTC.DTC0203;
import com.drarorel.reader.bean.DTC.DTC0303;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import dtc.adapter.DtcAdapter;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * The catalogue of one dictionary ("Book_Id"): its nodes in catalogue order, each row drawn by its
 * node class (1 a part title, 2 a chapter, anything else an entry group). A tap opens the node's
 * entry list.
 */
public class DictionaryTextCatalogFragment extends ButterKnifeFragment {

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public String bookId;
    public String bookTitle;
    public String entryCount;
    public DtcAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwitcherView = view.findViewById(R.id.dict_list_switcher);
        mContentView = view.findViewById(R.id.dict_list_content);
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadCatalog();
        });
        if (getArguments() != null) {
            bookId = getArguments().getString("Book_Id");
            bookTitle = getArguments().getString("Book_Title");
            entryCount = getArguments().getString("Entry_Count");
        }
        adapter = new DtcAdapter();
        // The tree arrives in one piece, so scrolling must never ask for further pages; setNoMore
        // after a success marks the end as well.
        mContentView.setLoadMoreEnabled(false);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadCatalog();
    }

    public final void loadCatalog() {
        JSONObject json = new JSONObject();
        json.put("bookId", bookId);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/catalog/tree.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("目录获取失败:")));
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    // A missing "success" key yields a null Boolean whose negation throws, and the
                    // catch below routes that to onFailure. A detached fragment with no context is
                    // reported as a failure too.
                    if (!root.getBoolean("success") || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = root.getJSONArray("rows");
                    List<DTC0003> nodes = new ArrayList<>();
                    // A missing "rows" array leaves the list empty, so the catalogue shows with no
                    // nodes instead of failing.
                    for (int i = 0; rows != null && i < rows.size(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        String cls = row.getString("NODE_CLS");
                        // NODE_CLS "1" maps to DTC0103 and "2" to DTC0203; any other value, null
                        // included, falls to DTC0303. The row is serialized back to text and
                        // parsed whole into that class, so {"NODE_CLS":"2",...} becomes a DTC0203
                        // carrying the row's fields.
                        Class<? extends DTC0003> type = "1".equals(cls) ? DTC0103.class : "2".equals(cls) ? DTC0203.class : DTC0303.class;
                        nodes.add(JSON.parseObject(row.toJSONString(), type));
                    }
                    // nodes is only handed over after every row has parsed, so an exception midway
                    // leaves adapter.items as it was.
                    adapter.items = nodes;
                    mContentView.setCompatAdapter(adapter);
                    mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
