package com.drarorel.android.component;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity counterpart of ActivityBase: applies the process-wide theme in onCreate. The
 * resource must be an AppCompat theme.
 */
public class AppCompatActivityBase extends AppCompatActivity {
    public static int themeResource;

    public static void setThemeResource(int resId) {
        themeResource = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which installs the AppCompat delegate with the current theme.
        if (themeResource != 0) {
            setTheme(themeResource);
        }
        super.onCreate(savedInstanceState);
    }
}
