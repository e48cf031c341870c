/*
 * Plain view holder whose bind rejects a null root and casts it to LinearLayout; it keeps no
 * references to views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class SimpleLayoutBinding {

    public SimpleLayoutBinding(LinearLayout rootView) {
    }

    public static SimpleLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        return new SimpleLayoutBinding((LinearLayout) rootView);
    }
}
