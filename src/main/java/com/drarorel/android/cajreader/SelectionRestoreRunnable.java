/*
 * Reads the owner's activity and catalog source, and leaves the list as it is unless the activity
 * is a PageRender, a source exists and the list's adapter is a CatalogAdapter. It then scans the
 * catalog items for the current page, selects the match in the adapter and scrolls to it.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.widget.ListView;

import com.drarorel.android.cajreader.pageview.CatalogAdapter;
import com.drarorel.android.cajreader.pageview.CatalogItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Marks the catalog entry of the page being read, the last one at or before it, and scrolls the
 * list to it. position receives that entry's index.
 */
class SelectionRestoreRunnable implements Runnable {
    public final CatalogNoteDialog owner;
    public final ListView listView;
    public final AtomicInteger position;

    public SelectionRestoreRunnable(CatalogNoteDialog owner, ListView listView, AtomicInteger position) {
        this.owner = owner;
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void run() {
        Activity activity = CatalogNoteDialog.getActivityOf(owner);
        CatalogAdapter.CatalogSource source = CatalogNoteDialog.getCatalogListener(owner);
        if (!(activity instanceof PageRender) || source == null || !(listView.getAdapter() instanceof CatalogAdapter)) {
            return;
        }
        int page = ((PageRender) activity).mCurPage;
        List<CatalogItem> items = source.getItems();
        int found = -1;
        // Assumes items are in ascending page order and stops at the first entry past the page:
        // pages 1, 5 and 9 with page 6 give found = 1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).page <= page) {
                found = i;
            } else {
                break;
            }
        }
        // When every entry starts after the current page, position keeps its earlier value.
        if (found < 0) {
            return;
        }
        position.set(found);
        CatalogAdapter adapter = (CatalogAdapter) listView.getAdapter();
        adapter.setSelectedItem(items.get(found));
        // Without this, the rows would keep showing the old selection mark.
        adapter.notifyDataSetChanged();
        listView.setSelection(found);
    }
}
