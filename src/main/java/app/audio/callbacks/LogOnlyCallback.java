package app.audio.callbacks;

import com.drarorel.reader.core.audio.main.ListenerHolder;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class LogOnlyCallback extends HttpCallback {
    /**
     * The holder is ignored. Results are only logged, and nothing reaches the UI.
     */
    public LogOnlyCallback(ListenerHolder listenerHolder) {
    }

    @Override
    public void onFailure(Exception e2) {
        Logger2.debug(e2.getMessage());
    }

    @Override
    public void onSuccess(int i2, Headers headers, Object obj) {
        // This cast sits outside the try, so a non-String body throws.
        String str = (String) obj;
        try {
            Logger2.debug(str);
        } catch (Exception e2) {
            Logger2.debug(e2.getMessage());
        }
    }
}
