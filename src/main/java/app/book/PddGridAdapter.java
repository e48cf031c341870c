/*
 * Drives a grid of PDD0000 rows in which each layout type has its own holder and width. The
 * adapter registers itself as the span size source, and getSpanSize gives every type the full row
 * except item_pdd_0400, which takes a third of it. createItemViewHolder pairs each of the eight
 * layouts with one holder and returns null for unknown types.
 */
package app.book;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.FooterAdapter;
import app.listener.SpanSizeLookup;
import holder.BaseViewHolder;
import app.pdd.PddAuthorHolder;
import app.pdd.PddCatalogHolder;
import app.pdd.PddCoverHolder;
import app.pdd.PddEmptyHolder;
import app.pdd.PddProducerHolder;
import app.pdd.PddPublisherHolder;
import app.pdd.PddSimilarHolder;
import app.pdd.PddSourceHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0000;

public class PddGridAdapter extends FooterAdapter<PDD0000> implements SpanSizeLookup {

    public PddGridAdapter() {

        super();

        // Registers this adapter as the span size source kept by the base class.
        this.spanSizeProvider = this;

    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager layoutManager) {

        switch (viewType) {

            case R.layout.item_pdd_0100:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0200:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0300:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0400:

                // This uses integer division. With 6 spans each cover takes 2, so three fit per
                // row. With 4 spans each takes 1, so four fit.
                return layoutManager.getSpanCount() / 3;

            case R.layout.item_pdd_0500:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0600:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0700:

                return layoutManager.getSpanCount();

            case R.layout.item_pdd_0800:

                return layoutManager.getSpanCount();

            default:

                // Unlisted types also take the full width.
                return layoutManager.getSpanCount();

        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View mItemView) {

        switch (viewType) {
            case R.layout.item_pdd_0100:
                return new PddCatalogHolder(mItemView, this);

            case R.layout.item_pdd_0200:
                return new PddAuthorHolder(mItemView, this);

            case R.layout.item_pdd_0300:
                return new PddSimilarHolder(mItemView, this);

            case R.layout.item_pdd_0400:
                return new PddCoverHolder(mItemView, this);

            case R.layout.item_pdd_0500:
                return new PddSourceHolder(mItemView, this);

            case R.layout.item_pdd_0600:
                return new PddEmptyHolder(mItemView, this);

            case R.layout.item_pdd_0700:
                return new PddPublisherHolder(mItemView, this);

            case R.layout.item_pdd_0800:
                return new PddProducerHolder(mItemView, this);

            default:
                // An unknown layout gets no holder.
                return null;
        }

    }
}
