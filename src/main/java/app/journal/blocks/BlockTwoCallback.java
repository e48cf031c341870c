package app.journal.blocks;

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
        // A failure still reports block 1 (as false), so the page is not left waiting for it.
        JournalBlockLoader.markLoaded(1, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(int statusCode, Headers headers, Object responseBody) {
        String content = (String) responseBody;
        // The response is mapped for layout 2 before it is handed to ReaderCallback.VARIANT_6.
        ImageUtils.toObservable(content, "item is null", content).e(new HomeDataMapper(content, 2))
                .f(nj.a_2.a())
                .g(ReaderCallback.VARIANT_6);
    }
}
