/*
 * Gathers what the picker dialog needs to build itself: a non-null context, a new picker config,
 * and the default display's width in pixels.
 */
package app.picker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Objects;

import picker.config.PickerConfig;

public class DialogParams {

    public Context context;
    public PickerConfig config;
    public int width;

    public DialogParams(Context context) {
        this.context = Objects.requireNonNull(context, "Context may not be null");
        // The width is read once, here, and PickerDialog later uses it as the dialog window's
        // width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        config = new PickerConfig();
    }
}
