/*
 * Maps each layout resource id used as a view type to the holder that binds that row, so the
 * footer adapter can build rows for a list of HRU0000 items.
 */
package hru.list;

import android.view.View;

import adapter.FooterAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0000;

import holder.BaseViewHolder;
import viewholder.CorpusHolder;
import viewholder.MagazineHolder;
import viewholder.RankedBookHolder;

public class HruAdapter extends FooterAdapter<HRU0000> {

    @Override
    public BaseViewHolder createItemViewHolder(final int type, final View view) {
        // The view type is the layout id itself, so each case picks both the layout and its
        // holder; an id not listed falls through to null.
        switch (type) {
            case R.layout.item_hru_0100:
                return new RankedBookHolder(view, this);
            case R.layout.item_hru_0200:
                return new MagazineHolder(view, this);
            case R.layout.item_hru_0300:
                return new CorpusHolder(view, this);
        }
        return null;
    }
}
