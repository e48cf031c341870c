/*
 * Gives three-column spacing to rows with the item_pub_0001 layout in the publisher fragment's
 * list and clears the offsets of every other row. The column is the absolute adapter position
 * modulo 3, so position 5 counts as column 2. The side insets are derived from that column and the
 * large spacing, and the top and bottom insets use the small spacing.
 */
package zalsanix.detail;

import android.graphics.Rect;

import app.ui.list.CommonUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixPublisherFragment;
import com.lanvarix.monitor.library.view.MonitorView;

import image.ImageLoader;

public class PublisherItemDecoration extends MonitorView.ItemDecoration {
    public final ZalsaNixPublisherFragment fragment;

    public PublisherItemDecoration(ZalsaNixPublisherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(int childPosition, Rect outRect) {
        if (fragment.adapter.getItemViewType(childPosition) == R.layout.item_pub_0001) {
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
