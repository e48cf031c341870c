package org.geometerplus.android.fbreader.util;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.Keep;

/**
 * File sizes for display.
 */
@Keep
public class FileSizeUtil {

    /**
     * A short, locale-aware size such as "1.2 MB".
     */
    public static String formatSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

}
