/*
 * Reports whether loading an ActionFragment succeeded or failed, passing that fragment back.
 */
package pay.loader;

import app.fragment.ActionFragment;

public interface LoadCallback {
    void onLoadSuccess(ActionFragment fragment);
    void onLoadFailure(ActionFragment fragment);
}
