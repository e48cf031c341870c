/*
 * Chooses the view holder for each DTC0003 list row from its layout resource id, and passes this
 * adapter to the holder; footer handling is inherited from FooterAdapter.
 */
package dtc.adapter;

import android.view.View;

import adapter.FooterAdapter;

import app.detail.Dtc0103ViewHolder;
import app.detail.Dtc0203ViewHolder;
import app.detail.Dtc0303ViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0003;

import holder.BaseViewHolder;

public class DtcAdapter extends FooterAdapter<DTC0003> {

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View view) {
        switch (resId) {
            case R.layout.item_dtc_0103:
                return new Dtc0103ViewHolder(view, this);
            case R.layout.item_dtc_0203:
                return new Dtc0203ViewHolder(view, this);
            case R.layout.item_dtc_0303:
                return new Dtc0303ViewHolder(view, this);
            // Unknown layouts give null, so a new row layout needs its own case here.
            default:
                return null;
        }
    }

}
