/*
 * Reads and writes string values in a named private SharedPreferences file; both methods accept a
 * null context, where reading returns the default and writing does nothing.
 */
package app.util2;

import android.content.Context;

/**
 * Text values in a named SharedPreferences file under plain keys.
 */
public class PreferenceUtil {

    public static String getString(Context context, String name, String key, String defaultValue) {
        return context == null ? defaultValue
                : context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void put(Context context, String name, String key, String value) {
        if (context != null) {
            // apply() updates memory at once but writes the file in the background, so a getString
            // right after sees the new value.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
