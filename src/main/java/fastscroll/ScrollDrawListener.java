/*
 * Runs the given callback each time the RecyclerView draws its decorations, so the work follows
 * every redraw of the list.
 */
package fastscroll;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.fastscroll.i_2;

public class ScrollDrawListener extends RecyclerView.ItemDecoration {

    public final Runnable callback;

    public ScrollDrawListener(i_2 fastScroller, Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so the callback fires on every frame the list
        // repaints.
        callback.run();
    }
}
