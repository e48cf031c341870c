/*
 * HTTP callback that only logs, at debug level: the response body on success and the exception
 * message on failure. The ListenerHolder argument is ignored, and no UI changes.
 */
package app.audio.callbacks;

import com.drarorel.reader.core.audio.main.ListenerHolder;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class LogOnlyCallback extends HttpCallback {
    public LogOnlyCallback(ListenerHolder listenerHolder) {
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(e.getMessage());
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String body = (String) response;
        try {
            Logger2.debug(body);
        } catch (Exception e) {
            Logger2.debug(e.getMessage());
        }
    }
}
