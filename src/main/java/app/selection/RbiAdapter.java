/*
 * Adapter for a footer-backed grid of RBI0000 entries, with the same per-entry selection model as
 * BksAdapter plus selectAll. share sends the comma-joined selected ids to
 * ShelfOperation.manageShelf with an RbiDialogCallback. On success the callback removes the
 * selected entries, and on a duplicate it shows a hint dialog carrying the id passed to share.
 */
package app.selection;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.FooterAdapter;

import holder.BaseViewHolder;
import app.shelf.ShelfOperation;
import app.shelf.holder.RbiGridHolder;
import app.listener.SpanSizeLookup;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RBI.RBI0000;

import java.util.ArrayList;
import java.util.Iterator;

import viewmodel2.IntegerStateViewModel;

public class RbiAdapter extends FooterAdapter<RBI0000> implements SpanSizeLookup {
    public final Context context;
    public int selectedPosition = -1;
    /**
     * RbiDialogCallback shows its duplicate dialog through this manager, so it must be set before
     * share is called.
     */
    public FragmentManager fragmentManager;
    /**
     * Must be set before a share succeeds, because RbiDialogCallback calls setValue(1) on it.
     */
    public IntegerStateViewModel loader;

    public RbiAdapter(Context context) {
        this.context = context;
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
        // Only this layout gets a holder; every other type yields null.
        if (type == R.layout.item_bks_0100) {
            return new RbiGridHolder(view, this);
        } else return null;
    }

    /**
     * Marks every entry in the list, including rows not on screen, then refreshes all rows.
     */
    public void selectAll() {
        for (RBI0000 item : items) {
            item.setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (RBI0000 item : items) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * @return 已经选择的条目
     */
    public ArrayList<RBI0000> getSelected() {
        ArrayList<RBI0000> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            RBI0000 item = items.get(i);
            if (item.isSelect()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void removeSelected() {
        Iterator<RBI0000> iterator = items.iterator();
        while (iterator.hasNext()) {
            RBI0000 delta = iterator.next();
            if (delta.isSelect()) {
                // Iterator removal lets the list shrink during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void share(String id) {
        ArrayList<RBI0000> infos = getSelected();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < infos.size(); i++) {
            stringBuilder.append(infos.get(i).getId());
            // No trailing comma: ids 5 and 7 give "5,7", and no selection gives an empty string.
            stringBuilder.append(i == infos.size() - 1 ? "" : ",");
        }
        ShelfOperation.manageShelf(context, fragmentManager, "", id, "", stringBuilder.toString(), new RbiDialogCallback(this, id));
    }
}
