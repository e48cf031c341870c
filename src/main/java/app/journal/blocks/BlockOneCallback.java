/*
 * Handles the HTTP reply for journal layout 1. On success the body is mapped and delivered on the
 * main thread. On failure, block 0 is reported to JournalBlockLoader as not loaded.
 */
package app.journal.blocks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import app.callback2.MultiActionCallback;
import http.HttpCallback;
import home.data.CdbRequestMapper;
import okhttp3.Headers;
import common.ImageUtils;

/**
 * 期刊首页板式1 Callback
 */
public class BlockOneCallback extends HttpCallback {

    @Override
    public void onFailure(Exception exception) {
        // Failure still counts as a report for block 0, so the loader can show the page once the
        // other block also answers.
        JournalBlockLoader.markLoaded(0, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(int statusCode, Headers headers, Object responseBody) {
        // Assumes the body arrives as a String; any other type makes this cast throw.
        String content = (String) responseBody;
        // The response is mapped for layout 1 and emitted on the main thread.
        Observable.just(content).map(new CdbRequestMapper(content, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiActionCallback.SPEED_SETTING);

    }
}
