/*
 * Backs the audio chapter list in a footer-style adapter, choosing a row holder by layout id and
 * keeping the chosen chapters in selectedItems. setSelectedItems replaces that list and then calls
 * notifySelectionChanged, which pushes the new state into the listener. The listener is cast to
 * AudioSuccessFragment, and that fragment's own adapter is refreshed, so the listener must be that
 * fragment type.
 */
package audio.download;

import androidx.fragment.app.FragmentManager;
import android.view.View;


import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADE.ADE0000;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.core.audio.turn.exec.subs.AudioSuccessFragment;

import java.util.ArrayList;

import app.util2.ViewUtils;

import app.recycler.click.MultiTypeHolder;

import adapter.FooterAdapter;

import reader.ui.holder.AlbumHolder;


import holder.BaseViewHolder;

public class AudioChapterAdapter extends FooterAdapter<ADE0000> {
    public FragmentManager fragmentManager;
    public SelectionListener listener;
    public int selectedIndex = 0;
    public ArrayList<ADE0100> selectedItems = new ArrayList<>();

    public interface SelectionListener {
    }

    @Override
    public BaseViewHolder createItemViewHolder(int i, View view) {
        // The layout id passed in picks the holder class, and an id matching none of the three
        // layouts yields null.
        if (i == R.layout.item_ade_0100) {
            return new AlbumHolder(view, this);
        }
        if (i == R.layout.item_ade_0200) {
            return new reader.ui.holder.MultiTypeHolder(view,this,0);
        }
        // Both rows use a class named MultiTypeHolder, but from two different packages, and they
        // are given different integer arguments.
        return i == R.layout.item_ade_0300 ? new MultiTypeHolder(view, this,1) : null;
    }

    public void notifySelectionChanged() {
        SelectionListener selectionListener = this.listener;
        if (selectionListener != null) {
            // A listener of any other SelectionListener type makes this cast throw
            // ClassCastException.
            AudioSuccessFragment fragment = (AudioSuccessFragment) selectionListener;
            fragment.adapter.notifyDataSetChanged();
            // The confirm control is clickable and uses the first colour only while at least one
            // item is selected.
            if (fragment.adapter.selectedItems.size() > 0) {
                fragment.mSure.setClickable(true);
                fragment.mSure.setTextColor(fragment.getContext().getResources().getColor(com.drarorel.base.R.color.CE04C45));
            } else {
                fragment.mSure.setClickable(false);
                fragment.mSure.setTextColor(fragment.getContext().getResources().getColor(com.drarorel.base.R.color.CEA918C));
            }
            // One entry of items is left out of the count, so with 11 items, 10 selections show
            // the filled circle icon.
            if (fragment.adapter.selectedItems.size() == fragment.adapter.items.size() - 1) {
                ViewUtils.setDrawableLeft(fragment.getContext(), fragment.mCtrl, R.drawable.icon_audio_album_circle_c);
            } else {
                ViewUtils.setDrawableLeft(fragment.getContext(), fragment.mCtrl, R.drawable.icon_audio_album_circle_n);
            }

        }
    }

    /**
     * A null list is treated like an empty one: the selection is cleared and listeners are still
     * notified.
     */
    public void setSelectedItems(ArrayList<ADE0100> items) {
        if (items != null) {
            this.selectedItems.clear();
            this.selectedItems.addAll(items);
            notifySelectionChanged();
            return;
        }
        this.selectedItems.clear();
        notifySelectionChanged();
    }

}
