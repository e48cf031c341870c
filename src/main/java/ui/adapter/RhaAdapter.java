/*
 * Maps ten row layouts to their holders for a FooterAdapter list of RHA0000 items, passing this
 * adapter to each holder. The view types are layout resource ids, so a new kind of row needs its
 * layout added here as a case. An unknown type yields null, and no holder is created for it.
 */
package ui.adapter;

import android.view.View;

import adapter.FooterAdapter;
import app.holder.CardsHolder;
import app.holder.CategoryBlockHolder;
import app.holder.DateHolder;
import app.holder.GridCardHolder;
import app.holder.GridHolder;
import app.holder.BookListHolder;
import app.holder.HorizontalListHolder;
import app.holder.OrgCategoryHolder;
import app.holder.PeriodIssueHolder;
import app.recycler.click.MultiTypeHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0000;

import common.ImageUtils;
import image.ImageOptions;
import holder.BaseViewHolder;

public class RhaAdapter extends FooterAdapter<RHA0000> {

    /**
     * These placeholder options are built once per adapter and are public, so holders that are
     * given this adapter can reuse them instead of building their own.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case R.layout.item_rha_0100:
                return new DateHolder(itemView, this);

            case R.layout.item_rha_0200:
                return new CardsHolder(itemView, this);

            case R.layout.item_rha_0300:
                return new GridHolder(itemView, this);

            case R.layout.item_rha_0400:
                return new OrgCategoryHolder(itemView, this);

            case R.layout.item_rha_0500:
                return new GridCardHolder(itemView, this);

            case R.layout.item_rha_0600:
                return new BookListHolder(itemView, this);

            case R.layout.item_rha_0700:
                return new HorizontalListHolder(itemView, this);

            case R.layout.item_rha_0800:
                return new CategoryBlockHolder(itemView, this);

            case R.layout.item_rha_0900:
                return new MultiTypeHolder(itemView, this, 10);

            case R.layout.item_rha_1000:
                return new PeriodIssueHolder(itemView, this);
        }
        return null;
    }
}
