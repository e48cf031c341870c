/*
 * Builds rows for DTC0002 items on top of FooterAdapter. It maps the layout ids item_dtc_0102,
 * 0202 and 0302 to filter, image and book holders, and each holder receives this adapter.
 */
package adapter2;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0002;

import java.util.List;

import adapter.FooterAdapter;
import dictionary.viewholder.DtcBookViewHolder;
import dictionary.viewholder.DtcFilterViewHolder;
import dictionary.viewholder.DtcImageViewHolder;
import app.fragment.ButterKnifeFragment;
import holder.BaseViewHolder;

public class DtcListAdapter extends FooterAdapter<DTC0002> {

    /**
     * Public and never assigned in this class, so it stays null until outside code sets a
     * fragment.
     */
    public ButterKnifeFragment presenter;

    public DtcListAdapter(List<DTC0002> items) {
        super(items);
    }

    @Override public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_dtc_0102:
                return new DtcFilterViewHolder(itemView, this);
            case R.layout.item_dtc_0202:
                return new DtcImageViewHolder(itemView, this);
            case R.layout.item_dtc_0302:
                return new DtcBookViewHolder(itemView, this);
        }
        return null;
    }
}
