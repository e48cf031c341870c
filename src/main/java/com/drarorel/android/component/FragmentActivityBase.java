/*
 * Applies the theme kept in the static themeResource to every FragmentActivity subclass before
 * super.onCreate builds the window. A value of 0 leaves the activity's own theme unchanged.
 */
package com.drarorel.android.component;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity counterpart of ActivityBase: applies the process-wide theme in onCreate.
 */
public class FragmentActivityBase extends FragmentActivity {
    public static int themeResource;

    public static void setThemeResource(int resId) {
        themeResource = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (themeResource != 0) {
            setTheme(themeResource);
        }
        super.onCreate(savedInstanceState);
    }
}
