/*
 * Adapter for a grid of search result cards whose view types are layout resource ids, mapped to
 * five search holder classes. It answers its own span-size questions: most types fill a whole row,
 * while book cells take a third of the span count so three sit side by side. The inner decoration
 * adds horizontal spacing to those book cells, using each item's border and column position.
 */
package app.wsc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0000;
import com.lanvarix.monitor.library.view.MonitorView;

import adapter.FooterAdapter;

import app.search.card.SearchBookHolder;
import app.search.card.SearchBookMoreHolder;
import app.search.card.SearchEmptyHolder;
import app.search.card.SearchEntryHolder;
import app.search.card.SearchMoreHolder;
import holder.BaseViewHolder;
import image.ImageLoader;
import border.ItemBorder;
import app.listener.SpanSizeLookup;
import app.ui.list.CommonUtils;
import app.util.AppUtils;

public class WscAdapter extends FooterAdapter<WSC0000> implements SpanSizeLookup {

    public Callback2 callback;
    public String sectionTitle;

    public WscAdapter() {
        super();
        // Registers this adapter as the span-size source that the base adapter consults.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager layoutManager) {
        switch (viewType) {
            case R.layout.item_wsc_0100:
            case R.layout.item_wsc_0200:
            case R.layout.item_wsc_0300:
            case R.layout.item_wsc_0400:
                return layoutManager.getSpanCount();
            case R.layout.item_wsc_0500:
                // This uses integer division: with 6 spans a book cell takes 2, giving three per
                // row, and with 3 spans it takes 1.
                return layoutManager.getSpanCount() / 3;
            default:
                return layoutManager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        if (viewType == R.layout.item_wsc_0100) {
            return new SearchMoreHolder(view, this);
        } else if (viewType == R.layout.item_wsc_0200) {
            return new SearchEntryHolder(view, this);
        } else if (viewType == R.layout.item_wsc_0300) {
            return new SearchEmptyHolder(view, this);
        } else if (viewType == R.layout.item_wsc_0400) {
            return new SearchBookMoreHolder(view, this);
        } else if (viewType == R.layout.item_wsc_0500) {
            return new SearchBookHolder(view, this);
        }
        // Any view type not listed above yields no holder.
        return null;
    }

    public interface Callback2 {
    }

    /**
     * It is an inner class so it can read the adapter's view types and items directly.
     */
    public class SpacingDecoration extends MonitorView.ItemDecoration {

        // Spaces the three-column items; all other rows get no offsets
        @Override
        public void getItemOffsets(int position, Rect outRect) {
            if (WscAdapter.this.getItemViewType(position) == R.layout.item_wsc_0500) {
                // Offsets are written only when the item's border reports this position as
                // visible.
                WSC0000 entity = WscAdapter.this.items.get(position);
                ItemBorder border = entity.getBorder();
                if (border.isVisible(position)) {
                    // The gap is 22 dp. The column found from the border and position, out of
                    // three columns, decides how the gap is split between the left and right
                    // offsets.
                    int space = AppUtils.dpToPx(22F);
                    int start = ImageLoader.getColumn(border, position, 3);
                    outRect.left = CommonUtils.subtractRatio(start, space, 3, space);
                    outRect.right = ImageLoader.rightSpacing(start, 1, space, 3);
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            } else {
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                outRect.top = 0;
            }
        }
    }
}
