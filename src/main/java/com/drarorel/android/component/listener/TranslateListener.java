/*
 * Holds a static hook for translating a word from a view; constructing a subclass registers it as
 * INSTANCE, and isEnable stays false until one exists.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.view.View;

public abstract class TranslateListener {
    public static TranslateListener INSTANCE;
    public static TranslateListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public TranslateListener() {
        INSTANCE = this;
    }
    public abstract void translate(Activity activity, View view, String word);
}
