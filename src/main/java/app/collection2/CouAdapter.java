/*
 * Adapter for the favorites list. It builds on FooterAdapter and picks a view holder for each row
 * from the row's layout resource id. Every holder is given this adapter so that it can call back
 * into it. showDialog opens the favorites-folder dialog for one item and wires in a
 * CouDialogCallback that carries the adapter, context and item. The public listener field is read
 * by CollectionRemoveCallback, which casts it to CollectionFragment, so whatever is assigned here
 * must be that fragment.
 */
package app.collection2;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;


import adapter.FooterAdapter;
import app.catalog.holders.BookCoverViewHolder;
import app.catalog.holders.BookCoverViewHolder2;
import app.catalog.holders.CorpusItemViewHolder;
import app.catalog.holders.CourseItemViewHolder;
import app.catalog.holders.ExtendCoverViewHolder;
import app.catalog.holders.ExtendTitleViewHolder;
import app.catalog.holders.JournalCoverViewHolder;
import app.catalog.holders.PeriodicalItemViewHolder;
import app.catalog.holders.RefBookViewHolder;
import app.collection.CollectionBoxDialog;
import holder.BaseViewHolder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;

import java.util.List;

public class CouAdapter extends FooterAdapter<COU0001> {

    /**
     * Must be assigned before showDialog is called; while it is null, showDialog does nothing.
     */
    public FragmentManager fragmentManager;

    /**
     * 用来回调收藏页面
     */
    public CouAdapterListener listener;

    /**
     * 回调
     */
    public interface CouAdapterListener {
    }

    public CouAdapter(List<COU0001> data) {
        super(data);
    }

    /**
     * The view type is the row's layout resource id, so each case pairs a layout with the holder
     * class that knows its view ids.
     */
    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case R.layout.item_cou_0101:
                viewHolder = new PeriodicalItemViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0201:
                viewHolder = new JournalCoverViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0301:
                viewHolder = new BookCoverViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0401:
                viewHolder = new RefBookViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0501:
                viewHolder = new ExtendTitleViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0601:
                viewHolder = new CorpusItemViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0701:
                viewHolder = new ExtendCoverViewHolder(itemView, this);
                break;
            case R.layout.item_cou_0801:
                viewHolder = new BookCoverViewHolder2(itemView, this);
                break;
            case R.layout.item_cou_0901:
                viewHolder = new CourseItemViewHolder(itemView, this);
                break;
        }
        // A view type with no matching layout falls through the switch and returns null.
        return viewHolder;
    }

    /**
     * 展示收藏夹
     */
    public void showDialog(Context context, COU0001 item) {
        // A null context or item, or an unset fragmentManager, skips the dialog without any
        // feedback.
        if (context != null && item != null && fragmentManager != null) {
            CollectionBoxDialog dialog = new CollectionBoxDialog();
            // A new callback is created for each dialog so that its result is tied to this item
            // and context.
            dialog.listener = new CouDialogCallback(this, context, item);
            dialog.show(fragmentManager);
        }
    }
}
