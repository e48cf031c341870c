/*
 * Handles the response for request type 2. A failure is logged and recorded in LoadStateHolder as
 * type 2 failed. A success body is mapped by ReaderCallback.VARIANT_8 and passed to
 * HomeTask.RECOMMEND_PARSER.
 */
package app.loader.callback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import http.HttpCallback;

import app.callback2.ReaderCallback;

import app.data.HomeTask;

import common.ImageUtils;

import log.Logger2;

import okhttp3.Headers;

public class TwoIndexLoadCallback extends HttpCallback {
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        LoadStateHolder.setLoaded(2, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String responseBody = (String) response;
        // The map runs on the calling thread; observeOn moves only the consumer call onto the
        // Android main thread.
        Observable.just(responseBody)
                .map(ReaderCallback.VARIANT_8)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HomeTask.RECOMMEND_PARSER);
    }
}
