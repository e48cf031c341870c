/*
 * Sets item offsets for the search history list. Items with layout item_dsh_0400 whose data
 * carries a border get left and right spacing for a three-column grid, derived from the fragment's
 * spacing. Every other layout gets all four offsets set to zero.
 */
package app.galbevik.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0000;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;

import border.ItemBorder;
import app.ui.list.CommonUtils;
import image.ImageLoader;

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    public final DictionarySearchHistoryFragment fragment;

    public HistoryItemDecoration(DictionarySearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The adapter's view types are layout resource ids, so the cases compare against R.layout
        // values.
        int type = fragment.adapter.getItemViewType(position);
        switch (type) {
            case R.layout.item_dsh_0400:
                int padding = fragment.spacing;
                DSH0000 dataset = fragment.adapter.getItem(position);
                ItemBorder border = dataset.getBorder();
                // Without a border the offsets stay as the base ItemDecoration left them, which is
                // zero on all sides.
                if (border != null) {
                    // 按三列网格计算左右间距
                    int index = border.getIndex() % 3;
                    outRect.left = CommonUtils.subtractRatio(index, padding, 3, padding);
                    outRect.right = ImageLoader.rightSpacing(index, 1, padding, 3);
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
                break;
            default:
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
                break;
        }
    }
}
