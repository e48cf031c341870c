/*
 * Shows the new-book list on the detail screen, following the same flow as the must-read list.
 * onViewCreated sets up the list widget and calls loadData. The HTTP callback in loadData parses
 * the JSON reply into PDU0004 rows and passes them to showList, or it calls showError. The
 * ViewAnimator shows child 0 during a reload, child 1 with rows, and child 2 for an error or an
 * empty result. The failure view retries through reLoad, and the header opens the full new-book
 * screen through enterMore.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import app.book.MediaCardAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0004;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import util.StringUtil;
import log.Logger2;

import okhttp3.Headers;

import java.util.ArrayList;
import java.util.List;

public class ZalsaNixNewBookFragment extends ButterKnifeFragment {

    @BindView(R.id.pin_de_new_book_switch)
    public ViewAnimator mSwitcher;
    @BindView(R.id.pin_de_new_book_num)
    public TextView                                mNumView;
    @BindView(R.id.pin_de_new_book_content)
    public MonitorView                             mRecycleView;

    /**
     * Nothing to set up here; the adapter's list is created in onViewCreated.
     */
    public ZalsaNixNewBookFragment() {
    }

    /**
     * A null list, an unbound list widget or zero rows all end at child 2; a reply with 5 rows
     * shows child 1, loads the rows, calls setNoMore and sets the label to 共5本.
     */
    public static void showList(ZalsaNixNewBookFragment fragment, List list) {

        if (null == list || fragment.mRecycleView == null
                || list.size() <= 0) {

            if (null != fragment.mSwitcher)
                fragment.mSwitcher.setDisplayedChild(2);
            return;
        }

        if (null != fragment.mSwitcher)
            fragment.mSwitcher.setDisplayedChild(1);
        fragment.mRecycleView.setSuccess(list);
        fragment.mRecycleView.setNoMore();
        // mNumView is not null-checked, but it is reached only when mRecycleView is non-null, and
        // the binding sets and clears the two together.
        fragment.mNumView.setText(AppUtils.formatLocale("共%s本", list.size()));
    }

    public static void showError(ZalsaNixNewBookFragment fragment) {
        if (null != fragment.mSwitcher)
            fragment.mSwitcher.setDisplayedChild(2);
    }

    public final void loadData() {

        // Differs from the must-read request only in its second argument, XSSJ, and both requests
        // go to the same endpoint.
        REQ0000 request = new REQ0000("TUSH", "XSSJ", 1, 30);

        String str = JSON.toJSONString(request);

        Logger2.debug(StringUtil.concat("请求参数:", str));

        // A transport error, an errorcode other than 1 and a malformed reply all end in showError,
        // so the user sees the same failure child for each.
        AppUtils.postJsonMediaType("V5", "https://reader-api.example/m026/api/shell/list.py", str, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showError(ZalsaNixNewBookFragment.this);
            }

            @Override
            public void onSuccess(int httpCode, Headers headers, Object responseEntity) {
                String str = (String) responseEntity;
                Logger2.debug(StringUtil.concat("[返回数据为：]", str));

                try {
                    JSONObject jsonObject = JSON.parseObject(str);
                    // A missing errorcode makes this unboxing throw, and the catch turns that into
                    // the failure view.
                    int errorCode = jsonObject.getInteger("errorcode");

                    if (errorCode == 1) {
                        List list = JSON.parseArray(
                                jsonObject.getJSONArray("rows").toJSONString()
                                , PDU0004.class);

                        showList(ZalsaNixNewBookFragment.this, list);
                    } else showError(ZalsaNixNewBookFragment.this);
                } catch (Exception e) {
                    showError(ZalsaNixNewBookFragment.this);
                }
            }
        });
    }

    @OnClick(R.id.pin_de_new_book_layout)
    public void enterMore() {
        ActivityLauncher.launchZalsaNixNewBook(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin_de_new_book;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*
         * Rv设置Adapter、布局方式和分格线
         * */
        MediaCardAdapter adapter = new MediaCardAdapter(new ArrayList<>());
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        /*
         * 开始加载
         * */
        loadData();
    }

    /**
     * Switches to child 0 to hide the failure view, then repeats the request.
     */
    @OnClick(R.id.pin_de_new_book_failure)
    public void reLoad() {
        if (null != mSwitcher)
            mSwitcher.setDisplayedChild(0);
        loadData();
    }
}
