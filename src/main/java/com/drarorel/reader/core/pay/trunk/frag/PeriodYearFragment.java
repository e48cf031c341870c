/*
 * Lists the years that can be prepaid other than the one in params. It uses the same periods
 * endpoint as the term page, but reads both the rows and the record object. onViewCreated resolves
 * params and listener, wires the list, creates the adapter and calls loadYears; the callback sets
 * each row's flag and passes the list to the static showPeriods. The ViewAnimator uses the same
 * children as the term page: 0 while retrying, 1 for the list, 2 after an error, 3 when data is
 * missing.
 */
package com.drarorel.reader.core.pay.trunk.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0000;
import com.drarorel.reader.bean.PPB.PPB0400;
import com.drarorel.reader.bean.PPB.PPB0500;
import com.drarorel.reader.bean.PPB.PPB0600;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import pay.adapter.PrepaidAdapter;
import pay.dialog.PeriodOptionDialog;
import http.HttpCallback;
import pay.period.scroll.PeriodYearScrollListener;
import app.session.UserPrefs;
import app.util.AppUtils;

public class PeriodYearFragment extends PayFragment {
    public PrepaidAdapter adapter;
    @BindView(R.id.period_year_animator)
    public ViewAnimator viewAnimator;
    @BindView(R.id.period_year_monitor)
    public MonitorView<PPB0000, PrepaidAdapter> monitorView;

    public PeriodYearFragment(PayParams params, PayFragmentListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Used when the fragment manager recreates the page; onViewCreated then takes the params and
     * listener from the picker that holds it.
     */
    public PeriodYearFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_year;
    }

    public final void loadYears() {
        String code = params.code;
        String username = UserPrefs.getLoginName();
        // Same query as the term page: thname is the item code and username the login name.
        String url = "https://service.example/m004/api/pay/magazine/periods.do?thname=" + code + "&username=" + username;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String data = (String) body;
                try {
                    JSONObject object = JSON.parseObject(data);
                    com.alibaba.fastjson.JSONObject record = object.getJSONObject("record");
                    JSONArray array = object.getJSONArray("rows");
                    // Both a record object and a non-empty rows array are required; if either is
                    // missing, child 3 is shown.
                    if(record != null && array != null && array.size() > 0) {
                        // record is read as a map from a code-plus-year key to a boolean flag.
                        Map<String, Boolean> map = JSON.parseObject(record.toJSONString(), Map.class);
                        List<PPB0600> list = JSON.parseArray(array.toJSONString(), PPB0600.class);
                        // Walking from the end keeps the indices still to be visited valid when a
                        // row is removed inside the loop.
                        for(int i = list.size() - 1; i >= 0; i--) {
                            PPB0600 item = list.get(i);
                            String year = params.year;
                            // The key joins code and year as text, so code C1 and year Y2 look up
                            // C1Y2; a key absent from record sets the flag to false.
                            String mark = item.getCode() + item.getYear();
                            item.setRight(map.containsKey(mark) ? map.get(mark) : false);

                            // The row for the year already in params is dropped, so only other
                            // years are offered.
                            if(year.equals(item.getYear())) list.remove(item);
                        }
                        showPeriods(PeriodYearFragment.this, list);
                    } else {
                        if(viewAnimator != null)
                            viewAnimator.setDisplayedChild(3);
                    }
                } catch (Exception exception) {
                    if(viewAnimator != null)
                        viewAnimator.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if(viewAnimator != null)
                    viewAnimator.setDisplayedChild(2);
            }
        };
        // Unlike the term page, the request goes through AppUtils.get with an empty first
        // argument, instead of a DownloadTask with custom headers.
        AppUtils.get("", url, callback);
    }

    @OnClick(R.id.period_year_failure)
    public void OnClick() {
        if(viewAnimator != null)
            viewAnimator.setDisplayedChild(0);
        loadYears();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment takes its order and listener from the parent PeriodOptionDialog.
        if (params == null) {
            PeriodOptionDialog dialog = (PeriodOptionDialog) getParentFragment();
            params = dialog.order;
            listener = dialog;
        }
        monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        monitorView.addOnScrollListener(new PeriodYearScrollListener(this));
        adapter = new PrepaidAdapter(params, listener);
        loadYears();
    }

    /**
     * Two header rows, PPB0400 then PPB0500, come before the fetched rows; the adapter is attached
     * only here.
     */
    public static void showPeriods(PeriodYearFragment fragment, List list) {
        List items = new ArrayList<>();
        items.add(new PPB0400());
        items.add(new PPB0500());
        items.addAll(list);
        fragment.adapter.items = items;
        fragment.monitorView.setCompatAdapter(fragment.adapter);
        if(fragment.viewAnimator != null)
            fragment.viewAnimator.setDisplayedChild(1);
    }
}
