/*
 * Adds spacing around book cells of the item_rsr_0300 type in the three-column grid of
 * BookSearchFragment. Every other view type, such as the header row, gets zero insets.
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

public class BookSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the fragment itself, not copies of its values. Its adapter and spacing are read on
     * every call, so they must be assigned before the first layout.
     */
    public final BookSearchFragment fragment;

    public BookSpaceDecoration(BookSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position, not the layout position, is what the adapter's view type and item
        // lookup expect.
        final int position = parent.getChildAdapterPosition(view);
        switch (fragment.adapter.getItemViewType(position)) {
            case R.layout.item_rsr_0300: {
                RSR0000 bean = fragment.adapter.getItem(position);
                ItemBorder border = bean.getBorder();
                // If isVisible is false, the insets stay at the zero values set by the base class.
                if (border.isVisible(position)) {
                    int spacing = fragment.spacing;
                    // The column is worked out from the row's border for a grid of 3. Left and
                    // right are then split from spacing according to that column, so the gaps
                    // match across a row.
                    int column = ImageLoader.getColumn(border, position, 3);
                    outRect.left = CommonUtils.subtractRatio(column, spacing, 3, spacing);
                    outRect.right = ImageLoader.rightSpacing(column, 1, spacing, 3);
                    // Unlike the magazine grid, each qualifying book cell gets a top gap of spacing.
                    // RecyclerView adds this to the insets of the divider decoration registered
                    // before it.
                    outRect.top = spacing;
                    outRect.bottom = 0;
                }
            }
            break;
            default: {
                // Non-book rows, such as the header added on page 1, get no spacing at all.
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
            break;
        }
    }
}
