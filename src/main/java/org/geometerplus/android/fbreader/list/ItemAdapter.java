/*
 * Backs an Android list view with a synchronized list of ListItem and registers itself as the
 * owning activity's list adapter as soon as it is built. Removals and replacements are posted to
 * the activity's UI thread and followed by notifyDataSetChanged, while size, lookup and index
 * reads go straight to the list. Which item counts as selected is decided by the activity, not by
 * the adapter.
 */
package org.geometerplus.android.fbreader.list;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import model.ListItem;

public abstract class ItemAdapter extends BaseAdapter {
    private final List<ListItem> items;
    private final ItemListActivity activity;

    public ItemAdapter(ItemListActivity activity) {
        this.activity = activity;
        this.items = Collections.synchronizedList(new ArrayList<>());
        // Registration happens inside the constructor, so the list view is attached before any
        // subclass constructor body has run.
        this.activity.setListAdapter(this);
    }

    public ItemListActivity getActivity() {
        return this.activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void removeItem(ListItem item) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                items.remove(item);
                ItemAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void replaceItems(Collection<ListItem> newItems, boolean invalidate) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Holding the list's lock makes clear plus addAll one step, so findSelectedItem
                // never iterates a half-filled list.
                synchronized (items) {
                    items.clear();
                    items.addAll(newItems);
                }
                notifyDataSetChanged();
                if (invalidate) {
                    activity.getListView().invalidateViews();
                }
            }
        });
    }

    public ListItem findSelectedItem() {
        // Iterating a synchronizedList needs the list's own lock held by hand; the per-call
        // locking covers only single calls.
        synchronized (items) {
            for (ListItem item : items) {
                if (activity.isSelectedItem(item)) {
                    return item;
                }
            }
            // Null when the list is empty or the activity selects no item.
            return null;
        }
    }

    @Override
    public ListItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so ids shift whenever an earlier item is removed.
        return (long) index;
    }

    public int indexOfItem(ListItem item) {
        return this.items.indexOf(item);
    }
}
