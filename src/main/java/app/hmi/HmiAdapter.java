/*
 * Maps each layout resource id used as a view type to a grid span width and to the view holder
 * that binds it, and adds an item decoration that spaces the grid cells. The constructor makes the
 * adapter its own span size provider, so the grid reads every item's width from getSpanSize.
 * createItemViewHolder builds holders that each get a reference back to this adapter.
 * HmiItemDecoration is an inner class that reads the enclosing adapter's items and view types, so
 * it only works against that adapter's data. The column counts it passes to its spacing helpers
 * mirror the span divisors in getSpanSize, and the two must change together.
 */
package app.hmi;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.lanvarix.monitor.library.view.MonitorView;

import adapter.FooterAdapter;
import border.ItemBorder;
import app.ui.list.CommonUtils;
import dictionary.viewholder.MultiTypeViewHolder;
import holder.BaseViewHolder;
import image.ImageLoader;
import app.listener.SpanSizeLookup;
import reader.ui.holder.MultiTypeHolder;
import app.hmi.holder.BannerCoverHolder;
import app.hmi.holder.BookCardHolder;
import app.hmi.holder.BookCoverHolder;
import app.hmi.holder.BookSeriesHolder;
import app.hmi.holder.BookShelfHolder;
import app.hmi.holder.ContentTextHolder;
import app.hmi.holder.CorpusHolder;
import app.hmi.holder.EntryTabsHolder;
import app.hmi.holder.HomeBannerHolder;
import app.hmi.holder.HomeEntryHolder;
import app.hmi.holder.MagazineHolder;
import app.hmi.holder.MarkedBookHolder;
import app.hmi.holder.MoreLinkHolder;
import app.hmi.holder.PeruseBookHolder;
import app.hmi.holder.SortIconHolder;
import app.hmi.holder.SortImageHolder;
import app.hmi.holder.SpecialColumnHolder;
import app.hmi.holder.SpecialCoverHolder;
import app.hmi.holder.SummaryCoverHolder;
import app.holder5.TypedHolder;
import app.util2.DensityUtils;

/**
 * Items are HMI0000 beans; the items list, getItemViewType and the spanSizeProvider hook used here
 * are inherited from FooterAdapter rather than declared in this class.
 */
public class HmiAdapter extends FooterAdapter<HMI0000> implements SpanSizeLookup {

    public HmiAdapter() {
        super();
        // Points the inherited span size hook at this object, so the width rules in getSpanSize
        // are the ones applied to this adapter's items.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(final int viewType, final GridLayoutManager manager) {
        // Returns how many grid spans an item of the given layout id takes. The full span count
        // makes a full-width row, and the divided values put 2, 3 or 4 cells in a row. Because
        // this is integer division, every case divides evenly only when the span count is a
        // multiple of 12. With 12 spans the /3 cases get 4, /2 gets 6 and /4 gets 3. With 6 spans
        // the /4 case gets 1, so six such items share a row instead of four.
        switch (viewType) {
            case R.layout.item_hmi_0100:
                return manager.getSpanCount();
            case R.layout.item_hmi_0200:
                return manager.getSpanCount();
            case R.layout.item_hmi_0300:
                return manager.getSpanCount();
            case R.layout.item_hmi_0400:
                return manager.getSpanCount();
            case R.layout.item_hmi_0500:
                return manager.getSpanCount();
            case R.layout.item_hmi_0600:
                return manager.getSpanCount();
            case R.layout.item_hmi_0700:
                return manager.getSpanCount();
            case R.layout.item_hmi_0800:
                return manager.getSpanCount() / 3;
            case R.layout.item_hmi_0900:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_1000:
                return manager.getSpanCount() / 3;
            case R.layout.item_hmi_1100:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_1200:
                return manager.getSpanCount();
            // Four cells per row; the decoration lays this type out with a column count of 4 to
            // match.
            case R.layout.item_hmi_1400:
                return manager.getSpanCount() / 4;
            case R.layout.item_hmi_1500:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_1600:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_1700:
                return manager.getSpanCount();
            case R.layout.item_hmi_1800:
                return manager.getSpanCount() / 3;
            case R.layout.item_hmi_1900:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_2000:
                return manager.getSpanCount() / 2;
            case R.layout.item_hmi_2300:
                return manager.getSpanCount() / 3;
            case R.layout.item_hmi_9900:
                return manager.getSpanCount();
            // Layout ids with no case here fall through to a full-width row. That includes
            // item_hmi_2100 and item_hmi_2200, which do have holders below.
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(final int viewType, final View view) {
        // Builds the holder for a layout id, passing this adapter to every holder. A layout id
        // with no case returns null.
        switch (viewType) {
            case R.layout.item_hmi_0100:
                return new HomeBannerHolder(view, this);
            case R.layout.item_hmi_0200:
                return new EntryTabsHolder(view, this);
            case R.layout.item_hmi_0300:
                return new TypedHolder(view, this, 3);
            case R.layout.item_hmi_0400:
                return new SortIconHolder(view, this);
            case R.layout.item_hmi_0500:
                return new ContentTextHolder(view, this);
            case R.layout.item_hmi_0600:
                return new BookCardHolder(view, this);
            case R.layout.item_hmi_0700:
                return new SortImageHolder(view, this);
            case R.layout.item_hmi_0800:
                return new MarkedBookHolder(view, this);
            case R.layout.item_hmi_0900:
                return new SpecialColumnHolder(view, this);
            case R.layout.item_hmi_1000:
                return new MagazineHolder(view, this);
            case R.layout.item_hmi_1100:
                return new SummaryCoverHolder(view, this);
            case R.layout.item_hmi_1200:
                return new MoreLinkHolder(view, this);
            case R.layout.item_hmi_1400:
                // Named in full because the imported MultiTypeHolder is a different class, from
                // reader.ui.holder, and is the one used for item_hmi_1700.
                return new app.recycler.click.MultiTypeHolder(view, this, 6);
            case R.layout.item_hmi_1500:
                return new BookSeriesHolder(view, this);
            case R.layout.item_hmi_1600:
                return new CorpusHolder(view, this);
            case R.layout.item_hmi_1700:
                return new MultiTypeHolder(view, this, 5);
            case R.layout.item_hmi_1800:
                return new BookCoverHolder(view, this);
            case R.layout.item_hmi_1900:
                return new SpecialCoverHolder(view, this);
            case R.layout.item_hmi_2000:
                return new HomeEntryHolder(view, this);
            case R.layout.item_hmi_2100:
                return new BannerCoverHolder(view, this);
            case R.layout.item_hmi_2200:
                return new BookShelfHolder(view, this);
            case R.layout.item_hmi_2300:
                return new PeruseBookHolder(view, this);
            case R.layout.item_hmi_9900:
                return new MultiTypeViewHolder(view, this, 2);
            default:
                return null;
        }
    }

    /**
     * Not static: it reads items and getItemViewType from the enclosing HmiAdapter. It therefore
     * has to be created through an adapter instance, as adapter.new HmiItemDecoration(context),
     * and it measures only that adapter's data.
     */
    public class HmiItemDecoration extends MonitorView.ItemDecoration {

        /**
         * Pixel sizes converted once from dp in the constructor. The names only rank them by size,
         * and each view type below picks its own mix.
         */
        public final int tinySpacing;

        public final int smallSpacing;

        public final int compactSpacing;

        public final int mediumSpacing;

        public final int largeSpacing;

        public final int sideSpacing;

        public final int bottomSpacing;

        public final int gapSpacing;

        public final int extraLargeSpacing;

        /**
         * Converts 3, 6, 7, 10, 12, 13, 14, 15 and 20 dp to pixels for the given context. Because
         * the values are fixed here, a density change needs a new decoration.
         */
        public HmiItemDecoration(final Context context) {
            super();
            tinySpacing = DensityUtils.dp2px(context, 3f);
            smallSpacing = DensityUtils.dp2px(context, 6f);
            compactSpacing = DensityUtils.dp2px(context, 7f);
            mediumSpacing = DensityUtils.dp2px(context, 10f);
            sideSpacing = DensityUtils.dp2px(context, 12f);
            gapSpacing = DensityUtils.dp2px(context, 13f);
            bottomSpacing = DensityUtils.dp2px(context, 14f);
            largeSpacing = DensityUtils.dp2px(context, 15f);
            extraLargeSpacing = DensityUtils.dp2px(context, 20f);
        }

        // Sets the offsets of grid items according to their column
        @Override
        public void getItemOffsets(int position, final Rect outRect) {
            // Each grid case follows the same recipe. It fetches the item's border and does
            // nothing unless border.isVisible(position) holds. It then asks ImageLoader.getColumn
            // for the item's column under a given column count, and derives left and right insets
            // from that column and the horizontal spacing. When the border is not visible, outRect
            // keeps whatever values the caller passed in, whereas the default case zeroes them.
            switch (getItemViewType(position)) {
                case R.layout.item_hmi_1500: {
                    // Two columns, matching the /2 span for this type in getSpanSize. If the two
                    // disagree, the insets are worked out for a column layout the grid is not
                    // using.
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int left = gapSpacing;
                        int right = gapSpacing;
                        int verticalSpacing = mediumSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, left, 2, right);
                        outRect.right = ImageLoader.rightSpacing(column, 1, left, 2);
                        // Equal 10 dp above and below, so two stacked rows of this type end up 10
                        // + 10 = 20 dp apart.
                        outRect.top = verticalSpacing;
                        outRect.bottom = verticalSpacing;
                    }
                }
                break;
                // One full-width cell per row, so the column is computed against a count of 1.
                // There is no top inset, and each card gets 14 dp beneath it.
                case R.layout.item_hmi_0600: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = sideSpacing;
                        int column = ImageLoader.getColumn(border, position, 1);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 1, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 1);
                        outRect.top = 0;
                        outRect.bottom = bottomSpacing;
                    }
                }
                break;
                // Four columns with 10 dp horizontal spacing and 7 dp above and below each cell,
                // which puts 14 dp between rows.
                case R.layout.item_hmi_1400: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = mediumSpacing;
                        int verticalSpacing = compactSpacing;
                        int column = ImageLoader.getColumn(border, position, 4);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 4, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 4);
                        outRect.top = verticalSpacing;
                        outRect.bottom = verticalSpacing;
                    }
                }
                break;
                // Two columns with the tighter 6 dp horizontal spacing, and only 3 dp beneath each
                // entry.
                case R.layout.item_hmi_2000: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = smallSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 2, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 2);
                        outRect.top = 0;
                        outRect.bottom = tinySpacing;
                    }
                }
                break;
                // Four types that take a third of the row share one rule: 12 dp horizontal
                // spacing, nothing above and 14 dp below each cell.
                case R.layout.item_hmi_0800:
                case R.layout.item_hmi_1000:
                case R.layout.item_hmi_1800:
                case R.layout.item_hmi_2300: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = sideSpacing;
                        int column = ImageLoader.getColumn(border, position, 3);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 3, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 3);
                        outRect.top = 0;
                        outRect.bottom = bottomSpacing;
                    }
                }
                break;
                // Same insets as item_hmi_1100: 13 dp horizontally and 10 dp above and below,
                // giving 20 dp between rows.
                case R.layout.item_hmi_0900: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = gapSpacing;
                        int verticalSpacing = mediumSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 2, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 2);
                        outRect.top = verticalSpacing;
                        outRect.bottom = verticalSpacing;
                    }
                }
                break;
                // Two columns with 10 dp horizontal spacing and 15 dp under each cell.
                case R.layout.item_hmi_1600: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = mediumSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 2, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 2);
                        outRect.top = 0;
                        outRect.bottom = largeSpacing;
                    }
                }
                break;
                // Two columns with 13 dp horizontal spacing and the largest gap, 20 dp, below each
                // cell.
                case R.layout.item_hmi_1900: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = gapSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 2, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 2);
                        outRect.top = 0;
                        outRect.bottom = extraLargeSpacing;
                    }
                }
                break;
                case R.layout.item_hmi_1100: {
                    ItemBorder border = items.get(position).getBorder();
                    if (border.isVisible(position)) {
                        int horizontalSpacing = gapSpacing;
                        int verticalSpacing = mediumSpacing;
                        int column = ImageLoader.getColumn(border, position, 2);
                        outRect.left = CommonUtils.subtractRatio(column, horizontalSpacing, 2, horizontalSpacing);
                        outRect.right = ImageLoader.rightSpacing(column, 1, horizontalSpacing, 2);
                        outRect.top = verticalSpacing;
                        outRect.bottom = verticalSpacing;
                    }
                }
                break;
                // Full-width types and any type without a case get zero insets. A new multi-column
                // type added to getSpanSize therefore also needs a case here, or its cells sit
                // flush against each other.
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
