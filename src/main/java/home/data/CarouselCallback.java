/*
 * Handles the carousel request's answer. A failure records slot 0 in HomeLoadTracker as finished.
 * On success the body is cached through HomeDataMapper mode 0, and the Boolean result is delivered
 * to ReaderCallback.VARIANT_4 on the main thread.
 */
package home.data;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import http.HttpCallback;
import app.callback2.ReaderCallback;

import okhttp3.Headers;

public class CarouselCallback extends HttpCallback {

    @Override
    public void onFailure(final Exception e) {
        HomeLoadTracker.markLoaded(0, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(final int code, final Headers headers, final Object t) {
        Observable.just((String) t).map(new HomeDataMapper((String) t, 0)).observeOn(AndroidSchedulers.mainThread()).subscribe(ReaderCallback.VARIANT_4);
    }
}
