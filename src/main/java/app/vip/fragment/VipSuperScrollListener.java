/*
 * Mirrors whether the first visible item lies past position 1 into the fragment's ready flag and
 * vipViewModel's visible LiveData. DispatchingCallback.onChanged refreshes this fragment type's
 * adapter when it is given true.
 */
package app.vip.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.vip.subs.OpenSuperVipFragment;

public class VipSuperScrollListener extends RecyclerView.OnScrollListener {

    public final OpenSuperVipFragment fragment;

    public VipSuperScrollListener(OpenSuperVipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        super.onScrolled(v, dx, dy);
        boolean ready = fragment.layoutManager.findFirstVisibleItemPosition() > 1;
        // Posting only on a change avoids repeated LiveData updates while scrolling.
        if (fragment.ready != ready) {
            fragment.ready = ready;
            fragment.vipViewModel.getVisibleData().setValue(fragment.ready);
        }
    }
}
