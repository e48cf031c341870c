package wi;

/**
 * Told whether the float window could be put on the screen: onSuccess once its view is shown on a
 * screen, onFail when the screen it was to be shown on had no content to hold it.
 */
public interface ResultCallback {

    void onSuccess();

    void onFail();
}
