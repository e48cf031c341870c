/*
 * Sets list item spacing for the home feed by view type. Three groups of layouts get gaps sized
 * from the fragment's spacing values and a column count, and all other types get none.
 */
package zalsanix;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.core.zalsanix.home.page.ZalsaNixHomeFragment;
import com.lanvarix.monitor.library.view.MonitorView;

import border.ItemBorder;

import image.ImageLoader;

import app.ui.list.CommonUtils;

public class ZalsaNixBorderDecorator extends MonitorView.ItemDecoration {

    public final ZalsaNixHomeFragment fragment;

    public ZalsaNixBorderDecorator(ZalsaNixHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(int position, Rect outRect) {
        // Example: an item_pmi_0600 row gets spacingLarge for both the side and bottom gaps, over
        // 2 columns.
        switch (fragment.adapter.getItemViewType(position)) {
            case R.layout.item_pmi_0500:
            case R.layout.item_pmi_1200:
            case R.layout.item_pmi_1300:
                border(fragment.adapter.items.get(position), position, outRect, fragment.spacingMedium, fragment.spacingSmall, 3);
                break;
            case R.layout.item_pmi_0600:
            case R.layout.item_pmi_0700:
                border(fragment.adapter.items.get(position), position, outRect, fragment.spacingLarge, fragment.spacingLarge, 2);
                break;
            case R.layout.item_pmi_0300:
                border(fragment.adapter.items.get(position), position, outRect, fragment.spacingSmall, fragment.spacingLarge, 5);
                break;
            default:
                outRect.right = 0;
                outRect.left = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
        }
    }

    private void border(PMI0000 item, int position, Rect outRect, int spacingVertical, int spacingHorizontal, int count) {
        ItemBorder border = item.getBorder();
        // When the border reports the position as hidden, the rect is left as received.
        if (border.isVisible(position)) {
            int index = ImageLoader.getColumn(border, position, count);
            // The column index from getColumn drives both side gaps; despite its name,
            // spacingVertical sets left and right, while spacingHorizontal sets only the bottom.
            outRect.left = CommonUtils.subtractRatio(index, spacingVertical, count, spacingVertical);
            outRect.right = ImageLoader.rightSpacing(index, 1, spacingVertical, count);
            // Top is always zero, so the gap between rows comes only from each item's bottom.
            outRect.top = 0;
            outRect.bottom = spacingHorizontal;
        }
    }
}
