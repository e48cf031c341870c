/*
 * Holds the settings passed to InputDialog: a required context, an optional title used as the
 * initial text, an optional invoice position, and a width.
 */
package picker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.invoice.InvoicePosition;

import java.util.Objects;

public class DialogConfig {

    public Context context;

    public String title;

    public InvoicePosition item;

    public int width;

    public DialogConfig(Context context) {
        // A null context fails at once with this message instead of failing later inside
        // getSystemService.
        this.context = Objects.requireNonNull(context, "Context may not be null");
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // The width defaults to the full pixel width of the default display, and InputDialog
        // applies it to its window.
        this.width = outMetrics.widthPixels;
    }

}
