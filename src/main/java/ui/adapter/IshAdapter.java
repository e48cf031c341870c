/*
 * Maps each of three row layouts to its holder for a list built on FooterAdapter. Every holder
 * receives this adapter, which gives it access to the listener fields stored here. A view type
 * that is not listed yields null.
 */
package ui.adapter;

import android.view.View;

import adapter.FooterAdapter;
import app.holder.ClearHistoryHolder;
import app.holder.KeywordHolder;
import app.holder5.TypedHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ISH.ISH0000;
import com.drarorel.reader.bean.ISH.ISH0200;

import holder.BaseViewHolder;

public class IshAdapter extends FooterAdapter<ISH0000> {
    /**
     * The three listeners are only stored here; nothing in this class calls them.
     */
    public OnRefreshListener refreshListener;

    public OnItemClickListener clickListener;

    public OnSelectListener selectListener;

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_ish_0100:
                return new TypedHolder(itemView, this, 6);

            case R.layout.item_ish_0200:
                return new KeywordHolder(itemView, this);

            case R.layout.item_ish_0300:
                return new ClearHistoryHolder(itemView, this);
        }
        return null;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnItemClickListener {
        void onItemClick(ISH0200 data);
    }

    public interface OnSelectListener {
        void onSelect(ISH0200 data);
    }
}
