/*
 * Maps each dictionary home view type, which is a layout id, to its view holder, its grid span and
 * its outer spacing. The constructor converts three gaps to pixels and registers the adapter
 * itself for span lookups. The inner SpacingDecoration reads those gaps and the adapter's items to
 * size insets per row type. Only item_dhi_0700 shares a row, three to a row, and its horizontal
 * insets depend on the item's column.
 */
package dictionary.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.FooterAdapter;
import app.home.BannerViewHolder;
import app.home.CoverBannerHolder;
import app.home.CoverViewHolder;
import app.home.Dhi1200Holder;
import app.home.DhiListHolder;
import app.home.EmptyViewHolder;
import app.home.HorizontalListViewHolder;
import app.home.MoreViewHolder;
import app.home.TipsViewHolder;
import app.home.VolumeViewHolder;
import app.listener.SpanSizeLookup;
import app.recycler.click.MultiTypeHolder;
import app.ui.list.CommonUtils;
import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.drarorel.reader.core.dictionary.turn.home.hold.DHI0200ViewHolder;
import com.drarorel.reader.core.dictionary.turn.home.hold.DHI1300ViewHolder;
import com.lanvarix.monitor.library.view.MonitorView;

import model.ListItem;
import image.ImageLoader;
import holder.BaseViewHolder;

public class DictionaryHomeAdapter extends FooterAdapter<DHI0000> implements SpanSizeLookup {
    public DictionaryHomeAdapter(Context context) {
        this.context = context;
        // Gaps are converted once, from 17, 20 and 30 dp to pixels, and reused by
        // SpacingDecoration for every item.
        gapSmall = AppUtils.dpToPx(17.0F);
        gapMedium = AppUtils.dpToPx(20.0F);
        gapLarge = AppUtils.dpToPx(30.0F);
        // Span sizes are answered by this adapter's own getSpanSize.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The cases are layout ids, so the value switched on is a view type, not an adapter
        // position. Every type but item_dhi_0700 returns manager.getSpanCount(), the same as the default.
        switch (position) {
            case R.layout.item_dhi_0100: {
                return manager.getSpanCount();
            }
            case R.layout.item_dhi_0200: {
                return manager.getSpanCount();
            }
            case R.layout.item_dhi_0300: {
                return manager.getSpanCount();
            }
            case R.layout.item_dhi_0400: {
                return manager.getSpanCount();
            }
            case R.layout.item_dhi_0500: {
                return manager.getSpanCount();
            }
            case R.layout.item_dhi_0600: {
                return manager.getSpanCount();
            }

            // Three items share one row
            case R.layout.item_dhi_0700: {
                // Integer division: a manager.getSpanCount() of 6 gives 2 each, while 4 gives 1.
                return manager.getSpanCount() / 3;
            }

            case R.layout.item_dhi_0800: {
                return manager.getSpanCount();
            }

            case R.layout.item_dhi_0900: {
                return manager.getSpanCount();
            }

            case R.layout.item_dhi_1000: {
                return manager.getSpanCount();
            }

            case R.layout.item_dhi_1100: {
                return manager.getSpanCount();
            }

            // item_dhi_1200, item_dhi_1300 and any unlisted type also span the full row.
            default:
                return manager.getSpanCount();
        }

    }

    @Override
    public BaseViewHolder createItemViewHolder(int i, View view) {
        // Each layout id gets its own holder class, built with this adapter; item_dhi_0300 uses a
        // MultiTypeHolder created with 3.
        switch (i) {
            case R.layout.item_dhi_0100:
                return new BannerViewHolder(view, this);

            case R.layout.item_dhi_0200:
                return new DHI0200ViewHolder(view, this);

            case R.layout.item_dhi_0300:
                return new MultiTypeHolder(view, this, 3);

            case R.layout.item_dhi_0400:
                return new HorizontalListViewHolder(view, this);

            case R.layout.item_dhi_0500:
                return new TipsViewHolder(view, this);

            case R.layout.item_dhi_0600:
                return new CoverViewHolder(view, this);

            case R.layout.item_dhi_0700:
                return new VolumeViewHolder(view, this);

            case R.layout.item_dhi_0800:
                return new MoreViewHolder(view, this);

            case R.layout.item_dhi_0900:
                return new EmptyViewHolder(view, this);

            case R.layout.item_dhi_1000:
                return new DhiListHolder(view, this);

            case R.layout.item_dhi_1100:
                return new CoverBannerHolder(view, this);

            case R.layout.item_dhi_1200:
                return new Dhi1200Holder(view, this);

            case R.layout.item_dhi_1300:
                return new DHI1300ViewHolder(view, this);
        }
        // A view type not listed above yields null instead of a holder.
        return null;
    }

    /**
     * An inner, non-static class, so it reads the enclosing adapter's items, gap fields and
     * getItemViewType. Insets are chosen by adapter position rather than by view.
     */
    public class SpacingDecoration extends MonitorView.ItemDecoration {

        @Override
        public void getItemOffsets(int position, Rect rect) {
            // Every branch sets all four sides of rect, so no side keeps an earlier value.
            switch (getItemViewType(position)) {
                case R.layout.item_dhi_0700: {
                    ListItem item = items.get(position);
                    // The cast requires the item at this position to be a DHI0000. Java's % keeps
                    // the sign, so column is 0 to 2 only when getIndex() is non-negative.
                    int column = ((DHI0000) item).getBorder().getIndex() % 3;
                    // Left and right insets depend on the column, 0 to 2, and spread gapMedium
                    // across the three cells. A bottom gap of gapSmall separates the rows.
                    rect.left = CommonUtils.subtractRatio(column, gapMedium, 3, gapMedium);
                    rect.right = ImageLoader.rightSpacing(column, 1, gapMedium, 3);
                    rect.top = 0;
                    rect.bottom = gapSmall;
                }
                break;
                // List rows get only a bottom gap of gapMedium, 20 dp.
                case R.layout.item_dhi_1000: {
                    rect.left = 0;
                    rect.right = 0;
                    rect.bottom = gapMedium;
                    rect.top = 0;
                }
                break;
                // Cover rows get a larger bottom gap of gapLarge, 30 dp.
                case R.layout.item_dhi_0600: {
                    rect.left = 0;
                    rect.right = 0;
                    rect.bottom = gapLarge;
                    rect.top = 0;
                }
                break;
                // All other types get no insets at all.
                default: {
                    rect.left = 0;
                    rect.right = 0;
                    rect.bottom = 0;
                    rect.top = 0;
                }
                break;
            }
        }

    }

    public Context context;
    /**
     * Pixel sizes set once in the constructor from 30, 20 and 17 dp.
     */
    public int gapLarge;
    public int gapMedium;
    public int gapSmall;
}
