/*
 * Binds a producer row from a PDD0800: the organization name, and a memo line shown only when the
 * memo has text. Taps on the whole row go to the shared item click listener together with this
 * holder and the adapter.
 */
package app.pdd;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDD.PDD0800;

import adapter.FooterAdapter;

import app.book.PddGridAdapter;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;
import app.util.AppUtils;

public class PddProducerHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public PddProducerHolder(View itemView, final PddGridAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 21));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        PDD0800 entity = (PDD0800) data;
        PddGridAdapter mAdapter = (PddGridAdapter) adapter;
        TextView producer = (TextView) findView(R.id.pdd_0800_producer);
        TextView info = (TextView) findView(R.id.pdd_0800_info);
        producer.setText(entity.getOrgName());
        info.setText(entity.getOrgMemo());
        // Visibility is set on every bind, so a recycled row shows or hides the memo according to
        // the current item.
        info.setVisibility(AppUtils.isBlank(entity.getOrgMemo()) ? View.GONE : View.VISIBLE);
    }
}
