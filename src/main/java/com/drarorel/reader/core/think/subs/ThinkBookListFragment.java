/*
 * Loads one batch of recommended books for the type passed in the fragment's arguments and shows
 * it in a list inside a view switcher. onViewCreated reads the type, installs an adapter over
 * items, a vertical layout manager and a divider, and only then calls loadBooks. loadBooks sends
 * the type and row count, parses the reply's "rows" array into PDU0006 objects and picks the
 * switcher child for list, failure or empty. The bound views may already be null when the reply
 * arrives, so each use is guarded.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0006;
import com.lanvarix.monitor.library.view.MonitorView;

import common.app.main.ui.think.widget.book.BookListAdapter;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import log.Logger2;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class ThinkBookListFragment extends ButterKnifeFragment {

    @BindView(R.id.think_book_list_switch)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.think_book_list_content)
    public MonitorView<PDU0006, BookListAdapter> mRecycleView;

    /**
     * Stays null when the fragment has no arguments, and is then put into the request map as null.
     */
    public String type;
    /**
     * Sent as "rows"; there is only one request, so this caps how many books are shown.
     */
    public int rowCount = 30;
    public ArrayList<PDU0006> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_think_book_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "TYPE" is the only argument read; without a Bundle the request still goes out.
        if (getArguments() != null) type = getArguments().getString("TYPE");
        BookListAdapter adapter = new BookListAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        // Runs after the adapter and layout manager are set, so setSuccess below has a list to
        // fill.
        loadBooks();
    }


    // Switcher children: 1 shows the list, 2 the failure view, 3 the empty view
    public final void loadBooks() {
        // A LinkedHashMap keeps insertion order, so the parameters go out as type, then rows.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("rows", String.valueOf(rowCount));
        AppUtils.getApiWithParams("V5", "https://service.example/m013/api/xinke/book/recommended.php", map, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object obj) {
                String result = (String) obj;
                try {
                    Logger2.debug(result);
                    JSONObject object = JSON.parseObject(result);
                    // If the reply has no "rows" key, array is null and the next line throws,
                    // which lands in the catch and shows the failure child.
                    JSONArray array = object.getJSONArray("rows");
                    List<PDU0006> datas = JSON.parseArray(array.toJSONString(), PDU0006.class);
                    // The null checks cover replies that arrive after the binding's unbind has
                    // cleared the view fields.
                    if (datas != null && mRecycleView != null && datas.size() > 0) {
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                        mRecycleView.setSuccess(datas);
                        // A single request fills the list, so no further page is ever offered.
                        mRecycleView.setNoMore();
                    } else if (mSwitcherView != null) {
                        // A present but empty "rows" array, or a null parse result, shows the
                        // empty child instead of a blank list.
                        mSwitcherView.setDisplayedChild(3);
                    }
                } catch (Exception exception) {
                    // Any parse or cast error is treated like a network failure.
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                }

            }

            @Override
            public void onFailure(Exception exception) {
                // Same failure child as a bad reply; tapping it, through the binding, goes back to
                // child 0 and calls loadBooks again.
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }
        });
    }

}
