/*
 * A long-click listener that reports every long click as handled; both shared instances return
 * true whatever their mode.
 */
package pay.dialog;

import android.view.View;

public final class ConsumeLongClick implements View.OnLongClickListener {

    public final int mode;

    public ConsumeLongClick(int mode) {
        this.mode = mode;
    }

    /**
     * One instance can serve many views at once, since it keeps no per-view state.
     */
    public static final ConsumeLongClick defaultLongClick = new ConsumeLongClick(0);
    public static final ConsumeLongClick alternateLongClick = new ConsumeLongClick(1);

    // Always consumes the long click so no selection or context menu appears.
    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
