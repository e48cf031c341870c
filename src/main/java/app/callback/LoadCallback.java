package app.callback;

/**
 * Lets a loader report that loading began or failed with a message.
 */
public interface LoadCallback {

    void onStart();

    void onError(String message);

}
