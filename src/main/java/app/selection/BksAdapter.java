/*
 * Adapter for a footer-backed list of BKS0000 entries, laid out in a grid where item_bks_0100 rows
 * take a third of the span and other rows the full width. Selection lives on the entries
 * themselves through setSelect, so getSelected, removeSelected and share all read the same flags.
 * share sends the selected ids to ShelfOperation.manageShelf. Its BksDeleteCallback then removes
 * the currently selected entries on success, so the selection should stay unchanged while the
 * request is pending.
 */
package app.selection;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.FooterAdapter;

import holder.BaseViewHolder;
import app.shelf.ShelfOperation;
import app.shelf.holder.BksGridHolder;
import app.shelf.holder.BksListHolder;
import app.listener.SpanSizeLookup;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BKS.BKS0000;

import java.util.ArrayList;
import java.util.Iterator;

import viewmodel2.IntegerViewModel;

public class BksAdapter extends FooterAdapter<BKS0000> implements SpanSizeLookup {
    public final Context context;
    public int selectedPosition = -1;
    public FragmentManager fragmentManager;
    /**
     * Must be set before a share succeeds, because BksDeleteCallback calls setValue on it.
     */
    public IntegerViewModel loader;

    public BksAdapter(Context context) {
        this.context = context;
        // Registers this adapter as its own span-size source for the footer adapter's grid
        // handling.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int viewType, GridLayoutManager manager) {
        if (viewType == R.layout.item_bks_0100) {
            // Integer division: a span count of 6 gives 2, so three grid items share a row.
            return manager.getSpanCount() / 3;
        } else {
            return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int type, View view) {
        switch (type) {
            case R.layout.item_bks_0100:
                return new BksGridHolder(view, this);
            case R.layout.item_bks_0200:
                return new BksListHolder(view, this);
            default:
                // Any other type gets no holder here.
                return null;
        }
    }

    public void deselectAll() {
        for (BKS0000 item : items) {
            item.setSelect(false);
        }
        // Full refresh, because any number of rows may change.
        notifyDataSetChanged();
    }

    /**
     * @return 已经选择的条目
     */
    public ArrayList<BKS0000> getSelected() {
        ArrayList<BKS0000> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            BKS0000 item = items.get(i);
            if (item.isSelect()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void removeSelected() {
        Iterator<BKS0000> iterator = items.iterator();
        while (iterator.hasNext()) {
            BKS0000 delta = iterator.next();
            if (delta.isSelect()) {
                // Removes through the iterator so the list can shrink during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void share(String id) {
        ArrayList<BKS0000> infos = getSelected();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < infos.size(); i++) {
            stringBuilder.append(infos.get(i).getId());
            // Commas go only between ids: ids 5, 7 and 9 give "5,7,9", and no selection gives an
            // empty string.
            stringBuilder.append(i == infos.size() - 1 ? "" : ",");
        }
        ShelfOperation.manageShelf(context, fragmentManager, "", id, "", stringBuilder.toString(), new BksDeleteCallback(this));
    }
}
