package http;

import net.rentarex.RequestCallback;

import okhttp3.Response;

/**
 * Callback of the app's HTTP helpers: the body arrives as a String in onSuccess.
 */
public abstract class HttpCallback extends RequestCallback<Object> {

    @Override
    public Object parseResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
