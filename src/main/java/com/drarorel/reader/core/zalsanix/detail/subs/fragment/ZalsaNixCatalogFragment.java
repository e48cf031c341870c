package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0001;
import com.drarorel.reader.bean.TST.TST0001;
import com.lanvarix.monitor.library.view.MonitorView;

import app.book.CourseListAdapter;
import app.callback2.MultiCallback;
import app.fragment.ButterKnifeFragment;
import app.listener.ScrollCallback;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * One tab of a book catalog (the serializable "DATA" entry): its books page by page, hottest first
 * for TYPE 0 and newest first for TYPE 1. Switcher children: 0 loading, 1 the list, 2 failure,
 * 3 nothing found.
 */
public class ZalsaNixCatalogFragment extends ButterKnifeFragment implements ScrollCallback {

    @BindView(R.id.pin_de_catalog_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.pin_de_catalog_recycler)
    public MonitorView<PDU0001, CourseListAdapter> mRecycleView;

    public int type;
    public int pageSize = 20;
    /**
     * The next page to request; it moves on only after a page has been shown, so a retry asks for
     * the page that failed.
     */
    public int page = 1, pageCount = 1;
    public ArrayList<PDU0001> items = new ArrayList<>();
    public TST0001 catalog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_catalog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", 0);
            catalog = (TST0001) getArguments().getSerializable("DATA");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CourseListAdapter adapter = new CourseListAdapter(items);
        // A click on the failure footer resets it and asks for the same page again.
        adapter.footerListener = new MultiCallback(this, 21);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.setLoadMoreListener(this);
        loadCatalog();
    }

    @Override
    public void onScroll() {
        loadCatalog();
    }

    /**
     * Requests the page held in page for the catalog's code, sorted by hot count (TYPE 0) or by
     * publishing time (TYPE 1).
     */
    public final void loadCatalog() {
        JSONObject object = new JSONObject();
        object.put("keyword", "");
        object.put("page", page);
        object.put("rows", pageSize);
        object.put("classcode", catalog.getCODE());
        switch (type) {
            case 0:
                object.put("sort", "hotcount");
                break;
            case 1:
                object.put("sort", "pubtime");
                break;
            default:
                break;
        }
        AppUtils.postJsonSimple("https://service.example/m011/search/mix.do", object.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log("onFailure:" + e.getMessage());
                showFailure(ZalsaNixCatalogFragment.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String result = (String) body;
                try {
                    Logger2.log("onSuccess:" + result);
                    JSONObject json = JSON.parseObject(result);
                    if (1 == json.getIntValue("code") && json.getBooleanValue("success")) {
                        pageCount = (json.getIntValue("total") - 1) / pageSize + 1;
                        String rows = json.getString("rows");
                        List<PDU0001> list = rows == null || rows.isEmpty() ? null : JSON.parseArray(rows, PDU0001.class);
                        if (list != null && list.size() > 0) {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
                            if (isAdded() && mRecycleView != null) {
                                mRecycleView.setSuccess(list);
                                page++;
                                if (page > pageCount) mRecycleView.setNoMore();
                            }
                        } else if (page == 1) {
                            if (mSwitcher != null) mSwitcher.setDisplayedChild(3);
                        } else if (mRecycleView != null) {
                            mRecycleView.setNoMore();
                        }
                    } else {
                        showFailure(ZalsaNixCatalogFragment.this);
                    }
                } catch (Exception e) {
                    Logger2.log(e.toString());
                    showFailure(ZalsaNixCatalogFragment.this);
                }
            }
        });
    }

    /**
     * A failed first page shows the failure child; a failed later page turns the footer into its
     * failure state. A reply after unbind finds the views null and changes nothing.
     */
    public static void showFailure(ZalsaNixCatalogFragment fragment) {
        if (fragment.page == 1) {
            if (fragment.mSwitcher != null) fragment.mSwitcher.setDisplayedChild(2);
        } else if (fragment.mRecycleView != null) {
            fragment.mRecycleView.setFailure();
        }
    }

    @OnClick(R.id.pin_de_catalog_failure)
    public void reloadLoad() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadCatalog();
    }
}
