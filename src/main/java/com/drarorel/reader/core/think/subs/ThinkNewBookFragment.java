/*
 * Fetches one fixed batch of new books and shows it all at once. The request POSTs the JSON form
 * of a REQ0000 built from constant arguments, so every load sends the same request. No load-more
 * listener is registered and there is no paging state, so the list is marked as finished as soon
 * as it arrives. The switcher shows child 1 for the list and child 2 for any error or empty
 * result. The count text shows how many books arrived.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0004;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import common.app.core.ui.think.view.adapter.NewBookAdapter;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * @function 问知界面：新书导航
 */

public class ThinkNewBookFragment extends ButterKnifeFragment {
    @BindView(R.id.think_new_book_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.think_new_book_num)
    public TextView mNumView;
    /**
     * A raw MonitorView with no type parameters, unlike the other fragments, so setSuccess takes
     * the parsed list without a generic check.
     */
    @BindView(R.id.fragment_think_new_book_recycleView)
    public MonitorView mRecycleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_think_new_book;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        NewBookAdapter adapter = new NewBookAdapter(new ArrayList<>());
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerItemDecoration dd = new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false);
        mRecycleView.addItemDecoration(dd);

        // The only request. There is no reload target in this fragment, so the list is not fetched
        // again after this.
        loadData();
    }

    public final void loadData() {
        String body = JSON.toJSONString(new REQ0000(
                "TUSH"
                , "XSSJ"
                , 1
                , 30
        ));
        Logger2.log("请求参数:" + body);

        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m015/api/shell/list.py", body, new HttpCallback() {
            @Override
            public void onFailure(Exception hint) {
                showError(ThinkNewBookFragment.this);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String json = (String) response;
                Logger2.log("[返回数据为：]" + json);
                try {
                    JSONObject mJsonObject = JSON.parseObject(json);
                    // getInteger returns an Integer. A missing errorcode unboxes from null and
                    // throws, and the catch then calls showError.
                    int errorcode = mJsonObject.getInteger("errorcode");
                    // Only errorcode 1 counts as success, and every other value shows the error
                    // child.
                    if (errorcode == 1) {
                        List<PDU0004> newBooks = JSON.parseArray(mJsonObject.getJSONArray(
                                "rows").toJSONString(), PDU0004.class);
                        showList(ThinkNewBookFragment.this, newBooks);
                    } else {
                        showError(ThinkNewBookFragment.this);
                    }
                } catch (Exception hint) {
                    showError(ThinkNewBookFragment.this);
                }
            }
        });
    }

    public static void showList(ThinkNewBookFragment self, List<PDU0004> list) {
        // A null or empty list, or an unbound recycler, shows child 2. Unlike the other lists, an
        // empty result here has no child of its own.
        if (list != null && self.mRecycleView != null && list.size() > 0) {
            if (self.mSwitcher != null)
                self.mSwitcher.setDisplayedChild(1);
            self.mRecycleView.setSuccess(list);
            // load-more is switched off at once, because this screen has only the one batch.
            self.mRecycleView.setNoMore();
            // %s formats the int size, so 12 books show as 共12本.
            self.mNumView.setText(AppUtils.formatLocale("共%s本", list.size()));
        } else {
            if (self.mSwitcher != null)
                self.mSwitcher.setDisplayedChild(2);
        }
    }

    /**
     * Only the switcher changes here, and it is skipped when the view is already unbound.
     */
    public static void showError(ThinkNewBookFragment self) {
        if (self.mSwitcher != null)
            self.mSwitcher.setDisplayedChild(2);
    }
}
