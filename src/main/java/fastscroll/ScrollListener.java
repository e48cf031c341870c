/*
 * Runs the given callback from every onScrolled notification of the RecyclerView it is added to.
 */
package fastscroll;

import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.fastscroll.i_2;

public class ScrollListener extends RecyclerView.OnScrollListener {

    public final Runnable callback;

    public ScrollListener(i_2 fastScroller, Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The scroll deltas are ignored, and the callback runs the same way for any amount of
        // scrolling.
        callback.run();
    }
}
