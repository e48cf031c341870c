/*
 * Handles the CDB list request's answer. A failure is logged and recorded as slot 1 in
 * HomeLoadTracker. On success each row is cached through CdbRequestMapper mode 0, and the Boolean
 * result goes to MultiActionCallback(3) on the main thread.
 */
package home.data;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import http.HttpCallback;
import app.callback2.MultiActionCallback;
import log.Logger2;

import okhttp3.Headers;

public class CdbListCallback extends HttpCallback {

    @Override
    public void onFailure(final Exception e) {
        Logger2.log(e.toString());
        HomeLoadTracker.markLoaded(1, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(final int code, final Headers headers, final Object t) {
        Observable.just((String) t).map(new CdbRequestMapper((String) t, 0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionCallback(3));
    }
}
