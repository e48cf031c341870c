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
import com.drarorel.reader.bean.COU.COU0001;

/**
 * One long-press handler shared by several holders. type decides which holder and adapter classes
 * the stored objects are cast to.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public ItemLongClickListener(BaseViewHolder holder, FooterAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * 0 expects a FolderViewHolder in a ChannelGridAdapter. 1 to 4 and any other value expect a
     * CouAdapter with the matching holder. A mismatch throws ClassCastException.
     */
    public final int type;

    /**
     * Kept as Object so one class can serve unrelated holder and adapter types.
     */
    public final Object holder;
    public final Object adapter;

    @Override
    public final boolean onLongClick(View v) {
        switch (type) {
            case 0:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                ChannelGridAdapter folderAdapter = (ChannelGridAdapter) adapter;
                int folderValue = folderViewHolder.getAdapterPosition();
                // A negative position means the holder is not bound. Nothing is shown, but the
                // press is still consumed.
                if (folderValue >= 0) {
                    BCA0200 obj = (BCA0200) folderAdapter.getItem(folderValue);
                    folderAdapter.listener.onItemLongClick(obj);
                }
                return true;
            case 1:
                PeriodicalItemViewHolder peTemp = (PeriodicalItemViewHolder) holder;
                CouAdapter coTemp = (CouAdapter) adapter;
                int jg = PeriodicalItemViewHolder.DEFAULT_TYPE;
                int index = peTemp.getAdapterPosition();
                if (index > -1) {
                    // The item at that position must be a COU0001.
                    coTemp.showDialog(v.getContext(), (COU0001) coTemp.getItem(index));
                }
                return true;
            case 2:
                BookCoverViewHolder boTemp = (BookCoverViewHolder) holder;
                CouAdapter coTemp2 = (CouAdapter) adapter;
                int jg2 = BookCoverViewHolder.DEFAULT_INDEX;
                int secondIndex = boTemp.getAdapterPosition();
                if (secondIndex > -1) {
                    coTemp2.showDialog(v.getContext(), (COU0001) coTemp2.getItem(secondIndex));
                }
                return true;
            case 3:
                ExtendTitleViewHolder exTemp = (ExtendTitleViewHolder) holder;
                CouAdapter coTemp3 = (CouAdapter) adapter;
                int jg3 = ExtendTitleViewHolder.DEFAULT_INDEX;
                int thirdIndex = exTemp.getAdapterPosition();
                if (thirdIndex > -1) {
                    coTemp3.showDialog(v.getContext(), (COU0001) coTemp3.getItem(thirdIndex));
                }
                return true;
            case 4:
                ExtendCoverViewHolder exTemp2 = (ExtendCoverViewHolder) holder;
                CouAdapter coTemp4 = (CouAdapter) adapter;
                int fourIndex = ExtendCoverViewHolder.DEFAULT_INDEX;
                int jg4 = exTemp2.getAdapterPosition();
                if (jg4 > -1) {
                    coTemp4.showDialog(v.getContext(), (COU0001) coTemp4.getItem(jg4));
                }
                return true;
            // Any type outside 0 to 4 lands here and expects a CourseItemViewHolder.
            default:
                CourseItemViewHolder courseTemp = (CourseItemViewHolder) holder;
                CouAdapter courseAdapter = (CouAdapter) adapter;
                int fiveIndex = 0;
                int jg5 = courseTemp.getAdapterPosition();
                if (jg5 > -1) {
                    courseAdapter.showDialog(v.getContext(), (COU0001) courseAdapter.getItem(jg5));
                }
                return true;
        }
    }
}
