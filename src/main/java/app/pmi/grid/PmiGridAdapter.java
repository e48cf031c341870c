/*
 * Maps each list item type, which is a layout resource id, to both a width on a grid and the view
 * holder that draws it. The constructor registers the adapter as its own span-size provider, so
 * grid layout calls go through getSpanSize, while createItemViewHolder builds the matching holder
 * and hands it the adapter. Both switches list the same thirteen layout ids, so a new item type
 * needs a case in each.
 */
package app.pmi.grid;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0000;

import adapter.FooterAdapter;
import app.recycler.click.MultiTypeHolder;
import holder.BaseViewHolder;
import app.listener.SpanSizeLookup;
import app.pmi.BookViewHolder;
import app.pmi.BannerViewHolder;
import app.pmi.SearchViewHolder;
import app.pmi.SortViewHolder;
import app.pmi.ThinkerViewHolder;
import app.pmi.RankViewHolder;
import app.pmi.ThinkerBigViewHolder;
import app.pmi.EmptyViewHolder;
import app.pmi.BookInfoViewHolder;
import app.pmi.Pmi1100ViewHolder;
import app.pmi.Pmi1200ViewHolder;
import app.pmi.Pmi1300ViewHolder;

public class PmiGridAdapter extends FooterAdapter<PMI0000> implements SpanSizeLookup {

    public PmiGridAdapter() {
        // Registers this adapter as its own span-size source, which is why it implements
        // SpanSizeLookup.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int type, GridLayoutManager manager) {
        // Returns how many grid columns one item of the type covers. With a span count of 30, a
        // 0300 item takes 6 (five per row), 0500, 1200 and 1300 take 10 (three per row), 0600 and
        // 0700 take 15 (two per row), and the full-width types and any unlisted type take all 30.
        // Integer division leaves spare columns at the row end when the span count is not a
        // multiple of the divisor.
        switch (type) {
            case R.layout.item_pmi_0100:
            case R.layout.item_pmi_0200:
            case R.layout.item_pmi_0400:
            case R.layout.item_pmi_0800:
            case R.layout.item_pmi_0900:
            case R.layout.item_pmi_1000:
            case R.layout.item_pmi_1100:
                return manager.getSpanCount();
            case R.layout.item_pmi_0300:
                return manager.getSpanCount() / 5;
            case R.layout.item_pmi_0500:
            case R.layout.item_pmi_1200:
            case R.layout.item_pmi_1300:
                return manager.getSpanCount() / 3;
            case R.layout.item_pmi_0600:
            case R.layout.item_pmi_0700:
                return manager.getSpanCount() / 2;
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int type, View parent) {
        // Each case pairs one layout id with one holder class. Any id not listed returns null.
        switch (type) {
            case R.layout.item_pmi_0100:
                return new BannerViewHolder(parent, this);
            case R.layout.item_pmi_0200:
                return new SearchViewHolder(parent, this);
            case R.layout.item_pmi_0300:
                return new ThinkerViewHolder(parent, this);
            case R.layout.item_pmi_0400:
                return new SortViewHolder(parent, this);
            case R.layout.item_pmi_0500:
                return new BookViewHolder(parent, this);
            case R.layout.item_pmi_0600:
                return new RankViewHolder(parent, this);
            case R.layout.item_pmi_0700:
                return new ThinkerBigViewHolder(parent, this);
            case R.layout.item_pmi_0800:
                // The 0800 type uses a generic holder, given an extra argument of 9, instead of
                // its own class.
                return new MultiTypeHolder(parent, this, 9);
            case R.layout.item_pmi_0900:
                return new EmptyViewHolder(parent, this);
            case R.layout.item_pmi_1000:
                return new BookInfoViewHolder(parent, this);
            case R.layout.item_pmi_1100:
                return new Pmi1100ViewHolder(parent, this);
            case R.layout.item_pmi_1200:
                return new Pmi1200ViewHolder(parent, this);
            case R.layout.item_pmi_1300:
                return new Pmi1300ViewHolder(parent, this);
        }
        return null;
    }
}
