/*
 * Holds the settings that LoadingDialog2 reads: message, file list, handler, cancel flags and
 * window width. Both constructors reject a null context and record in contextType which overload
 * was picked at compile time (0 for an Activity, 1 for any other Context). Both set width to the
 * display's pixel width through the window service, so the dialog spans the screen unless width is
 * changed.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Objects;

public class LoadingDialogConfig {

    public final int contextType;

    public Object context;
    public String message;
    public Object files;
    public Object handler;

    /**
     * Both flags start true, so the dialog closes on back or on an outside touch unless a caller
     * clears them.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public int width;

    public LoadingDialogConfig(Activity context) {
        this.contextType = 0;
        Objects.requireNonNull(context, "Context may not be null");
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        this.width = dm.widthPixels;
    }

    public LoadingDialogConfig(Context context) {
        this.contextType = 1;
        Objects.requireNonNull(context, "Context may not be null");
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        this.width = dm.widthPixels;
    }
}
