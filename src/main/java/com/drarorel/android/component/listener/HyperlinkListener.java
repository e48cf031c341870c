/*
 * Holds a static hook for link clicks; constructing a subclass registers it, and getInstance
 * returns null until one has been built.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;

public abstract class HyperlinkListener {
    public static HyperlinkListener INSTANCE;
    public static HyperlinkListener getInstance() {
        return INSTANCE;
    }
    public HyperlinkListener() {
        INSTANCE = this;
    }
    public abstract boolean onClick(Activity activity, String key, String value);
}
