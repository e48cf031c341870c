/*
 * Sets spacing in the detail fragment's list. Rows of the item_pdd_0400 layout form a three-column
 * grid: left and right offsets come from each row's column, and the small padding goes above and
 * below. All other rows get no offset.
 */
package zalsanix.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0000;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import app.ui.list.CommonUtils;
import border.ItemBorder;
import image.ImageLoader;

public class ZalsaNixItemDecoration extends RecyclerView.ItemDecoration
{
    public final ZalsaNixDetailFragment fragment;

    public ZalsaNixItemDecoration(ZalsaNixDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // The base call zeroes outRect, so an item_pdd_0400 row whose border is not visible keeps
        // zero offsets.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        int style = fragment.adapter.getItemViewType(position);
        switch (style) {
            case R.layout.item_pdd_0400:
                PDD0000 item = fragment.adapter.getItem(position);
                ItemBorder border = item.getBorder();
                if (border.isVisible(position)) {
                    final int horizontalGap = fragment.largePadding;
                    final int verticalGap = fragment.smallPadding;
                    // Must match the column count of the grid these rows sit in, since both offset
                    // helpers use it.
                    final int spanCount = 3;
                    //获取列号
                    final int column = ImageLoader.getColumn(border, position, spanCount);
                    //计算出间距
                    outRect.left = CommonUtils.subtractRatio(column, horizontalGap, spanCount, horizontalGap);
                    outRect.right = ImageLoader.rightSpacing(column, 1, horizontalGap, spanCount);
                    // Top and bottom each get the small padding, so two stacked rows end up two
                    // small paddings apart.
                    outRect.top = verticalGap;
                    outRect.bottom = verticalGap;
                }
                break;
            default:
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
        }
    }
}
