/*
 * Binds one ADA0100 audio file row showing its name and its size as readable text. The row has two
 * modes, chosen by the adapter's selected field. When selected is 1, a check circle replaces the
 * delete icon, and it is filled when selectedItems contains the item. The constructor routes row
 * clicks with code 2 and delete-icon clicks with code 0.
 */
package app.recycler.click;

import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import adapter.FooterAdapter;
import app.audioalbum.AudioAlbumAdapter;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0100;
import app.detail2.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class AdaItemHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public AdaItemHolder(View itemView, AudioAlbumAdapter adapter) {
        super(itemView);
        // Row taps go through ItemClickListener with code 2; the delete icon has its own listener,
        // so its taps are routed separately.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 2));
        AppCompatImageView view = findView(R.id.item_ada_delete);
        // ItemClickDispatcher is used here without an import, so it resolves within this package.
        view.setOnClickListener(new ItemClickDispatcher(this, adapter, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        // The adapter must be an AudioAlbumAdapter, because bind reads its selected and
        // selectedItems fields.
        ADA0100 voiceItem = (ADA0100) item;
        AudioAlbumAdapter albumAdapter = (AudioAlbumAdapter) adapter;
        AppCompatTextView name = findView(R.id.item_ada_name);
        AppCompatTextView size = findView(R.id.item_ada_size);
        AppCompatImageView icon = findView(R.id.item_ada_0100_icon);
        AppCompatImageView delete = findView(R.id.item_ada_delete);
        /*
         * File Name
         */
        name.setText(voiceItem.getName());
        /*
         * File Size
         */
        size.setText(Formatter.formatFileSize(name.getContext(), voiceItem.getSize()));
        /*
         * selector
         */
        if (albumAdapter.selected == 1) {
            // When albumAdapter.selected is 1, the circle replaces the delete icon. Exactly one of the
            // two is visible in either mode.
            icon.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            // The checked circle shows only when selectedItems contains this item, so the result depends
            // on ADA0100 equality.
            icon.setImageResource(albumAdapter.selectedItems.contains(voiceItem) ? R.drawable.icon_audio_album_circle_c : R.drawable.icon_audio_album_circle_n);
        } else {
            // Any value of selected other than 1 falls to this branch and shows the delete icon.
            icon.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
        }
    }

}
