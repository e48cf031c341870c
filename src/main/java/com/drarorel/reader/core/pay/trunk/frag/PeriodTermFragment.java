/*
 * Lists the periods returned for the item code in params, fetched from a periods endpoint and
 * shown in a MonitorView through a PrepaidAdapter. onViewCreated resolves params and listener,
 * wires the list, creates the adapter and starts loadPeriods. The HTTP callback then either fills
 * the adapter through showPeriods or switches the ViewAnimator: child 0 while retrying, 1 for the
 * list, 2 after a failed request or parse error, 3 when no rows come back.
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
import com.drarorel.reader.bean.PPB.PPB0100;
import com.drarorel.reader.bean.PPB.PPB0300;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import pay.adapter.PrepaidAdapter;
import pay.dialog.PeriodOptionDialog;
import http.HttpCallback;
import app.net.okhttp.OkHttpClientManager;
import http.DownloadRequest;
import http.DownloadTask;
import pay.period.scroll.PeriodTermScrollListener;
import app.session.UserPrefs;
import app.util.AppUtils;

public class PeriodTermFragment extends PayFragment {
    public static final int DEFAULT_STATE = 0;
    public PrepaidAdapter adapter;
    @BindView(R.id.period_term_animator)
    public ViewAnimator viewAnimator;
    @BindView(R.id.period_term_monitor)
    public MonitorView<PPB0000, PrepaidAdapter> monitorView;

    public PeriodTermFragment(PayParams params, PayFragmentListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Used when the fragment manager recreates the page; onViewCreated then takes the params and
     * listener from the picker that holds it.
     */
    public PeriodTermFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_period_term;
    }

    public final void loadPeriods() {
        String code = params.code;
        String username = UserPrefs.getLoginName();
        // The item code is appended as thname and the login name as username, both as given.
        String url = "https://service.example/" + "m004/api/pay/magazine/periods.do?thname=" + code + "&username=" + username;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String data = (String) body;
                try {
                    JSONObject object = JSON.parseObject(data);
                    JSONArray array = object.getJSONArray("rows");
                    // A missing or empty rows array counts as no data and shows child 3, not the
                    // error page.
                    if(array != null && array.size() > 0) {
                        List<PPB0300> list = JSON.parseArray(array.toJSONString(), PPB0300.class);
                        showPeriods(list);
                    } else {
                        // viewAnimator is null once the binding is unbound, so each use is guarded
                        // against a response that arrives after that.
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
        // The request is sent only when AppUtils.checkUrlNotNull returns true for this url and
        // callback.
        if(AppUtils.checkUrlNotNull(url, callback)) {
            // The headers name the client and the request action, and carry the user's uid from
            // UserPrefs.
            Map requestHeaders = new HashMap<>();
            requestHeaders.put("User-Agent", "ReaderEx 2.2");
            requestHeaders.put("REQUEST_ACTION", "FileInfo");
            requestHeaders.put("IdenId", UserPrefs.getUid());
            OkHttpClientManager manager = OkHttpClientManager.instance;
            DownloadRequest request = new DownloadRequest(url, null, requestHeaders, null);
            new DownloadTask(request).execute(callback);
        }
    }

    @OnClick(R.id.period_term_failure)
    public void OnClick() {
        if(viewAnimator != null)
            viewAnimator.setDisplayedChild(0);
        loadPeriods();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params == null) {
            // A recreated fragment has no params, so it takes the order and the listener from its
            // parent, which must be a PeriodOptionDialog or the cast fails.
            PeriodOptionDialog dialog = (PeriodOptionDialog) getParentFragment();
            params = dialog.order;
            listener = dialog;
        }
        monitorView.setLayoutManager(new LinearLayoutManager(getContext()));
        monitorView.addOnScrollListener(new PeriodTermScrollListener(this));
        // The adapter must exist before loadPeriods, because showPeriods only assigns items to it.
        adapter = new PrepaidAdapter(params, listener);
        loadPeriods();
    }

    private void showPeriods(List<PPB0300> list) {
        // One PPB0100 row goes ahead of the fetched rows; the adapter is attached only here, so
        // the list stays empty until data arrives.
        List items = new ArrayList<>();
        items.add(new PPB0100());
        items.addAll(list);
        adapter.items = items;
        monitorView.setCompatAdapter(adapter);
        if(viewAnimator != null)
            viewAnimator.setDisplayedChild(1);
    }
}
