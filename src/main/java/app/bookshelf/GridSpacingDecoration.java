/*
 * Spaces the books fragment's three-column grid. Each position's adapter view type decides its
 * offsets: book and folder items get left and right gaps from their column, plus the vertical gap
 * above and below, while any other type gets zero on all sides.
 */
package app.bookshelf;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;
import image.ImageLoader;

/**
 * Spaces the items of a three-column grid according to their column;
 * other view types get no offsets.
 */
public class GridSpacingDecoration extends MonitorView.ItemDecoration
{
    public final BooksContentFragment fragment;

    public GridSpacingDecoration(BooksContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(int position, Rect outRect)
    {
        // The adapter and gap sizes are read from the fragment on each call, so they must be set
        // before the list lays out, as onViewCreated does.
        int viewType = fragment.adapter.getItemViewType(position);

        switch (viewType)
        {
            case R.layout.item_bca_0100:
            case R.layout.item_bca_0200:
            {
                BooksContentFragment frag = fragment;
                int hGap = frag.horizontalGap;
                int vGap = frag.verticalGap;
                // Position 4 gives column 1, and position 6 wraps back to column 0.
                int column = position % 3;

                outRect.left = CommonUtils.subtractRatio(column, hGap, 3, hGap);
                outRect.right = ImageLoader.rightSpacing(column, 1, hGap, 3);
                outRect.bottom = outRect.top = vGap;
                break;
            }
            default:
                outRect.bottom = 0;
                outRect.right = 0;
                outRect.left = 0;
                outRect.top = 0;
                break;
        }
    }
}
