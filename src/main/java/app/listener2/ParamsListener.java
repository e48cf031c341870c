/*
 * Callback with two hooks: one for raw search text, one for a finished parameter map.
 */
package app.listener2;

import java.util.HashMap;

public interface ParamsListener {
    void onSearchText(String text);

    void onParamsReady(HashMap<String, String> params);
}
