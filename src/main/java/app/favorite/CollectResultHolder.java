/*
 * Holds a replaceable ActionCallback; notifyFailure skips a null callback but needs a non-null
 * holder.
 */
package app.favorite;

import app.callback.ActionCallback;

public class CollectResultHolder {

    public ActionCallback callback;

    public CollectResultHolder(ActionCallback callback) {
        this.callback = callback;
    }

    public static void notifyFailure(CollectResultHolder holder) {
        if (null != holder.callback) {
            holder.callback.onFailure();
        }
    }
}
