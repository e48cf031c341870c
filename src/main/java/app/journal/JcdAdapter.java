/*
 * Supplies grid widths, view holders and cell spacing for a list whose view types are layout
 * resource ids. The constructor makes the adapter its own span size provider. getSpanSize gives
 * item_jcd_0700 and item_jcd_0800 a third of the row and every other type the full row.
 * JcdSpacingDecoration gives column-based insets to exactly those two types. The decoration is a
 * static nested class holding an explicit adapter reference, so it must be handed the adapter
 * whose items it measures.
 */
package app.journal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0000;

import adapter.FooterAdapter;
import border.ItemBorder;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import image.ImageLoader;
import app.list.EmptyArticleHolder;
import app.list.MarkStatusHolder;
import app.list.MarkTitleHolder;
import app.list.PublicationCoverHolder;
import app.list.TitleClickHolder;
import app.list.TitleHolder;
import app.list.TitleHtmlHolder;
import app.list.TitleMoreHolder;
import app.list.YearIssueCoverHolder;
import app.listener.SpanSizeLookup;
import reader.ui.holder.MultiTypeHolder;
import app.holder5.TypedHolder;
import app.util2.DensityUtils;

public class JcdAdapter extends FooterAdapter<JCD0000> implements SpanSizeLookup {

    public OnChangedListener listener;

    public JcdAdapter() {
        super();
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(final int viewType, final GridLayoutManager manager) {
        // Only item_jcd_0700 and item_jcd_0800 share a row, three per row when the span count
        // divides by 3. item_jcd_1200 and item_jcd_1300 have holders but no case here, so the
        // default makes them full width.
        switch (viewType) {
            case R.layout.item_jcd_0100:
                return manager.getSpanCount();
            case R.layout.item_jcd_0200:
                return manager.getSpanCount();
            case R.layout.item_jcd_0300:
                return manager.getSpanCount();
            case R.layout.item_jcd_0400:
                return manager.getSpanCount();
            case R.layout.item_jcd_0500:
                return manager.getSpanCount();
            case R.layout.item_jcd_0600:
                return manager.getSpanCount();
            case R.layout.item_jcd_0700:
                return manager.getSpanCount() / 3;
            case R.layout.item_jcd_0800:
                return manager.getSpanCount() / 3;
            case R.layout.item_jcd_0900:
                return manager.getSpanCount();
            case R.layout.item_jcd_1000:
                return manager.getSpanCount();
            case R.layout.item_jcd_1100:
                return manager.getSpanCount();
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(final int viewType, final View view) {
        // Returns null for a layout id with no case. Two distinct MultiTypeHolder classes appear.
        // The imported one from reader.ui.holder serves item_jcd_0600 and item_jcd_1000.
        // app.recycler.click.MultiTypeHolder, named in full, serves item_jcd_1100.
        switch (viewType) {
            case R.layout.item_jcd_0100:
                return new TitleHtmlHolder(view, this);
            case R.layout.item_jcd_0200:
                return new TitleHolder(view, this);
            case R.layout.item_jcd_0300:
                return new MarkTitleHolder(view, this);
            case R.layout.item_jcd_0400:
                return new TitleClickHolder(view, this);
            case R.layout.item_jcd_0500:
                return new TitleMoreHolder(view, this);
            case R.layout.item_jcd_0600:
                return new MultiTypeHolder(view, this, 3);
            case R.layout.item_jcd_0700:
                return new YearIssueCoverHolder(view, this);
            case R.layout.item_jcd_0800:
                return new PublicationCoverHolder(view, this);
            case R.layout.item_jcd_0900:
                return new TypedHolder(view, this, 2);
            case R.layout.item_jcd_1000:
                return new MultiTypeHolder(view, this, 4);
            case R.layout.item_jcd_1100:
                return new app.recycler.click.MultiTypeHolder(view, this, 4);
            case R.layout.item_jcd_1200:
                return new EmptyArticleHolder(view, this);
            case R.layout.item_jcd_1300:
                return new MarkStatusHolder(view, this);
            default:
                return null;
        }
    }

    /**
     * A single no-argument callback; JcdAdapter holds one in its public listener field.
     */
    public interface OnChangedListener {
        void notifyChanged();
    }

    public static class JcdSpacingDecoration extends RecyclerView.ItemDecoration {

        public JcdAdapter adapter;

        public int horizontalSpacing;

        public int verticalSpacing;

        /**
         * Must match the /3 in getSpanSize for the cover types. It is public and mutable, and
         * changing it alone puts insets for a different column count on cells that still take a
         * third of the row.
         */
        public int spanCount = 3;

        public JcdSpacingDecoration(final Context context, final JcdAdapter adapter) {
            super();
            this.adapter = adapter;
            // 15 dp goes into the column-based left and right insets, and 7.5 dp goes beneath each
            // cover.
            this.horizontalSpacing = DensityUtils.dp2px(context, 15);
            this.verticalSpacing = DensityUtils.dp2px(context, 7.5f);
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            // The base ItemDecoration clears outRect to zero, so a cover item whose border is null
            // gets no insets at all.
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            switch (adapter.getItemViewType(position)) {
                // Cover items laid out in a grid of spanCount columns
                case R.layout.item_jcd_0700:
                case R.layout.item_jcd_0800:
                    ItemBorder border = adapter.getItem(position).getBorder();
                    if (border != null) {
                        int index = border.getIndex();
                        // The column comes from the border's own index, not the adapter position.
                        // With spanCount 3, index 4 gives 4 % 3 = 1, the middle column.
                        int column = index % spanCount;
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, spanCount, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, spanCount);
                        outRect.top = 0;
                        outRect.bottom = verticalSpacing;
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
