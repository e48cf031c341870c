/*
 * Drives an album list whose picked rows live in selectedItems: setItems replaces that selection,
 * then updateSelection refreshes the list and two controls on the activity behind listener. Rows
 * are built by createItemViewHolder from their layout id, and each holder is given this adapter.
 * Every view change in updateSelection goes through listener cast to AudioAlbumActivity, so
 * selection changes touch no views until a listener is set.
 */
package app.audioalbum;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0000;
import com.drarorel.reader.bean.ADA.ADA0100;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;

import adapter.FooterAdapter;
import app.recycler.click.AdaItemHolder;
import app.recycler.click.MultiTypeHolder;
import app.util2.ViewUtils;
import holder.BaseViewHolder;

import java.util.ArrayList;

/**
 * Album list adapter. selectedItems holds the rows currently picked and is kept apart from the adapter's
 * full item list.
 */
public class AudioAlbumAdapter extends FooterAdapter<ADA0000>{

    /**
     * When set, this must be an AudioAlbumActivity, because updateSelection casts it to that type.
     */
    public Listener listener;
    public int selected = 0;
    public ArrayList<ADA0100> selectedItems = new ArrayList<>();

    public interface Listener {
        void loadLocalAlbums();
    }



    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Any layout id other than the two listed yields null.
        switch (layoutRes) {
            case R.layout.item_ada_0100: return new AdaItemHolder(view, this);
            case R.layout.item_ada_0200: return new MultiTypeHolder(view, this, 0);
        }
        return null;
    }

    /**
     * Counts and the refresh are read from the activity's adapter field, not from this instance.
     */
    public void updateSelection() {
        if (listener != null) {
            ((AudioAlbumActivity)listener).adapter.notifyDataSetChanged();
            // mSure takes one color while at least one row is picked and another while none is.
            if (((AudioAlbumActivity)listener).adapter.selectedItems.size() > 0){
                ((AudioAlbumActivity)listener).mSure.setTextColor(((AudioAlbumActivity)listener).getResources().getColor(com.drarorel.base.R.color.CE04C45));
            } else {
                ((AudioAlbumActivity)listener).mSure.setTextColor(((AudioAlbumActivity)listener).getResources().getColor(com.drarorel.base.R.color.CEA918C));
            }
            // All rows count as picked once selectedItems reaches items.size() - 1. For example, 5
            // entries in items need 4 in selectedItems.
            if (((AudioAlbumActivity)listener).adapter.selectedItems.size() == (((AudioAlbumActivity)listener).adapter.items.size() - 1)){
                ViewUtils.setDrawableLeft(((AudioAlbumActivity)listener), ((AudioAlbumActivity)listener).mCtrl, R.drawable.icon_audio_album_circle_c);
            } else {
                ViewUtils.setDrawableLeft(((AudioAlbumActivity)listener), ((AudioAlbumActivity)listener).mCtrl, R.drawable.icon_audio_album_circle_n);
            }
        }
    }

    /**
     * Despite its name, this replaces the selection, not the rows. The given list is copied into
     * selectedItems, and null just empties it. Clearing first means no earlier picks remain, and
     * duplicates in the input are kept. Both paths end in updateSelection.
     */
    public void setItems(ArrayList<ADA0100> items){
        if (items != null){
            this.selectedItems.clear();
            this.selectedItems.addAll(items);
            updateSelection();
        } else {
            this.selectedItems.clear();
            updateSelection();
        }
    }

}
