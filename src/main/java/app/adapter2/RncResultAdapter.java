/*
 * Result adapter for RNC0000 items that picks a layout for each item from its type and creates the
 * matching holder. getItemViewType returns the layout id itself as the view type, and
 * createItemViewHolder switches on those same ids, so the two methods must stay in step.
 */
package app.adapter2;

import android.view.View;

import adapter.FooterAdapter;

import holder.BaseViewHolder;
import common.ImageUtils;
import image.ImageOptions;
import app.reader.holder.Rnc0000CoverHolder;
import app.reader.holder.Rnc0000TitleHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNC.RNC0000;

import java.util.List;

public class RncResultAdapter extends FooterAdapter<RNC0000> {

    public ImageOptions coverOptions;

    public RncResultAdapter(List<RNC0000> items) {
        super(items);
        // One placeholder options object using default_cover, built once per adapter and public to
        // the holders that receive this adapter.
        this.coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getItemViewType(int position) {
        // Only data positions are mapped; positions at or past getDataSize, such as the footer,
        // keep the base class view type.
        if (position < getDataSize()) {
            RNC0000 item = items.get(position);
            // Type 1 selects item_rnc_0100; every other type value, 0 included, falls to
            // item_rnc_0200.
            if (1 == item.getType()) {
                return R.layout.item_rnc_0100;
            } else {
                return R.layout.item_rnc_0200;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {

            case R.layout.item_rnc_0100:
                return new Rnc0000CoverHolder(itemView, this);

            case R.layout.item_rnc_0200:
                return new Rnc0000TitleHolder(itemView, this);

            default:
                return null;
                
        }
    }
}
