/*
 * Holds a static hook for searching with a bitmap image; each new subclass instance becomes
 * INSTANCE, replacing the previous one, and isEnable reports whether any was built.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;
import android.graphics.Bitmap;

public abstract class ImageSearchListener {
    public static ImageSearchListener INSTANCE;
    public static ImageSearchListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public ImageSearchListener() {
        INSTANCE = this;
    }
    public abstract boolean canSearch();
    public abstract boolean search(Activity activity, Bitmap bitmap);
}
