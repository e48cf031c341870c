package org.geometerplus.android.fbreader.util;

import android.content.res.Resources;

import androidx.annotation.Keep;

/**
 * Screen unit conversions with the device's display metrics.
 */
@Keep
public class ScreenUtils {

    /**
     * Rounded to the nearest pixel: 74dp at density 3 gives 222.
     */
    public static int dpToPixels(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
