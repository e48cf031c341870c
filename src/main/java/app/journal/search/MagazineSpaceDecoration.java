/*
 * Sets horizontal insets for magazine rows (item_rsr_0200) and book rows (item_rsr_0300) in the
 * three-column grid of MagazineSearchFragment. Every other view type, including section titles,
 * gets zero insets.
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

public class MagazineSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * The fragment's adapter and spacing are read on every call, so they must be set before the
     * first layout.
     */
    public final MagazineSearchFragment fragment;

    public MagazineSpaceDecoration(MagazineSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        switch (fragment.adapter.getItemViewType(position)) {
            // Magazine and book rows share the same column maths, because both sections use the
            // same three columns.
            case R.layout.item_rsr_0200:
            case R.layout.item_rsr_0300: {
                RSR0000 bean = fragment.adapter.getItem(position);
                ItemBorder border = bean.getBorder();
                if (border.isVisible(position)) {
                    int spacing = fragment.spacing;
                    // The column comes from the row's border for a grid of 3. Left and right are
                    // then split from spacing for that column.
                    int column = ImageLoader.getColumn(border, position, 3);
                    outRect.left = CommonUtils.subtractRatio(column, spacing, 3, spacing);
                    outRect.right = ImageLoader.rightSpacing(column, 1, spacing, 3);
                    // Rows get no top or bottom gap here, while BookSpaceDecoration and
                    // CoverSpaceDecoration add spacing above each cell.
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
            break;
            default: {
                // Any other view type gets no insets.
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
            break;
        }
    }
}
