/*
 * A footer adapter for STO0000 items that also acts as its own span-size lookup. Layouts
 * item_bca_0100 to item_bca_0300 take a third of the grid's span count, while item_bca_0400,
 * item_bca_0500 and any other layout fill the whole row. createItemViewHolder maps each of the
 * five layouts to a holder that receives this adapter, and gives null for any other id. The
 * listener field holds click and long-click callbacks that take the STO0000 item.
 */
package app.ui.grid;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.STO.STO0000;

import app.listener.SpanSizeLookup;

import app.bookshelf2.BookViewHolder;
import app.bookshelf2.FolderViewHolder;
import app.bookshelf2.GroupViewHolder;
import app.bookshelf2.BookRowHolder;
import app.bookshelf2.FolderRowHolder;

import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class ChannelGridAdapter extends FooterAdapter<STO0000> implements SpanSizeLookup {
    public ItemListener listener;

    public ChannelGridAdapter() {
        // Registers this adapter as the span-size provider kept in the FooterAdapter field.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int span, GridLayoutManager manager) {
        // The span argument is a layout id. Integer division sets the width: a span count of 6
        // gives 2, three items per row, while a span count of 4 gives 1, four per row.
        switch (span) {
            case R.layout.item_bca_0100:
                return manager.getSpanCount() / 3;
            case R.layout.item_bca_0200:
                return manager.getSpanCount() / 3;
            case R.layout.item_bca_0300:
                return manager.getSpanCount() / 3;
            case R.layout.item_bca_0400:
                return manager.getSpanCount();
            case R.layout.item_bca_0500:
                return manager.getSpanCount();
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutId, View itemView) {
        switch (layoutId) {
            case R.layout.item_bca_0100:
                return new BookViewHolder(itemView, this);
            case R.layout.item_bca_0200:
                return new FolderViewHolder(itemView, this);
            case R.layout.item_bca_0300:
                return new GroupViewHolder(itemView, this);
            case R.layout.item_bca_0400:
                return new BookRowHolder(itemView, this);
            case R.layout.item_bca_0500:
                return new FolderRowHolder(itemView, this);
            default:
                // Any layout id outside the five cases yields no holder.
                return null;
        }
    }

    /**
     * Callbacks that receive the STO0000 item a user clicks or long-presses.
     */
    public interface ItemListener {
        void onItemClick(STO0000 bean);

        void onItemLongClick(STO0000 bean);
    }
}
