package com.drarorel.android.component;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the plain (framework) activities of the reader components. The theme resource and the
 * dark flag are set once for the whole process, before any activity starts, and every instance
 * applies that theme in onCreate.
 */
public class ActivityBase extends Activity {
    public static int themeResource;
    public static boolean darkTheme;

    public static void setThemeResource(int resId, boolean dark) {
        themeResource = resId;
        darkTheme = dark;
    }

    public static boolean isDarkTheme() {
        return darkTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the window and its decor are created.
        if (themeResource != 0) {
            setTheme(themeResource);
        }
        super.onCreate(savedInstanceState);
    }
}
