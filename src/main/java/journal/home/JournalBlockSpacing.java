/*
 * Sets spacing for a MonitorView list. Rows of the two jmi_040x layouts form a three-column grid:
 * left and right offsets come from the row's column, the top offset is zero, and the small gap
 * goes below. Every other row gets zero offsets.
 */
package journal.home;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.drarorel.reader.core.journal.home.frgm.JournalBlockHomeFragment;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;
import border.ItemBorder;
import image.ImageLoader;

public class JournalBlockSpacing extends MonitorView.ItemDecoration {

    public final JournalBlockHomeFragment fragment;

    public JournalBlockSpacing(JournalBlockHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(int position, Rect result) {
        switch (fragment.adapter.getItemViewType(position)) {
            case R.layout.item_jmi_0402:
            case R.layout.item_jmi_0401:
                ItemBorder border = fragment.adapter.items.get(position).getBorder();
                // When the border reports this position as not visible, result is not written
                // here.
                if (border.isVisible(position)) {
                    final int edge = fragment.gapLarge;
                    final int gap = fragment.gapSmall;
                    // The 3 here and in both offset helpers is the grid's column count, and all
                    // three must match it.
                    final int i = ImageLoader.getColumn(border, position, 3);
                    result.left = CommonUtils.subtractRatio(i, edge, 3, edge);
                    result.right = ImageLoader.rightSpacing(i, 1, edge, 3);
                    result.top = 0;
                    result.bottom = gap;
                }
                break;
            default:
                result.left = 0;
                result.right = 0;
                result.bottom = 0;
                result.top = 0;
        }
    }
}
