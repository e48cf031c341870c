/*
 * Fetches one batch of PDU0006 books for the "TYPE" argument and shows them in a MonitorView,
 * while a ViewAnimator switches between the request, result, error and empty children.
 * onViewCreated reads the type, attaches a ProductBookAdapter over the books field and then starts
 * loadBooks. The HTTP callback picks which child to display from the outcome. Tapping the failure
 * view calls reLoad, which goes back to child 0 and repeats the same request.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.book.ProductBookAdapter;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0006;
import com.lanvarix.monitor.library.view.MonitorView;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import log.Logger2;

import okhttp3.Headers;

public class ZalsaNixBookListFragment extends ButterKnifeFragment {

    /**
     * Sent as the rows parameter of the only request; no page parameter is sent and setNoMore
     * follows the first response, so just one batch is ever loaded.
     */
    public int pageSize = 30;
    public String type;
    public ArrayList<PDU0006> books = new ArrayList<>();
    @BindView(R.id.book_list_switch)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.book_list_content)
    public MonitorView<PDU0006, ProductBookAdapter> mRecycleView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments type stays null and goes into the params map as a null value.
        if (getArguments() != null) type = getArguments().getString("TYPE");
        ProductBookAdapter adapter = new ProductBookAdapter(books);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration
                (getContext(), R.drawable.divider_block_com, false));
        // The request starts only after the adapter and layout manager are attached, so the
        // callback can fill mRecycleView directly.
        loadBooks();
    }

    public final void loadBooks() {
        // LinkedHashMap keeps the parameters in insertion order: type first, then rows.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("rows", String.valueOf(pageSize));
        AppUtils.getApiWithParams("V5", "https://service.example/m013/api/xinke/book/recommended.php", params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String message = (String) body;
                try {
                    Logger2.log(message);
                    JSONObject object = JSON.parseObject(message);
                    List<PDU0006> books = JSON.parseArray(object.getJSONArray("rows").toJSONString(), PDU0006.class);
                    // Child 3 covers a null or empty rows list, and also the case where
                    // mRecycleView was cleared by unbinding while the request was running.
                    if (books == null || mRecycleView == null || books.size() <= 0) {
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(3);
                    } else {
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                        mRecycleView.setSuccess(books);
                        // The list is marked complete right after the single page, so the view
                        // does not ask for more.
                        mRecycleView.setNoMore();
                    }
                } catch (Exception e) {
                    // Any parse or cast failure, such as a body that is not a JSON object, ends
                    // here and shows the same child 2 as a network failure.
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The null check matters because the callback can arrive after unbind has cleared
                // the view fields.
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }
        });
    }

    @OnClick(R.id.book_list_failure)
    public void reLoad() {
        // Child 0 replaces the error child before the new request starts, so the user sees the
        // request state rather than the old error.
        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(0);
        loadBooks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_book_list;
    }
}
