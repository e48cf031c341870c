/*
 * Item decoration for the FolderContentDialog list that spaces the two grid item layouts as a
 * three-column grid and gives every other view type zero offsets.
 */
package app.folder;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;

import image.ImageLoader;

public class SpacingItemDecoration extends MonitorView.ItemDecoration {
    public final FolderContentDialog owner;

    public SpacingItemDecoration(FolderContentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(int position, Rect outRect) {
        // View types here are layout ids, so the cases compare against R.layout values.
        switch (owner.adapter.getItemViewType(position)) {
            // Grid items are laid out in three columns
            case R.layout.item_bca_0100:
            case R.layout.item_bca_0200:
                int column = 3;
                int itemSpace = owner.smallMargin;
                // The column comes from the adapter position, so position 7 gives column 1; any
                // items before the grid in the adapter count toward this.
                position = position % column;
                int hSpace = owner.largeMargin;
                // largeMargin feeds both side helpers as spacing, while smallMargin goes above and
                // below each grid item.
                outRect.left = CommonUtils.subtractRatio(position, hSpace, column, hSpace);
                outRect.right = ImageLoader.rightSpacing(position, 1, hSpace, column);
                outRect.top = itemSpace;
                outRect.bottom = itemSpace;
                break;
            default:
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
                break;
        }
    }
}
