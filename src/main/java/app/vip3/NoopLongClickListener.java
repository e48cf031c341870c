/*
 * A long-click listener that consumes every long press and does nothing else; one shared instance
 * serves all views.
 */
package app.vip3;

import android.view.View;

public final class NoopLongClickListener implements View.OnLongClickListener {
    public static final NoopLongClickListener INSTANCE = new NoopLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
