/*
 * Sets the spacing of grid cells in BooksFolderDialog. The three book item layouts get insets that
 * depend on their column, taken from the dialog's margins, and every other view type gets none.
 */
package app.folder;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;
import image.ImageLoader;

public class GridSpacingDecoration extends MonitorView.ItemDecoration {
    public final BooksFolderDialog dialog;

    public GridSpacingDecoration(BooksFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getItemOffsets(int position, Rect rect) {
        // View types are layout resource ids, read from the dialog's adapter on each call.
        switch (dialog.adapter.getItemViewType(position)) {
            case R.layout.item_bca_0100:
            case R.layout.item_bca_0200:
            case R.layout.item_bca_0300:
                int largeMargin = dialog.marginLarge;
                int smallMargin = dialog.marginSmall;
                // spread the horizontal spacing over the three columns
                int column = position % 3;
                rect.left = CommonUtils.subtractRatio(column, largeMargin, 3, largeMargin);
                rect.right = ImageLoader.rightSpacing(column, 1, largeMargin, 3);
                // Top and bottom use the small margin for every book cell, whatever its column.
                rect.top = smallMargin;
                rect.bottom = smallMargin;
                break;
            default:
                rect.left = 0;
                rect.right = 0;
                rect.bottom = 0;
                rect.top = 0;
                break;
        }
    }
}
