package org.geometerplus.android.fbreader.util;

import androidx.annotation.Keep;

/**
 * Prepares book text for one-line listing.
 */
@Keep
public class TextFormatUtil {

    /**
     * Line breaks and runs of white space, ideographic spaces included, become one space, and the
     * ends are trimmed. A null text gives an empty one.
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\s\\u3000\\u00A0]+", " ").trim();
    }

}
