package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import params.FormParamsBuilder;
import params.FormParamsProvider;

/**
 * Small values kept in SharedPreferences. A value of group G under key K of store N lives in the
 * file "PACKAGE.N" under the key "PACKAGE.G.K", the naming the app also uses where it writes these
 * files directly.
 */
public class BindStore {

    public static SharedPreferences file(Context context, String name) {
        return context.getSharedPreferences(context.getPackageName() + "." + name, Context.MODE_PRIVATE);
    }

    public static String key(Context context, String group, String key) {
        return context.getPackageName() + "." + group + "." + key;
    }

    public static String getString(Context context, String name, String group, String key, String defaultValue) {
        return context == null ? defaultValue : file(context, name).getString(key(context, group, key), defaultValue);
    }

    public static int getInt(Context context, String name, String group, String key, int defaultValue) {
        return context == null ? defaultValue : file(context, name).getInt(key(context, group, key), defaultValue);
    }

    public static long getLong(Context context, String name, String group, String key, long defaultValue) {
        return context == null ? defaultValue : file(context, name).getLong(key(context, group, key), defaultValue);
    }

    public static boolean getBoolean(Context context, String name, String group, String key, boolean defaultValue) {
        return context == null ? defaultValue : file(context, name).getBoolean(key(context, group, key), defaultValue);
    }

    /**
     * The stored value whatever its type, or the default when there is none.
     */
    public static Object getValue(Context context, String name, String group, String key, Object defaultValue) {
        Object value = context == null ? null : file(context, name).getAll().get(key(context, group, key));
        return value == null ? defaultValue : value;
    }

    public static void putString(Context context, String name, String group, String key, String value) {
        if (context != null) file(context, name).edit().putString(key(context, group, key), value).apply();
    }

    public static void putInt(Context context, String name, String group, String key, int value) {
        if (context != null) file(context, name).edit().putInt(key(context, group, key), value).apply();
    }

    public static void putLong(Context context, String name, String group, String key, long value) {
        if (context != null) file(context, name).edit().putLong(key(context, group, key), value).apply();
    }

    public static void putBoolean(Context context, String name, String group, String key, boolean value) {
        if (context != null) file(context, name).edit().putBoolean(key(context, group, key), value).apply();
    }

    /**
     * Writes every entry of values (as text) into one group at once.
     */
    public static void write(Context context, String name, String group, Map<String, String> values) {
        if (context == null) return;
        SharedPreferences.Editor editor = file(context, name).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(key(context, group, entry.getKey()), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Lets the provider put a group's values and writes them at once.
     */
    public static void edit(Context context, String name, String group, FormParamsProvider provider) {
        if (context == null) return;
        SharedPreferences.Editor editor = file(context, name).edit();
        provider.provide(new FormParamsBuilder(context, group, editor));
        editor.apply();
    }
}
