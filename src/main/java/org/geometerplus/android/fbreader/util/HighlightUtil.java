package org.geometerplus.android.fbreader.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Keep;

/**
 * Colours every occurrence of a query in a text, ignoring case.
 */
@Keep
public class HighlightUtil {

    /**
     * A null text gives an empty one; an empty query leaves the text uncoloured. color is a
     * "#RRGGBB" string.
     */
    public static CharSequence highlight(String text, String query, String color) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        if (TextUtils.isEmpty(query)) {
            return result;
        }
        int colorValue = Color.parseColor(color);
        String lowerText = text.toLowerCase();
        String lowerQuery = query.toLowerCase();
        for (int at = lowerText.indexOf(lowerQuery); at >= 0; at = lowerText.indexOf(lowerQuery, at + lowerQuery.length())) {
            result.setSpan(new ForegroundColorSpan(colorValue), at, at + lowerQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

}
