/*
 * Shares one map from request type to load success; setLoaded overwrites by type, so the size
 * counts distinct types, then calls refresher, which must already be set. Loading counts as
 * complete at three types when logged in, otherwise one.
 */
package app.loader.callback;

import android.util.SparseBooleanArray;

import app.session.UserPrefs;

import pay.loader.ListRefreshTarget;

public class LoadStateHolder {
    public static SparseBooleanArray loadedFlags = new SparseBooleanArray();
    public static ListRefreshTarget refresher;

    public static void setLoaded(int requestType, boolean success) {
        loadedFlags.put(requestType, success);
        refresher.refresh();
    }

    public static boolean isLoadComplete() {
        return UserPrefs.isLoggedIn() ? loadedFlags.size() == 3 : loadedFlags.size() == 1;
    }
}
