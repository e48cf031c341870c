package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.vfp.VFP0200;

import adapter.FooterAdapter;
import app.vip.VfpAdapterFactory;
import holder.BaseViewHolder;
import model.ListItem;

/**
 * One document of the VIP footprint: its title and when it was read. A tap opens the document's
 * page by its database (ClickDispatcher kind 0).
 */
public class VfpTypeViewHolder extends BaseViewHolder {

    public VfpTypeViewHolder(View itemView, VfpAdapterFactory adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        VFP0200 data = (VFP0200) item;
        ((TextView) findView(R.id.vfp_0200_title)).setText(data.getTitle());
        ((TextView) findView(R.id.vfp_0200_time)).setText(data.getGrantd());
    }
}
