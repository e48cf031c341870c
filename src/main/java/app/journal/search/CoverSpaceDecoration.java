/*
 * Sets insets for item_rsr_0200 cells in a three-column grid. It reads the list adapter and margin
 * from a JournalSearchResultFragment, and every other view type gets zero insets.
 */
package app.journal.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0000;

import app.ui.list.CommonUtils;
import image.ImageLoader;
import border.ItemBorder;

public class CoverSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Despite its name, this field holds the fragment. Its adapter field supplies the items and
     * view types, and its margin field supplies the gap, both read on every call.
     */
    public final JournalSearchResultFragment adapter;

    public CoverSpaceDecoration(JournalSearchResultFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // Only item_rsr_0200 rows are spaced. Any other view type falls through to the zero-inset
        // default.
        switch (adapter.adapter.getItemViewType(position)) {
            case R.layout.item_rsr_0200: {
                RSR0000 bean = adapter.adapter.getItem(position);
                ItemBorder border = bean.getBorder();
                if (border.isVisible(position)) {
                    int margin = adapter.margin;
                    // The column comes from the row's border for a grid of 3, and left and right
                    // are then split from margin for that column.
                    int column = ImageLoader.getColumn(border, position, 3);
                    outRect.left = CommonUtils.subtractRatio(column, margin, 3, margin);
                    outRect.right = ImageLoader.rightSpacing(column, 1, margin, 3);
                    // Every qualifying cell gets a top gap of margin and no bottom gap. Cells that
                    // isBorderItem rejects keep super's zero insets.
                    outRect.top = margin;
                    outRect.bottom = 0;
                }
            }
            break;
            default: {
                // Header or other non-cover rows get no insets.
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
            break;
        }
    }
}
