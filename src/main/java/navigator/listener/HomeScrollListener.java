package navigator.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;

/**
 * The home list loads its pictures only while it is not flung: loads pause while it settles and
 * go on once it stops.
 */
public final class HomeScrollListener extends RecyclerView.OnScrollListener {

    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (fragment.getContext() == null) return;
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(fragment).pauseRequests();
        } else {
            Glide.with(fragment).resumeRequests();
        }
    }
}
