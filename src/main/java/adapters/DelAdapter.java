/*
 * Supplies row holders for a footer-capable list of DEL0000 items, and exposes the host activity
 * and a span count on public fields.
 */
package adapters;

import android.app.Activity;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEL.DEL0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.holder2.DelItemHolder;

public class DelAdapter extends FooterAdapter<DEL0000> {

    public Activity activity;
    public int spanCount;

    /**
     * Takes no item list and stores only the two fields.
     */
    public DelAdapter(Activity activity, int spanCount) {
        this.spanCount = spanCount;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // Only item_del_0100 produces a holder, and other view types return null.
        if (viewType != R.layout.item_del_0100) {
            return null;
        }
        return new DelItemHolder(itemView, this);
    }

}
