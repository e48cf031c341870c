/*
 * Long-press handler for book cells. It reads the holder's current adapter position, casts that
 * item to BCA0100 and passes it to the adapter's listener.
 */
package app.bookshelf2;

import android.view.View;

import app.ui.grid.ChannelGridAdapter;

import com.drarorel.reader.bean.BCA.BCA0100;

public final class BookLongClickListener implements View.OnLongClickListener {
    public BookLongClickListener(BookViewHolder holder, ChannelGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public final ChannelGridAdapter adapter;
    public final BookViewHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder is unbound or pending layout, so the
        // press is ignored then.
        if (position >= 0) {
            BCA0100 book = (BCA0100) adapter.getItem(position);
            adapter.listener.onItemLongClick(book);
        }
        // Returning true consumes the long press even when skipped, so no normal click follows it.
        return true;
    }
}
