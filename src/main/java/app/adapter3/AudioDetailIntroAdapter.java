/*
 * Builds the row views for the audio detail intro list of ADI0000 items, on top of FooterAdapter.
 * It also serves as that adapter's span size lookup. Each of the five item_adi layouts maps to its
 * own view holder, and each holder receives this adapter. Under a GridLayoutManager the 0400 items
 * share rows, while every other type takes a full row.
 */
package app.adapter3;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.detail2.Adi0400ViewHolder;
import app.detail2.Adi0500ViewHolder;
import app.detail2.AdiInfoViewHolder;
import app.detail2.CardItemHolder;
import app.detail2.PublisherViewHolder;
import app.listener.SpanSizeLookup;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0000;

import holder.BaseViewHolder;

/**
 * 有声详情页简介列表适配器
 */

public class AudioDetailIntroAdapter extends FooterAdapter<ADI0000> implements SpanSizeLookup {

    public String category;

    public AudioDetailIntroAdapter() {
        // Registers this instance as the span size source, so the getSpanSize switch below sets
        // the grid widths.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager layout) {
        switch (viewType) {
            case R.layout.item_adi_0100:
            case R.layout.item_adi_0200:
            case R.layout.item_adi_0300:
            case R.layout.item_adi_0500:
                return layout.getSpanCount();
            case R.layout.item_adi_0400:
                // Integer division gives each item a third of the row. With a span count of 6 it
                // returns 2, so three items fit per row. A span count below 3 yields 0.
                return layout.getSpanCount() / 3;
            default:
                // Unlisted view types, such as a footer, fall back to a full row.
                return layout.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int style, View itemView) {

        // Stays null for a layout id outside the five cases, so the caller gets no holder for it.
        BaseViewHolder holder = null;

        switch (style) {
            case R.layout.item_adi_0100:
                holder = new AdiInfoViewHolder(itemView, this);
                break;
            case R.layout.item_adi_0200:
                holder = new PublisherViewHolder(itemView, this);
                break;
            case R.layout.item_adi_0300:
                holder = new CardItemHolder(itemView, this);
                break;
            case R.layout.item_adi_0400:
                holder = new Adi0400ViewHolder(itemView, this);
                break;
            case R.layout.item_adi_0500:
                holder = new Adi0500ViewHolder(itemView, this);
                break;
        }

        return holder;
    }
}
