package com.lanvarix.reader;

import android.util.Log;

import androidx.annotation.Keep;

/**
 * Log output of the reader components, all under one tag.
 */
@Keep
public class ReaderPrinter {

    public static final String TAG = "ReaderPrinter";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

}
