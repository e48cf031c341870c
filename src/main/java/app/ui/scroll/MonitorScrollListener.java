/*
 * Triggers load-more on a MonitorView when scrolling stops at the end of its list. When the view
 * has a listener, is not already loading and has load-more enabled, an idle scroll state finds the
 * last visible adapter position for staggered-grid or linear layouts. If that reaches the final
 * item, the view's loading flag is set and the listener fires. The flag blocks further triggers
 * until it is cleared again.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvarix.monitor.library.view.MonitorView;

public class MonitorScrollListener extends RecyclerView.OnScrollListener {

    public final MonitorView monitorView;

    public MonitorScrollListener(MonitorView monitorView) {
        this.monitorView = monitorView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (monitorView.loadMoreListener != null && !monitorView.loading) {
            if (monitorView.loadMoreEnabled) {
                RecyclerView.LayoutManager layoutManager = monitorView.getLayoutManager();
                if (layoutManager != null) {
                    // Only the change to idle is checked, not dragging or settling, so the end
                    // test runs once the list has come to rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItemPosition;
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                            // 取所有列中最大的最后可见位置
                            int[] positions = manager.findLastVisibleItemPositions(null);
                            // Uses the largest position across all spans.
                            lastVisibleItemPosition = positions[0];
                            // findLastVisibleItemPositions returns one entry per span, e.g. [7, 9,
                            // 8] yields 9.
                            for (int position : positions) {
                                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
                            }
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else {
                            // Other layout managers report position 0, which counts as the end
                            // only when the adapter has at most one item.
                            lastVisibleItemPosition = 0;
                        }
                        // With 20 items the threshold is 19, so position 19 or beyond triggers;
                        // with no adapter or an empty one it is -1, so even the -1 an empty linear
                        // layout reports triggers.
                        if (lastVisibleItemPosition >= (monitorView.getAdapter() != null ? monitorView.getAdapter().getItemCount() : 0) - 1) {
                            // loading is set before the callback, so later idle states skip this
                            // block until the flag is cleared.
                            monitorView.loading = true;
                            monitorView.loadMoreListener.onScroll();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
