/*
 * Reads and writes one integer theme setting in a private SharedPreferences file, falling back to
 * ThemeManager.T01 when the context is null or nothing is stored. Both methods build the same file
 * name and key, so the value setTheme writes is the one getTheme reads back.
 */
package com.lanvarix.reader.store;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import org.geometerplus.android.fbreader.theme.ThemeManager;

@Keep
public class FaceStore {

    private static final String NAME = "face";
    private static final String GROUP = "face";

    public static final String KEY_THEME = "theme";

    public static int getTheme(Context context) {
        int defaultValue = ThemeManager.T01;
        if (context == null || TextUtils.isEmpty(NAME) || TextUtils.isEmpty(KEY_THEME)) {
            return defaultValue;
        } else {
            // The file is "com.lanvarix.reader.face" and the key is "com.lanvarix.reader.face.theme";
            // setTheme builds the same pair.
            String fileName = "com.lanvarix.reader." + NAME;
            String keyValue = fileName + "." + KEY_THEME;
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(keyValue, defaultValue);
        }
    }

    public static void setTheme(Context context, int value) {
        if (context == null || TextUtils.isEmpty(NAME) || TextUtils.isEmpty(KEY_THEME)) {
            return;
        }
        String fileName = "com.lanvarix.reader." + NAME;
        String keyValue = fileName + "." + KEY_THEME;
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a getTheme call right after this already sees the new value.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(keyValue, value).apply();
    }

}
