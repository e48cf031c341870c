/*
 * Pages the tool books of one theme from the server, ten a request, into a MonitorView. The theme
 * code from the arguments goes into every request. The first load, retry, the footer's retry and
 * load-more all call loadClassify with that code and the current pageIndex. Each reply carries the
 * books under rows[0].list. pageIndex rises only after a non-empty page is shown, and a short or
 * empty page ends load-more.
 */
package com.drarorel.reader.core.dictionary.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCL.DCL0000;
import com.drarorel.reader.bean.DCL.DCL0100;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import adapters.DclAdapter;
import app.callback2.ActionCallback;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * Tool books of one theme ("CODE"/"NAME" arguments), ten a page, numbered from 1.
 */
public class DictionaryClassifyListFragment extends ButterKnifeFragment implements ScrollCallback {

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public String classifyCode;
    public String classifyName;
    public List<DCL0000> items;
    /**
     * Next page to request, starting at FIRST_PAGE; failures and empty pages leave it unchanged.
     */
    public int pageIndex = FIRST_PAGE;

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
            loadClassify(classifyCode);
        });
        // Without arguments classifyCode stays null, and every request sends a null code.
        if (getArguments() != null) {
            classifyCode = getArguments().getString("CODE");
            classifyName = getArguments().getString("NAME");
        }
        items = new ArrayList<>();
        DclAdapter adapter = new DclAdapter(items);
        // The footer's retry resets the footer and asks for the same page again.
        adapter.footerListener = new ActionCallback(this, 13);
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
        loadClassify(classifyCode);
    }

    @Override
    public void onScroll() {
        loadClassify(classifyCode);
    }

    public final void loadClassify(String code) {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("page", pageIndex);
        object.put("rows", PAGE_SIZE);
        object.put("type", "3");
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m003/subject/list.action", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("主题工具书获取失败:")));
                // A failed first page leaves nothing to show, so the whole screen switches to the
                // failure child; a failure on a later page marks only the footer.
                if (pageIndex == FIRST_PAGE) {
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                } else if (mContentView != null) {
                    mContentView.setFailure();
                }
            }

            @Override
            public void onSuccess(int status, Headers headers, Object string) {
                try {
                    JSONObject object = JSON.parseObject((String) string);
                    // A detached fragment counts as a failure. A missing success field throws when
                    // unboxed and ends in the catch.
                    if (!object.getBoolean("success") || getContext() == null) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    JSONArray rows = object.getJSONArray("rows");
                    // Only the first row is read, and the books sit in its list array. Missing
                    // rows, an empty rows array or a missing list all give no books.
                    JSONArray list = rows != null && rows.size() > 0 ? rows.getJSONObject(0).getJSONArray("list") : null;
                    List<DCL0100> books = list == null ? new ArrayList<>() : JSON.parseArray(list.toJSONString(), DCL0100.class);
                    // An empty page is not handed to the list and pageIndex stays the same, so the
                    // footer's retry asks for that same page.
                    if (!books.isEmpty()) {
                        mContentView.setSuccess(books);
                        pageIndex++;
                    }
                    // With 25 books, pages 1 and 2 give 10 each and page 3 gives 5, which ends
                    // load-more. With exactly 20, page 3 returns none, pageIndex stays 3 and
                    // load-more stops.
                    if (books.size() < PAGE_SIZE) mContentView.setNoMore();
                    // Child 1 is shown even when the first page is empty; this screen has no
                    // separate empty state.
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}
