/*
 * Sets insets for issue covers of the item_jpc_0001 type in the two-column grid of
 * JournalPastFragment. Left and right come from the cover's column, and the top and bottom gaps
 * depend on whether the cover is in the first row. Every other view type gets zero insets.
 */
package app.journal.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JPC.JPC0001;

import app.ui.list.CommonUtils;
import image.ImageLoader;
import border.ItemBorder;

public class JournalSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * The fragment's adapter and spacing are read on each call. The adapter is attached only after
     * loading, so this runs only once rows exist.
     */
    public final JournalPastFragment fragment;

    public JournalSpaceDecoration(JournalPastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // Only issue covers are spaced. Any other view type gets zero insets.
        switch (fragment.adapter.getItemViewType(position)) {
            case R.layout.item_jpc_0001: {
                JPC0001 cover = fragment.adapter.getItem(position);
                ItemBorder border = cover.getBorder();
                if (border.isVisible(position)) {
                    int spacing = fragment.spacing;
                    // The column comes from the cover's border for a grid of 2, and the left and
                    // right gaps are split from spacing for that column.
                    int column = ImageLoader.getColumn(border, position, 2);
                    outRect.left = CommonUtils.subtractRatio(column, spacing, 2, spacing);
                    outRect.right = ImageLoader.rightSpacing(column, 1, spacing, 2);

                    // Positions 0 and 1 form the first row and get the full top gap. Later rows
                    // get spacing / 2 above, added to spacing / 2 below the row before. With
                    // spacing = 45 px that inner gap is 22 + 22 = 44 px.
                    if (position > 1)
                        outRect.top = spacing / 2;
                    else
                        outRect.top = spacing;

                    // The last row also gets only half of spacing below it. An odd spacing rounds
                    // down here, just as it does for the top gap.
                    outRect.bottom = spacing / 2;
                }
            }
            break;
            default: {
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
            break;
        }
    }
}
