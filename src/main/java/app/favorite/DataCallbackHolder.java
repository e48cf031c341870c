/*
 * Mutable holder for the LoadCallback that list and page requests report to.
 */
package app.favorite;

import app.callback.LoadCallback;

public class DataCallbackHolder {

    public LoadCallback callback;

    public DataCallbackHolder(LoadCallback callback) {
        this.callback = callback;
    }
}
