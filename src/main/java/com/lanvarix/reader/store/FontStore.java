/*
 * Gets and sets the chosen font name through BindStore under the "font" name and group, passing
 * the system-font label as the default for reads.
 */
package com.lanvarix.reader.store;

import android.content.Context;

import androidx.annotation.Keep;

import prefs.BindStore;

@Keep
public class FontStore {

    private static final String NAME = "font";
    private static final String GROUP = "font";

    public static final String KEY_NAME = "name";

    public static String getName(Context context) {
        String defaultValue = "系统字体";
        return BindStore.getString(context, NAME, GROUP, KEY_NAME, defaultValue);
    }

    public static void setName(Context context, String value) {
        BindStore.putString(context, NAME, GROUP, KEY_NAME, value);
    }

}
