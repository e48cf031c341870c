/*
 * Gives grid spacing to rows with the item_pdp_0000 layout in the producer fragment's list and
 * zero offsets to all other rows. The column is the adapter position modulo 3, so position 7
 * counts as column 1. The left and right insets come from that column and the fragment's large
 * spacing, and the top and bottom insets use its small spacing.
 */
package zalsanix.detail;

import android.graphics.Rect;

import app.ui.list.CommonUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixProducerFragment;
import com.lanvarix.monitor.library.view.MonitorView;

import image.ImageLoader;

public class ProducerItemDecoration extends MonitorView.ItemDecoration {
    public final ZalsaNixProducerFragment fragment;

    public ProducerItemDecoration(ZalsaNixProducerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(int childPosition, Rect outRect) {
        if (fragment.adapter.getItemViewType(childPosition) == R.layout.item_pdp_0000) {
            int large = fragment.spacingLarge;
            int small = fragment.spacingSmall;
            int remainder = childPosition % 3;
            int margin = CommonUtils.subtractRatio(remainder, large, 3, large);
            outRect.set(margin, small, ImageLoader.rightSpacing(remainder, 1, large, 3), small);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
