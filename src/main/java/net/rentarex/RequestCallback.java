package net.rentarex;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * T is the type that parseResponse produces and onSuccess receives.
 */
public abstract class RequestCallback<T> {

    /**
     * Called when the request succeeds.
     *
     * @param code     the status code.
     * @param status   the response headers.
     * @param response the parsed response.
     */
    public abstract void onSuccess(int code, Headers status, T response);

    /**
     * Called when the request fails.
     *
     * @param excp the exception.
     */
    public abstract void onFailure(Exception excp);

    /**
     * Checks whether the response is successful.
     *
     * @param response the response in callback.
     * @return the result whether the response is successful or not.
     */
    public boolean validateResponse(Response response) {
        // Delegates to OkHttp, which counts status codes 200 through 299 as successful; subclasses
        // can override to accept other codes.
        return response.isSuccessful();
    }

    /**
     * Extracts the data from the http response.
     *
     * @param response the http response.
     * @return the parsed object.
     */
    public abstract T parseResponse(Response response) throws Exception;

    /**
     * Reports progress; does nothing by default.
     *
     * @param progress the progress.
     * @param total    the total size.
     */
    public void inProgress(float progress, long total) {
    }
}
