/*
 * One long-press listener shared by several holder kinds, chosen by the `type` given at
 * construction. Type 0 forwards a BCA0200 folder to a ChannelGridAdapter's listener. Every other
 * type opens a CouAdapter's dialog for the pressed item. The holder and adapter are stored untyped
 * and cast on each press, so a type that does not match the holder or adapter throws
 * ClassCastException only when the long press happens.
 */
package app.bookshelf2;

import android.view.View;

import adapter.FooterAdapter;
import app.catalog.holders.BookCoverViewHolder;
import app.catalog.holders.CourseItemViewHolder;
import app.catalog.holders.ExtendCoverViewHolder;
import app.catalog.holders.ExtendTitleViewHolder;
import app.catalog.holders.PeriodicalItemViewHolder;
import app.collection2.CouAdapter;
import app.ui.grid.ChannelGridAdapter;
import holder.BaseViewHolder;

import com.drarorel.reader.bean.BCA.BCA0200;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public ItemLongClickListener(BaseViewHolder holder, FooterAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * 0 means folder, 1 periodical, 2 book cover, 3 extend title, 4 extend cover, and any other
     * value course item.
     */
    public final int type;

    public final Object holder;
    public final Object adapter;

    @Override
    public final boolean onLongClick(View v) {
        switch (type) {
            case 0:
                FolderViewHolder folderHolder = (FolderViewHolder) holder;
                ChannelGridAdapter folderAdapter = (ChannelGridAdapter) adapter;
                int folderPosition = folderHolder.getAdapterPosition();
                // A position of -1 means the holder is unbound, so the press is dropped.
                if (folderPosition >= 0) {
                    BCA0200 folder = (BCA0200) folderAdapter.getItem(folderPosition);
                    folderAdapter.listener.onItemLongClick(folder);
                }
                return true;
            case 1:
                PeriodicalItemViewHolder periodicalHolder = (PeriodicalItemViewHolder) holder;
                CouAdapter periodicalAdapter = (CouAdapter) adapter;
                int periodicalPosition = periodicalHolder.getAdapterPosition();
                // "> -1" is the same check as ">= 0" in the folder case.
                if (periodicalPosition > -1) {
                    periodicalAdapter.showDialog(v.getContext(), periodicalAdapter.getItem(periodicalPosition));
                }
                return true;
            case 2:
                BookCoverViewHolder coverHolder = (BookCoverViewHolder) holder;
                CouAdapter coverAdapter = (CouAdapter) adapter;
                int coverPosition = coverHolder.getAdapterPosition();
                if (coverPosition > -1) {
                    coverAdapter.showDialog(v.getContext(), coverAdapter.getItem(coverPosition));
                }
                return true;
            case 3:
                ExtendTitleViewHolder titleHolder = (ExtendTitleViewHolder) holder;
                CouAdapter titleAdapter = (CouAdapter) adapter;
                int titlePosition = titleHolder.getAdapterPosition();
                if (titlePosition > -1) {
                    titleAdapter.showDialog(v.getContext(), titleAdapter.getItem(titlePosition));
                }
                return true;
            case 4:
                ExtendCoverViewHolder extendCoverHolder = (ExtendCoverViewHolder) holder;
                CouAdapter extendCoverAdapter = (CouAdapter) adapter;
                int extendCoverPosition = extendCoverHolder.getAdapterPosition();
                if (extendCoverPosition > -1) {
                    extendCoverAdapter.showDialog(v.getContext(), extendCoverAdapter.getItem(extendCoverPosition));
                }
                return true;
            // Covers every value besides 0 to 4, negatives included, so any such type must be
            // paired with a CourseItemViewHolder.
            default:
                CourseItemViewHolder courseHolder = (CourseItemViewHolder) holder;
                CouAdapter courseAdapter = (CouAdapter) adapter;
                int coursePosition = courseHolder.getAdapterPosition();
                if (coursePosition > -1) {
                    courseAdapter.showDialog(v.getContext(), courseAdapter.getItem(coursePosition));
                }
                // As in every branch, the long press is consumed even when no item was found.
                return true;
        }
    }
}
