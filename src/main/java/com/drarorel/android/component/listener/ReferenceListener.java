/*
 * Holds a static hook for annotated references; constructing a subclass stores it in INSTANCE,
 * replacing an earlier one, and isEnable is false until one exists.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Keep;

public abstract class ReferenceListener {
    public static ReferenceListener INSTANCE;
    public static ReferenceListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public ReferenceListener() {
        INSTANCE = this;
    }

    public abstract void setAnnot(String content);

    @Keep public abstract void show(Activity context, View view, Rect rect, String file, String content);
}
