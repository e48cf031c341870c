/*
 * Mirrors whether the first visible item lies past position 1 into the fragment's loaded flag and
 * its view model's visible LiveData.
 */
package app.vip.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.vip.subs.OpenPlusVipFragment;

public class VipPlusScrollListener extends RecyclerView.OnScrollListener {

    public final OpenPlusVipFragment fragment;

    public VipPlusScrollListener(OpenPlusVipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        super.onScrolled(v, dx, dy);
        // For example, first visible position 2 sets true, and scrolling back to 1 sets false.
        boolean ready = fragment.layoutManager.findFirstVisibleItemPosition() > 1;
        if (fragment.loaded != ready) {
            fragment.loaded = ready;
            fragment.viewModel.getVisibleData().setValue(fragment.loaded);
        }
    }
}
