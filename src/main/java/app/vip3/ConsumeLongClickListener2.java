/*
 * Shared, stateless long-click listener that reports every long click as handled, so no other
 * long-press handling runs.
 */
package app.vip3;

import android.view.View;

public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener2 INSTANCE = new ConsumeLongClickListener2();

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
