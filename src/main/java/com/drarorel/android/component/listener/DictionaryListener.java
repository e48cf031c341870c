/*
 * Holds a static hook for dictionary lookups of a word from a view; each new subclass instance
 * replaces INSTANCE in its constructor, and isEnable reports whether one exists.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.view.View;

public abstract class DictionaryListener {
    public static DictionaryListener INSTANCE;
    public static DictionaryListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public DictionaryListener() {
        INSTANCE = this;
    }
    public abstract void explain(Activity activity, View view, String word);
}
