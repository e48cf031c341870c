package com.drarorel.reader.widget.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

/**
 * The app's drawer layout: androidx's DrawerLayout, with the last window insets and the
 * status-bar-background flag kept where DrawerInsetsListener sets them.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public WindowInsets lastInsets;

    public boolean drawStatusBarBackground;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
