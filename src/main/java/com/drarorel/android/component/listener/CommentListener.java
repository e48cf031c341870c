/*
 * Holds a static hook for commenting on files: constructing any subclass stores it in INSTANCE,
 * replacing an earlier one, and isEnable is false until one has been built.
 */
package com.drarorel.android.component.listener;

import android.app.Activity;

public abstract class CommentListener {
    public static CommentListener INSTANCE;
    public static CommentListener getInstance() {
        return INSTANCE;
    }
    public static boolean isEnable() {
        return INSTANCE != null;
    }
    public CommentListener() {
        INSTANCE = this;
    }
    public abstract boolean canComment(String file);
    public abstract boolean comment(Activity activity, String file);
}
