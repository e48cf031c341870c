/*
 * Ties Glide request throttling in the fragment's context to the year list's scroll state.
 * Dragging or settling pauses image requests, and idle resumes them. The fragment is held only to
 * obtain that context.
 */
package pay.period.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.core.pay.trunk.frag.PeriodYearFragment;

public class PeriodYearScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The context is read at each scroll-state change, not at construction.
     */
    public final PeriodYearFragment fragment;

    public PeriodYearScrollListener(PeriodYearFragment fragment) {
        this.fragment = fragment;
    }

    // 滑动时暂停图片加载，停止后恢复
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment.getContext()).resumeRequests();
        } else {
            Glide.with(fragment.getContext()).pauseRequests();
        }
    }
}
