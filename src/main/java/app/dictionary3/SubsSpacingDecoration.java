/*
 * Sets item offsets for a RecyclerView whose adapter belongs to the given subs-classify fragment.
 * For each child it looks up the adapter position and view type. Only items with the item_dsc_0200
 * layout whose border is visible at that position get spacing: horizontal from the fragment's
 * large padding, split by column, and vertical from its small padding. Every other item gets zero
 * offsets.
 */
package app.dictionary3;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0000;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionarySubsClassifyContentFragment;

import border.ItemBorder;

import image.ImageLoader;

import app.ui.list.CommonUtils;

public class SubsSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies the adapter used to read view types and items, and both padding sizes; these are
     * read on every offset query, so changes apply on the next layout pass.
     */
    public final DictionarySubsClassifyContentFragment fragment;

    public SubsSpacingDecoration(DictionarySubsClassifyContentFragment dictionarySubsClassifyContentFragment) {
        fragment = dictionarySubsClassifyContentFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (fragment.adapter.getItemViewType(position) == R.layout.item_dsc_0200) {
            DSC0000 item = fragment.adapter.getItem(position);
            ItemBorder border = item.getBorder();
            // When the border is not visible, outRect keeps what super set, which in
            // RecyclerView's base decoration is all zeros.
            if (border.isVisible(position)) {
                int leftSpacing = fragment.paddingLarge;
                int rightSpacing = leftSpacing;
                int verticalSpacing = fragment.paddingSmall;
                int column = ImageLoader.getColumn(border, position, 3);
                // The column index decides how the large padding is split, so items in different
                // columns get different left and right insets; left and right start from the same
                // large padding.
                outRect.left = CommonUtils.subtractRatio(column, leftSpacing, 3, rightSpacing);
                outRect.right = ImageLoader.rightSpacing(column, 1, leftSpacing, 3);
                outRect.top = verticalSpacing;
                outRect.bottom = verticalSpacing;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }
}
