/*
 * Handles the HTTP reply for journal layout 2. The body goes through HomeDataMapper and reaches
 * ReaderCallback.VARIANT_6 on the main thread. On failure, block 1 is reported to
 * JournalBlockLoader as not loaded.
 */
package app.journal.blocks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import app.callback2.ReaderCallback;
import http.HttpCallback;
import home.data.HomeDataMapper;
import okhttp3.Headers;
import common.ImageUtils;

/**
 * 期刊首页板式2 Callback
 */
public class BlockTwoCallback extends HttpCallback {

    @Override
    public void onFailure(Exception exception) {
        // Reports block index 1, the slot that pairs with index 0 from the layout 1 callback.
        JournalBlockLoader.markLoaded(1, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(int statusCode, Headers headers, Object responseBody) {
        String content = (String) responseBody;
        // The mapper is built with layout number 2, matching this callback's block.
        Observable.just(content).map(new HomeDataMapper(content, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReaderCallback.VARIANT_6);
    }
}
