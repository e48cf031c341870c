package app.callback;

/**
 * Outcome of a collect, remove or delete request. Exactly one of the two methods is called once
 * the request ends.
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
