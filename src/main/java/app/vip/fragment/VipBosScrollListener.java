/*
 * Mirrors whether the first visible item lies past position 1 into the fragment's isUpdated flag
 * and its view model's visible LiveData.
 */
package app.vip.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.vip.subs.OpenNormVipBosFragment;

public class VipBosScrollListener extends RecyclerView.OnScrollListener {

    public final OpenNormVipBosFragment fragment;

    public VipBosScrollListener(OpenNormVipBosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        super.onScrolled(v, dx, dy);
        boolean ready = fragment.manager.findFirstVisibleItemPosition() > 1;
        // Only changes are posted. Scrolling from item 3 to 5 sends nothing, while going from 2 to
        // 1 sends false.
        if (fragment.isUpdated != ready) {
            fragment.isUpdated = ready;
            fragment.mViewModel.getVisibleData().setValue(fragment.isUpdated);
        }
    }
}
