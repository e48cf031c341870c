/*
 * Maps the single item_vor_0100 row layout of a FooterAdapter list of VOR0000 items to a
 * VipRecordHolder bound to this adapter.
 */
package app.vip;

import android.view.View;

import holder.BaseViewHolder;
import app.vip3.VipRecordHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.VOR.VOR0000;

import adapter.FooterAdapter;

public class VoucherAdapter extends FooterAdapter<VOR0000> {

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Any view type other than that one layout id yields null.
        switch (viewType) {
            case R.layout.item_vor_0100:
                return new VipRecordHolder(itemView, this);
            default:
                return null;
        }
    }

}
