/*
 * Holds a static hook for explaining a word from a view; constructing a subclass registers it as
 * INSTANCE, and isEnable stays false until then.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.view.View;

public abstract class ExplainListener {
    public static ExplainListener INSTANCE;
    public static ExplainListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public ExplainListener() {
        INSTANCE = this;
    }
    public abstract void explain(Activity activity, View view, String word);
}
