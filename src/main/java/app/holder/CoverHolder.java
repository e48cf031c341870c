/*
 * Binds one ranking list row from an RAN0100 item: the title, the name shown in the period view,
 * and a cover image requested through Glide.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RAN.RAN0100;

import audio.dialog.ItemClickListener;
import app.ui.list.CommonUtils;
import ui.adapter.RanListAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class CoverHolder extends BaseViewHolder {

    public CoverHolder(View itemView, RanListAdapter adapter) {
        super(itemView);
        // Whole-row clicks go to ItemClickListener with this holder, the adapter and 29.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 29));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RAN0100 rankItem = (RAN0100) item;
        RanListAdapter rankAdapter = (RanListAdapter) adapter;

        ImageView coverView = (ImageView) findView(R.id.cover);
        // The title id comes from butterknife's R class, unlike the other ids here.
        TextView titleView = (TextView) findView(butterknife.R.id.title);
        TextView periodView = (TextView) findView(R.id.period);

        titleView.setText(rankItem.getTitle());
        periodView.setText(rankItem.getName());
        // CommonUtils.loadIntoView receives the default_cover resource, the Glide request for the
        // cover URL and the target view.
        CommonUtils.loadIntoView(R.mipmap.default_cover, Glide.with(coverView).load(rankItem.getCoverpic()), coverView);
    }
}
