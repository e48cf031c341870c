/*
 * Serves the catalog list of CatalogNoteDialog: it redraws the mark on the tapped row before
 * telling the listener.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.AdapterView;

import com.drarorel.android.cajreader.pageview.CatalogAdapter;
import com.drarorel.android.cajreader.pageview.CatalogItem;

/**
 * A tap on a catalog row marks it and passes its position to the dialog's catalog listener.
 */
class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    public final CatalogNoteDialog owner;
    public final CatalogAdapter adapter;

    public CatalogItemClickListener(CatalogNoteDialog owner, CatalogAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the tapped position becomes the marked one; notifyDataSetChanged
        // redraws the rows so the mark moves.
        adapter.setSelectedItem((CatalogItem) adapter.getItem(position));
        adapter.notifyDataSetChanged();
        // With no listener set, the tap only marks the row.
        if (CatalogNoteDialog.getCatalogListener(owner) != null) {
            CatalogNoteDialog.getCatalogListener(owner).selectItem(position);
        }
    }
}
