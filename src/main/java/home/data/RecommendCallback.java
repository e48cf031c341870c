/*
 * Handles the recommend request's answer. A failure is logged and recorded as slot 2 in
 * HomeLoadTracker. On success each row is cached through HomeDataMapper mode 1, and the Boolean
 * result is delivered to ReaderCallback.VARIANT_5 on the main thread.
 */
package home.data;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import http.HttpCallback;
import app.callback2.ReaderCallback;
import log.Logger2;

import okhttp3.Headers;

public class RecommendCallback extends HttpCallback {

    @Override
    public void onFailure(final Exception e) {
        Logger2.log(e.toString());
        HomeLoadTracker.markLoaded(2, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(final int code, final Headers headers, final Object t) {
        Observable.just((String) t).map(new HomeDataMapper((String) t, 1)).observeOn(AndroidSchedulers.mainThread()).subscribe(ReaderCallback.VARIANT_5);
    }
}
