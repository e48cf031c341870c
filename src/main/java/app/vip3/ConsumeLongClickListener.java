/*
 * Shared long-click listener that reports every long press as handled by returning true, so the
 * view's own long-press behavior does not run.
 */
package app.vip3;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int flag = WebViewHolder.DEFAULT_FLAG;
        return true;
    }
}
