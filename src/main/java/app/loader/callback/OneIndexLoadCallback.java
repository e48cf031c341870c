/*
 * Handles the response for request type 1. A failure is logged and recorded in LoadStateHolder as
 * type 1 failed. A success body goes through MultiActionCallback.SEARCH_TAB and the result reaches
 * MultiModeHandler.loadStateConsumer.
 */
package app.loader.callback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import http.HttpCallback;

import app.bookshelf.callbacks.MultiModeHandler;

import app.callback2.MultiActionCallback;

import common.ImageUtils;

import log.Logger2;

import okhttp3.Headers;

public class OneIndexLoadCallback extends HttpCallback {
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        LoadStateHolder.setLoaded(1, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String responseBody = (String) response;
        // With no subscribeOn, the map runs on the thread that calls onSuccess; only delivery to
        // the consumer moves to the main thread.
        Observable.just(responseBody)
                .map(MultiActionCallback.SEARCH_TAB)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiModeHandler.loadStateConsumer);
    }
}
