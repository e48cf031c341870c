// Stand-in for FBReaderJ's option storage: keeps option values in SharedPreferences once a context is
// given (see ConfigShadow), and in memory before that.
package org.geometerplus.zlibrary.core.options;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class Config {
    private static final Map<String, String> memory = new HashMap<>();
    private static SharedPreferences preferences;

    private Config() {
    }

    public static synchronized void init(Context context) {
        if (preferences == null && context != null) {
            preferences = context.getApplicationContext().getSharedPreferences("fbreader.options", Context.MODE_PRIVATE);
            // Values set before the store existed are kept.
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, String> entry : memory.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
    }

    static synchronized String getValue(String group, String name, String defaultValue) {
        String key = group + ":" + name;
        if (preferences != null) {
            return preferences.getString(key, defaultValue);
        }
        return memory.containsKey(key) ? memory.get(key) : defaultValue;
    }

    static synchronized void setValue(String group, String name, String value) {
        String key = group + ":" + name;
        memory.put(key, value);
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
