/*
 * Logs the response body at debug level after casting it to String, and ignores failures.
 */
package reader.ui;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * 打印响应内容，失败时不处理
 */
public class LogCallback extends HttpCallback{
    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        Logger2.debug((String) object);
    }

    @Override
    public void onFailure(Exception e) {

    }
}
