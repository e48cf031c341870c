/*
 * Search result adapter for RNR0000 items that maps four layout ids to four holder classes, each
 * given this adapter. With no getItemViewType override here, the view types come from the
 * FooterAdapter base. It also holds the search keyword, a listener and shared cover options.
 */
package app.adapter2;

import android.view.View;

import adapter.FooterAdapter;

import holder.BaseViewHolder;
import common.ImageUtils;
import app.holder5.TypedHolder;
import image.ImageOptions;
import app.reader.holder.NoteItemHolder;
import app.reader.holder.BookNoteViewHolder;
import reader.ui.holder.MultiTypeHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNR.RNR0000;
import com.drarorel.reader.bean.RNR.RNR0200;

import java.util.List;

public class RnrResultAdapter extends FooterAdapter<RNR0000> {

    public String keyword;
    public RnrItemListener listener;
    public ImageOptions coverOptions;

    /**
     * Callback that receives the current keyword together with the chosen RNR0200 item.
     */
    public interface RnrItemListener {

        void onItemSelected(String keyword, RNR0200 item);

    }

    public RnrResultAdapter(List<RNR0000> items) {
        super(items);
        // Built once here, so every holder shares the same default_cover placeholder.
        this.coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        switch (viewType) {

            case R.layout.item_rnr_0100:
                return new NoteItemHolder(itemView, this);

            case R.layout.item_rnr_0200:
                return new BookNoteViewHolder(itemView, this);

            case R.layout.item_rnr_0300:
                return new TypedHolder(itemView, this, 4);

            case R.layout.item_rnr_0400:
                return new MultiTypeHolder(itemView, this, 6);

            // Unlisted view types get null from this method.
            default:
                return null;

        }
    }

}
