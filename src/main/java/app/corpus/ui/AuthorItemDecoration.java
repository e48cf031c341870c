/*
 * Sets RecyclerView item insets for the author-detail list. Horizontal insets go only to rows
 * whose adapter view type equals the item_cad_0200 layout id and whose border reports visible at
 * that position. They are computed from the activity's statusBarHeight and from the value
 * ImageLoader.getColumn returns. All other rows get zero insets.
 */
package app.corpus.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.corpus.main.activity.CorpusAuthorDetailActivity;

import border.ItemBorder;
import image.ImageLoader;
import app.ui.list.CommonUtils;

public class AuthorItemDecoration extends RecyclerView.ItemDecoration {
    public final CorpusAuthorDetailActivity activity;

    public AuthorItemDecoration(final CorpusAuthorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // The base call zeroes rect, so a 0200 row whose border is not visible still ends with
        // zero insets even though the else branch below is skipped.
        super.getItemOffsets(rect, view, recyclerView, state);
        // The one adapter position picks both the view type and the item, so the type check and
        // the border lookup refer to the same row.
        final int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (this.activity.adapter.getItemViewType(adapterPosition) == R.layout.item_cad_0200) {
            final ItemBorder border = this.activity.adapter.getItem(adapterPosition).getBorder();
            if (border.isVisible(adapterPosition)) {
                final int visibleWidth = this.activity.statusBarHeight;
                final int visibleMarginX = ImageLoader.getColumn(border, adapterPosition, 2);
                rect.left = CommonUtils.subtractRatio(visibleMarginX, visibleWidth, 2, visibleWidth);
                rect.right = ImageLoader.rightSpacing(visibleMarginX, 1, visibleWidth, 2);
                rect.top = 0;
                rect.bottom = 0;
            }
        } else {
            rect.left = 0;
            rect.right = 0;
            rect.bottom = 0;
            rect.top = 0;
        }
    }
}
