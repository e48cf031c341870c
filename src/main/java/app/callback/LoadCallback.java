package app.callback;

/**
 * Told how a page of a list loaded: its raw answer, or that it failed.
 */
public interface LoadCallback {

    void onSuccess(String response);

    void onFailure();

}
