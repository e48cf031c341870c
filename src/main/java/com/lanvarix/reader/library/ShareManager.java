/*
 * Share listener that refuses everything: each canShare check returns false, and each share
 * overload returns false without using its arguments.
 */
package com.lanvarix.reader.library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.drarorel.android.component.listener.ShareListener;

import java.io.File;

public class ShareManager extends ShareListener {

    @Override
    public boolean canShare(String id) {
        return false;
    }

    @Override
    public boolean canShareFile(String id) {
        return false;
    }

    @Override
    public boolean canShareImage(String id) {
        return false;
    }

    @Override
    public boolean canShareNote(String id) {
        return false;
    }

    /**
     * The four share overloads differ only in the payload type (Bitmap, File, Object, String); all
     * of them report false.
     */
    @Override
    public boolean share(Activity activity, View view, Bitmap cacheBitmap, String filePath) {
        return false;
    }

    @Override
    public boolean share(Activity activity, View view, File cachePage, String filePath) {
        return false;
    }

    @Override
    public boolean share(Activity activity, View view, Object word, String filePath) {
        return false;
    }

    @Override
    public boolean share(Activity activity, View view, String url, String filePath) {
        return false;
    }

}
