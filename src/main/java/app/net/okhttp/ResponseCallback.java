/*
 * Bridges OkHttp's Callback to a RequestCallback. Each response is validated and parsed on the
 * OkHttp callback thread, and only then is onSuccess posted to the manager's executor.
 * Cancellation, a failed validation, transport errors and exceptions thrown while parsing are all
 * routed through OkHttpClientManager.notifyFailure. The response body is closed in finally after
 * onResponse, whichever branch ran.
 */
package app.net.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import net.rentarex.RequestCallback;

public class ResponseCallback implements Callback {

    public final OkHttpClientManager manager;
    public final RequestCallback callback;

    public ResponseCallback(OkHttpClientManager manager, RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        OkHttpClientManager.notifyFailure(manager, e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A call canceled after its response arrived is reported as a failure and is never
            // parsed.
            if (!call.isCanceled()) {
                // A rejected response is reported with its HTTP status code in the message, for
                // example "response code is : 500".
                if (!callback.validateResponse(response)) {
                    OkHttpClientManager.notifyFailure(manager, new IOException("response code is : " + response.code()), callback);
                    return;
                }
                // Parsing happens here, before finally closes the body; only the parsed result,
                // code and headers cross to the executor thread.
                Object result = callback.parseResponse(response);
                int code = response.code();
                Headers headers = response.headers();
                if (callback != null) {
                    manager.dispatcher.executor().execute(() -> callback.onSuccess(code, headers, result));
                }
            } else {
                OkHttpClientManager.notifyFailure(manager, new IOException("canceled!"), callback);
            }
        } catch (Exception e) {
            OkHttpClientManager.notifyFailure(manager, e, callback);
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }
}
