/*
 * Builds grid rows for DSC0000 items on top of FooterAdapter and uses the layout id as the view
 * type. item_dsc_0100 rows become name holders that span the full grid. item_dsc_0200 rows become
 * cover holders that take a third of it.
 */
package adapter2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.SpanSizeLookup;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0000;

import adapter.FooterAdapter;
import dictionary.viewholder.DscCoverViewHolder;
import dictionary.viewholder.DscNameViewHolder;
import holder.BaseViewHolder;

public class DscGridAdapter extends FooterAdapter<DSC0000> implements SpanSizeLookup {

    {
        // Makes each instance its own span lookup as it is created, so getSpanSize is used without
        // extra setup.
        spanSizeProvider = this;
    }

    @Override public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_dsc_0100:
                return new DscNameViewHolder(itemView, this);
            case R.layout.item_dsc_0200:
                return new DscCoverViewHolder(itemView, this);
        }
        // Any other layout id yields null instead of a holder.
        return null;
    }

    @Override public int getSpanSize(int viewType, GridLayoutManager manager) {
        switch (viewType) {
            case R.layout.item_dsc_0100:
                return manager.getSpanCount();
            case R.layout.item_dsc_0200:
                // Cover items get manager.getSpanCount() / 3. For example, 6 gives 2, and 7 also gives 2
                // because integer division drops the remainder.
                return manager.getSpanCount() / 3;
        }
        return manager.getSpanCount();
    }
}
