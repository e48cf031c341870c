/*
 * Shows a short must-read book list on the detail screen. Once the view exists, onViewCreated
 * wires up the list widget and calls loadData. loadData posts a JSON request, and its HTTP
 * callback parses the reply and passes the rows to showList or falls back to showError. A
 * ViewAnimator shows child 0 while a reload runs, child 1 when rows are shown, and child 2 on
 * failure or an empty result. Tapping the failure view calls reLoad, and tapping the header opens
 * the full must-read screen.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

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
import com.drarorel.reader.bean.PDU.PDU0000;
import com.drarorel.reader.bean.PDU.PDU0003;
import com.drarorel.reader.bean.REQ.REQ0000;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.book.CourseCardAdapter;
import app.launcher.ActivityLauncher;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import util.StringUtil;
import log.Logger2;

import okhttp3.Headers;

import java.util.ArrayList;
import java.util.List;

public class ZalsaNixMustReadFragment extends ButterKnifeFragment {

    @BindView(R.id.must_read_switch)
    public ViewAnimator mSwitcher;
    @BindView(R.id.must_read_num)
    public TextView                                       mNumView;
    @BindView(R.id.must_read_content)
    public MonitorView                                    mRecycleView;
    /**
     * Backing list given to the adapter in onViewCreated; it starts empty, and fetched rows reach
     * the widget through setSuccess instead.
     */
    public ArrayList<PDU0000> items;

    public ZalsaNixMustReadFragment() {
        this.items = new ArrayList<>();
    }

    /**
     * Static and taking the fragment explicitly so the HTTP callback can call it; a null or empty
     * list, or an unbound list widget, shows child 2. With 12 rows it shows child 1, passes the
     * rows to setSuccess, calls setNoMore because no further page is requested, and sets the label
     * to 共12本.
     */
    public static void showList(ZalsaNixMustReadFragment fragment, List list) {

        if (null == list || fragment.mRecycleView == null || list.size() <= 0) {

            // mSwitcher is null-checked because unbind clears it, and a reply can arrive after
            // that.
            if (null != fragment.mSwitcher)
                fragment.mSwitcher.setDisplayedChild(2);
            return;
        }

        if (null != fragment.mSwitcher)
            fragment.mSwitcher.setDisplayedChild(1);
        fragment.mRecycleView.setSuccess(list);
        fragment.mRecycleView.setNoMore();
        fragment.mNumView.setText(AppUtils.formatLocale("共%s本", list.size()));
    }

    public static void showError(ZalsaNixMustReadFragment fragment) {
        if (null != fragment.mSwitcher)
            fragment.mSwitcher.setDisplayedChild(2);
    }

    /**
     * Each call sends a fresh request and nothing cancels an earlier one, so the reply that
     * arrives last decides what is shown.
     */
    public final void loadData() {

        // Fixed request parameters; only the second argument differs from the new-book list, which
        // sends XSSJ there.
        REQ0000 request = new REQ0000("TUSH", "JRBD", 1, 30);

        String str = JSON.toJSONString(request);

        Logger2.debug(StringUtil.concat("请求参数:", str));

        AppUtils.postJsonMediaType("V5", "https://reader-api.example/m026/api/shell/list.py", str, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                showError(ZalsaNixMustReadFragment.this);
            }

            @Override
            public void onSuccess(int httpCode, Headers headers, Object responseEntity) {
                String str = (String) responseEntity;
                Logger2.debug(StringUtil.concat("[返回数据为：]", str));

                try {
                    JSONObject jsonObject = JSON.parseObject(str);
                    // getInteger returns an Integer, so a reply without errorcode unboxes null and
                    // throws; that case and a missing rows array both land in the catch and show
                    // child 2.
                    int errorCode = jsonObject.getInteger("errorcode");

                    // Only errorcode 1 counts as success; any other code shows the failure child.
                    if (errorCode == 1) {
                        List list = JSON.parseArray(
                                jsonObject.getJSONArray("rows").toJSONString()
                                , PDU0003.class);
                        showList(ZalsaNixMustReadFragment.this, list);
                    } else showError(ZalsaNixMustReadFragment.this);
                } catch (Exception e) {
                    showError(ZalsaNixMustReadFragment.this);
                }
            }
        });
    }

    /**
     * Opens the full must-read list; getContext supplies the Context only while the fragment is
     * attached.
     */
    @OnClick(R.id.must_read_layout)
    public void enterMore() {
        ActivityLauncher.launchZalsaNixMustRead(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin_de_must_read;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*
         * Rv设置Adapter、布局方式和分格线
         * */
        CourseCardAdapter adapter = new CourseCardAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        /*
         * 开始加载
         * */
        loadData();
    }

    /**
     * Shows child 0 before requesting again, so the failure view is hidden while the new request
     * is in flight.
     */
    @OnClick(R.id.must_read_failure)
    public void reLoad() {
        if (null != mSwitcher)
            mSwitcher.setDisplayedChild(0);
        loadData();
    }
}
