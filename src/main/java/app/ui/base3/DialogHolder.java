/*
 * Abstract base keeping a context and a layout resource id, with dialog and view left for
 * subclasses to set.
 */
package app.ui.base3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class DialogHolder<T> {
    public Context context;
    public Dialog dialog;
    public int resId;
    public View view;

    public DialogHolder(Context context, int res) {
        this.context = context;
        this.resId = res;
    }
}
