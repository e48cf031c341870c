/*
 * Maps three row layouts to their holders for a FooterAdapter list of RLA0000 items, and the
 * initial data goes straight to the FooterAdapter constructor. Each holder receives this adapter,
 * and an unknown view type yields null.
 */
package ui.adapter;

import android.view.View;

import adapter.FooterAdapter;
import app.holder.JournalHolder;
import app.holder.MagazineHolder;
import app.recycler.click.MultiTypeHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RLA.RLA0000;

import common.ImageUtils;
import image.ImageOptions;
import holder.BaseViewHolder;

import java.util.List;

public class RlaAdapter extends FooterAdapter<RLA0000> {
    /**
     * These placeholder options are created once per adapter and are reachable by any holder
     * through the adapter.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public RlaAdapter(List<RLA0000> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_rla_0100:
                return new JournalHolder(itemView, this);

            case R.layout.item_rla_0200:
                return new MagazineHolder(itemView, this);

            case R.layout.item_rla_0300:
                return new MultiTypeHolder(itemView, this, 11);
        }
        return null;
    }
}
