/*
 * Binds a banner row: the whole row is clickable through a shared item listener, and bind loads
 * the item's banner image into its image view with Glide.
 */
package app.vip3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.OPV.OPV0300;
import app.reader.holder.ItemClickListener;
import app.vip.OpenPaperVipAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

public class BannerHolder extends BaseViewHolder {

    public BannerHolder(View itemView, OpenPaperVipAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        OPV0300 banner = (OPV0300) item;
        OpenPaperVipAdapter vipAdapter = (OpenPaperVipAdapter) adapter;

        AppCompatImageView ivOpv0300Banner = findView(R.id.opv_0300_banner);

        // Glide.with(view) ties the load to that view, so a recycled holder replaces its earlier
        // request rather than showing a stale image.
        Glide.with(ivOpv0300Banner).load(banner.getBannerImg()).into(ivOpv0300Banner);
    }
}
