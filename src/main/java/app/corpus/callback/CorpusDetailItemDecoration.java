/*
 * Supplies item offsets for the corpus detail RecyclerView: rows of view type item_cor_0612 get
 * spacing read from the fragment, and every other row gets zero offsets. For those rows, spacing
 * is applied only when the item's border reports itself visible at that position. The horizontal
 * split uses ImageLoader and CommonUtils helpers with a fixed column count of 2. The fragment's
 * adapter, largeSpacing and smallSpacing are read again on each call, so changes to them take
 * effect on the next layout.
 */
package app.corpus.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;

import border.ItemBorder;
import app.ui.list.CommonUtils;
import image.ImageLoader;

public class CorpusDetailItemDecoration extends RecyclerView.ItemDecoration {

    public final CorpusDetailFragment detailFragment;

    public CorpusDetailItemDecoration(CorpusDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The same adapter position drives the view-type check, the item lookup and the border
        // visibility test.
        int position = parent.getChildAdapterPosition(view);
        int viewType = detailFragment.adapter.getItemViewType(position);
        if (viewType != R.layout.item_cor_0612) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        } else {
            ItemBorder bean = detailFragment.adapter.getItem(position).getBorder();
            // When the border is not visible, the rect keeps the all-zero offsets set by the base
            // implementation.
            if (bean.isVisible(position)) {
                int largeSpacing = detailFragment.largeSpacing;
                int smallSpacing = detailFragment.smallSpacing;
                final int column = 2;
                // split the spacing between the two columns
                int maxArea = ImageLoader.getColumn(bean, position, column);
                outRect.left = CommonUtils.subtractRatio(maxArea, largeSpacing, column, largeSpacing);
                outRect.right = ImageLoader.rightSpacing(maxArea, 1, largeSpacing, column);
                // Top and bottom each get smallSpacing, so two stacked rows end up separated by
                // twice that value.
                outRect.top = smallSpacing;
                outRect.bottom = smallSpacing;
            }
        }
    }
}
