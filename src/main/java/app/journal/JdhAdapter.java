/*
 * Provides span widths, view holders and cover-cell spacing for a list whose view types are layout
 * resource ids. item_jdh_0500 and item_jdh_0700 take a third of the row and every other type the
 * full row, and JdhSpacingDecoration spaces only those two types. Unlike the decoration in
 * JcdAdapter, it spaces cells by setting the cell view's padding and leaves outRect at zero. The
 * gaps therefore fall inside each view's own bounds.
 */
package app.journal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0000;

import adapter.FooterAdapter;
import border.ItemBorder;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import app.list.EmptyJournalDetailHolder;
import app.list.EmptyJournalHolder;
import app.list.JournalAuthorHolder;
import app.list.JournalLineHolder;
import app.list.JournalNameCoverHolder;
import app.list.JournalNameHolder;
import app.list.JournalPeriodCoverHolder;
import app.listener.SpanSizeLookup;
import app.util2.DensityUtils;

public class JdhAdapter extends FooterAdapter<JDH0000> implements SpanSizeLookup {

    public JdhAdapter() {
        super();
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(final int viewType, final GridLayoutManager manager) {
        // Types stacked on the same case labels get the same width. A type with no label,
        // including any new one, defaults to full width.
        switch (viewType) {
            case R.layout.item_jdh_0100:
            case R.layout.item_jdh_0200:
            case R.layout.item_jdh_0300:
            case R.layout.item_jdh_0400:
            case R.layout.item_jdh_0600:
                return manager.getSpanCount();
            case R.layout.item_jdh_0500:
            case R.layout.item_jdh_0700:
                return manager.getSpanCount() / 3;
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(final int viewType, final View view) {
        // Any layout id without a case here gives null.
        switch (viewType) {
            case R.layout.item_jdh_0100:
                return new EmptyJournalHolder(view, this);
            case R.layout.item_jdh_0200:
                return new JournalNameHolder(view, this);
            case R.layout.item_jdh_0300:
                return new JournalAuthorHolder(view, this);
            case R.layout.item_jdh_0400:
                return new JournalLineHolder(view, this);
            case R.layout.item_jdh_0500:
                return new JournalPeriodCoverHolder(view, this);
            case R.layout.item_jdh_0600:
                return new EmptyJournalDetailHolder(view, this);
            case R.layout.item_jdh_0700:
                return new JournalNameCoverHolder(view, this);
            default:
                return null;
        }
    }

    public static class JdhSpacingDecoration extends RecyclerView.ItemDecoration {

        public final JdhAdapter adapter;

        public final int largeSpacing;

        public final int smallSpacing;

        public JdhSpacingDecoration(final Context context, final JdhAdapter adapter) {
            super();
            this.adapter = adapter;
            this.largeSpacing = DensityUtils.dp2px(context, 10);
            this.smallSpacing = DensityUtils.dp2px(context, 5);
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // The base class zeroes outRect, and the cover cases never set it, so their spacing
            // comes only from the padding below.
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            switch (adapter.getItemViewType(position)) {
                // Three-column cover items get their spacing as view padding
                case R.layout.item_jdh_0500:
                case R.layout.item_jdh_0700:
                    ItemBorder border = adapter.getItem(position).getBorder();
                    if (border != null) {
                        // Column and row both come from the border's index. Index 4 gives column 1
                        // and row 1; index 2 gives column 2 and row 0.
                        int column = border.getIndex() % 3;
                        int row = Math.abs(border.getIndex() / 3);
                        int left = CommonUtils.subtractRatio(column, largeSpacing, 3, largeSpacing);
                        int right = ImageLoader.rightSpacing(column, 1, largeSpacing, 3);
                        // The first row gets 10 dp above and 5 dp below, and later rows get 5 dp
                        // above and 10 dp below. Padding totals 5 + 5 = 10 dp between rows 0 and
                        // 1, and 10 + 5 = 15 dp between later rows.
                        int top = row == 0 ? largeSpacing : smallSpacing;
                        int bottom = row == 0 ? smallSpacing : largeSpacing;
                        // Padding is set again on every offset pass and is not undone in the
                        // default case. RecyclerView reuses views only for the same view type, so
                        // a padded cell returns only as another cover of its own type. If a border
                        // is null, that cell keeps its earlier padding.
                        view.setPadding(left, top, right, bottom);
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

}
