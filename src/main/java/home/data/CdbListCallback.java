package home.data;

import android.annotation.SuppressLint;

import http.HttpCallback;
import app.callback2.d0_2;
import logging.Logger2;

import okhttp3.Headers;

public class CdbListCallback extends HttpCallback {

    @Override
    public void onFailure(final Exception e) {
        Logger2.log(e.toString());
        // Index 1 records the daily list request as finished but failed.
        HomeLoadTracker.markLoaded(1, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(final int code, final Headers headers, final Object t) {
        // Mode 0 stores the rows as daily data.
        a.c_2.v((String) t, "item is null", (String) t).e(new CdbRequestMapper((String) t, 0)).f(nj.a_2.a()).g(d0_2.d);
    }
}
