package http;

import net.rentarex.RequestBuilder;
import net.rentarex.RequestCallback;

import app.net.okhttp.OkHttpClientManager;
import app.net.okhttp.ResponseCallback;

/**
 * Sends one built request through the app's shared client; the callback answers on the main
 * thread.
 */
public class DownloadTask {

    public final RequestBuilder request;

    public DownloadTask(RequestBuilder request) {
        this.request = request;
    }

    public void execute(RequestCallback callback) {
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        try {
            manager.client.newCall(request.build(request.wrapBody(request.getBody(), callback)))
                    .enqueue(new ResponseCallback(manager, callback));
        } catch (Exception e) {
            OkHttpClientManager.notifyFailure(manager, e, callback);
        }
    }
}
