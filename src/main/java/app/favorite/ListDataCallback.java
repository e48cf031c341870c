/*
 * Forwards a list request's outcome to the holder's LoadCallback: the raw response string on
 * success, or a bare failure otherwise. The callback is read when the response arrives, so setting
 * it to null stops delivery.
 */
package app.favorite;

import http.HttpCallback;

import okhttp3.Headers;

public class ListDataCallback extends HttpCallback {

    public final DataCallbackHolder holder;

    public ListDataCallback(DataCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object data) {
        String content = (String) data;
        if (null != this.holder.callback) {
            this.holder.callback.onSuccess(content);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        if (null != this.holder.callback) {
            this.holder.callback.onFailure();
        }
    }
}
