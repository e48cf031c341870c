/*
 * Long-press handler for grouped book rows. It reads the BookRowHolder's current adapter position,
 * casts that item to BCA0400 and passes it to the ChannelGridAdapter's listener.
 */
package app.bookshelf2;

import android.view.View;

import app.ui.grid.ChannelGridAdapter;

import com.drarorel.reader.bean.BCA.BCA0400;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public GroupLongClickListener(BookRowHolder holder, ChannelGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public final ChannelGridAdapter adapter;
    public final BookRowHolder holder;

    @Override
    public final boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        // A position of -1 means the holder is unbound or pending layout, so the press is ignored.
        if (position >= 0) {
            BCA0400 item = (BCA0400) adapter.getItem(position);
            adapter.listener.onItemLongClick(item);
        }
        // True consumes the long press even when ignored, so no click follows it.
        return true;
    }
}
