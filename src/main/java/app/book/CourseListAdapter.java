/*
 * Supplies PduBookHolder rows bound to this adapter for PDU0001 items using the item_pdu_0001
 * layout. Any other view type yields a null holder.
 */
package app.book;

import android.view.View;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.pdd.PduBookHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0001;

import java.util.List;

public class CourseListAdapter extends FooterAdapter<PDU0001> {
    public CourseListAdapter(List<PDU0001> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_pdu_0001:
                return new PduBookHolder(view, this);
            default:
                return null;
        }
    }
}
