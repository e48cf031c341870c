/*
 * Routes a long click to one of several list holders, chosen by the mode passed to the
 * constructor. The holder and adapter are kept as Object and cast back in onLongClick, so the
 * caller must pair each mode with the matching holder and adapter types or the casts throw. Each
 * branch reads the holder's adapter position and skips its item lookup when the position is
 * negative, which RecyclerView reports as NO_POSITION for a holder with no current position. Every
 * branch returns true, so the long click is consumed and no ordinary click follows it.
 */
package app.bookshelf2;

import android.view.View;

import com.drarorel.reader.bean.BCA.BCA0500;
import com.drarorel.reader.bean.RBI.RBI0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.catalog.holders.BookCoverViewHolder2;
import app.catalog.holders.CorpusItemViewHolder;
import app.catalog.holders.JournalCoverViewHolder;
import app.catalog.holders.RefBookViewHolder;
import app.collection2.CouAdapter;
import app.ui.grid.ChannelGridAdapter;
import app.shelf.holder.RbiGridHolder;
import app.selection.RbiAdapter;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Mode 0 pairs FolderRowHolder with ChannelGridAdapter and mode 1 pairs RbiGridHolder with
     * RbiAdapter. Modes 2, 3 and 4 use the journal, reference-book and corpus holders, and any
     * other value uses BookCoverViewHolder2; all of these use CouAdapter.
     */
    public final int mode;
    public final Object holder;
    public final Object adapter;

    public LongClickHandler(BaseViewHolder baseViewHolder, FooterAdapter footerAdapter, int i) {
        this.mode = i;
        this.holder = baseViewHolder;
        this.adapter = footerAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                FolderRowHolder folderHolder = (FolderRowHolder) this.holder;
                ChannelGridAdapter channelGridAdapter = (ChannelGridAdapter) this.adapter;
                int position = folderHolder.getAdapterPosition();
                if (position >= 0) {
                    // The item at this position is cast to BCA0500, so mode 0 must only be used on
                    // rows that hold folders.
                    BCA0500 item = (BCA0500) channelGridAdapter.getItem(position);
                    channelGridAdapter.listener.onItemLongClick(item);
                }
                return true;
            }
            case 1: {
                RbiGridHolder rbiGridHolder = (RbiGridHolder) this.holder;
                final RbiAdapter rbiAdapter = (RbiAdapter) this.adapter;
                int pos = rbiGridHolder.getAdapterPosition();
                if (pos > -1) {
                    RBI0000 rbi = rbiAdapter.items.get(pos);
                    // The flag changes only when selectedPosition is nonzero. For example, with
                    // selectedPosition 1, deselectAll runs and this item's select flag is then
                    // flipped. With selectedPosition already 0, nothing is toggled.
                    if (rbiAdapter.selectedPosition != 0) {
                        rbiAdapter.deselectAll();
                        rbi.setSelect(!rbi.isSelect());
                    }
                }
                // This reset runs even when pos is -1, so the adapter always goes back to 0, is
                // fully redrawn, and pushes 0 to its loader.
                rbiAdapter.selectedPosition = 0;
                rbiAdapter.notifyDataSetChanged();
                rbiAdapter.loader.setValue(0);
                return true;
            }
            case 2: {
                JournalCoverViewHolder baseViewHolder = (JournalCoverViewHolder) this.holder;
                final CouAdapter couAdapter = (CouAdapter) this.adapter;
                int pos = baseViewHolder.getAdapterPosition();
                if (pos > -1) {
                    // The dialog gets the item at this position and the clicked view's context.
                    couAdapter.showDialog(view.getContext(), couAdapter.getItem(pos));
                }
                return true;
            }
            case 3: {
                RefBookViewHolder baseViewHolder = (RefBookViewHolder) this.holder;
                final CouAdapter couAdapter = (CouAdapter) this.adapter;
                int pos = baseViewHolder.getAdapterPosition();
                if (pos > -1) {
                    couAdapter.showDialog(view.getContext(), couAdapter.getItem(pos));
                }
                return true;
            }
            case 4: {
                CorpusItemViewHolder baseViewHolder = (CorpusItemViewHolder) this.holder;
                final CouAdapter couAdapter = (CouAdapter) this.adapter;
                int pos = baseViewHolder.getAdapterPosition();
                if (pos > -1) {
                    couAdapter.showDialog(view.getContext(), couAdapter.getItem(pos));
                }
                return true;
            }
            // Covers every mode outside 0 to 4, negative values included.
            default: {
                BookCoverViewHolder2 baseViewHolder = (BookCoverViewHolder2) this.holder;
                final CouAdapter couAdapter = (CouAdapter) this.adapter;
                int pos = baseViewHolder.getAdapterPosition();
                if (pos > -1) {
                    couAdapter.showDialog(view.getContext(), couAdapter.getItem(pos));
                }
                return true;
            }
        }
    }
}
