/*
 * Sets the spacing around rows in the book list. Only the item_rpd_0700 layout can get margins,
 * placed as a three-column grid. Every other layout gets zero on all sides. The adapter and both
 * gaps come from the activity on every call, so they must be ready before layout.
 */
package app.reading.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0000;
import com.drarorel.reader.core.reading.main.ReadingZalsaNixActivity;

import app.ui.list.CommonUtils;
import border.ItemBorder;
import image.ImageLoader;

public class ReadingZalsaNixItemDecoration extends RecyclerView.ItemDecoration {
    public final ReadingZalsaNixActivity activity;

    public ReadingZalsaNixItemDecoration(ReadingZalsaNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int viewType = activity.adapter.getItemViewType(position);
        if (viewType == R.layout.item_rpd_0700) {
            RPD0000 book = activity.adapter.getItem(position);
            ItemBorder border = book.getBorder();
            // The item's border decides per position whether margins apply. When isVisible is
            // false, the offsets from the superclass call stand.
            if (border.isVisible(position)) {
                int large = activity.gapLarge;
                int small = activity.gapSmall;
                // The column comes from ImageLoader.getColumn for this border and position over 3
                // columns. Together with the large gap, it gives the left and right insets, while
                // top and bottom both use the small gap.
                int span = ImageLoader.getColumn(border, position, 3);
                outRect.left = CommonUtils.subtractRatio(span, large, 3, large);
                outRect.right = ImageLoader.rightSpacing(span, 1, large, 3);
                outRect.top = small;
                outRect.bottom = small;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }
}
