/*
 * Sets the spacing around rows in the reading journal detail list. Only the two article layouts
 * get margins, placed as a three-column grid. Every other row gets zero on all sides. The adapter
 * and both margins are read from the activity on every call, so they must already be set when the
 * list is laid out.
 */
package app.reading.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0000;
import com.drarorel.reader.core.reading.main.ReadingJouDetailActivity;

import app.ui.list.CommonUtils;
import border.ItemBorder;
import image.ImageLoader;

public class ReadingJouItemDecoration extends RecyclerView.ItemDecoration {
    public final ReadingJouDetailActivity activity;

    public ReadingJouItemDecoration(ReadingJouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The position is looked up in the activity's adapter to get both the view type and the
        // item, so the decoration follows whatever that adapter currently holds.
        int viewType = activity.adapter.getItemViewType(position);
        if (viewType == R.layout.item_rjd_0700 || viewType == R.layout.item_rjd_1000) {
            RJD0000 article = activity.adapter.getItem(position);
            ItemBorder border = article.getBorder();
            // Article rows without a border keep the offsets left by the superclass call.
            if (border != null) {
                int large = activity.largeMargin;
                int small = activity.smallMargin;
                // The border index modulo 3 gives the column, for example index 7 gives column 1.
                // The left and right insets are then derived from that column, three columns and
                // the large margin.
                int span = border.getIndex() % 3;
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
