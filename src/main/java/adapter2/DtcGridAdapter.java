/*
 * Builds grid rows for DTC0000 items on top of FooterAdapter, using the layout id as the view
 * type. Name rows and 0300 rows span the whole grid and get a DtcLxNameViewHolder or a
 * MultiTypeViewHolder built with 0. Book cover rows get a DtcBookCoverViewHolder at a third of the
 * width, which places three across on a 9-span grid.
 */
package adapter2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.SpanSizeLookup;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0000;

import adapter.FooterAdapter;
import dictionary.viewholder.DtcBookCoverViewHolder;
import dictionary.viewholder.DtcLxNameViewHolder;
import dictionary.viewholder.MultiTypeViewHolder;
import holder.BaseViewHolder;

public class DtcGridAdapter extends FooterAdapter<DTC0000> implements SpanSizeLookup {

    {
        // Makes each instance its own span lookup as it is created.
        spanSizeProvider = this;
    }

    @Override public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_dtc_0100:
                return new DtcLxNameViewHolder(itemView, this);
            case R.layout.item_dtc_0200:
                return new DtcBookCoverViewHolder(itemView, this);
            case R.layout.item_dtc_0300:
                return new MultiTypeViewHolder(itemView, this, 0);
        }
        // Any other layout id gives a null holder.
        return null;
    }

    @Override public int getSpanSize(int viewType, GridLayoutManager manager) {
        switch (viewType) {
            case R.layout.item_dtc_0100:
                return manager.getSpanCount();
            case R.layout.item_dtc_0200:
                // Book covers get manager.getSpanCount() / 3, for example 9 gives 3. Names, the 0300 type and
                // unknown types get the whole manager.getSpanCount().
                return manager.getSpanCount() / 3;
            case R.layout.item_dtc_0300:
                return manager.getSpanCount();
        }
        return manager.getSpanCount();
    }
}
