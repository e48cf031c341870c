/*
 * Forwards a tap on the note list to the panel's note listener as onNoteClick with the same
 * position. Does nothing when no listener was set.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.AdapterView;

class NoteItemClickListener implements AdapterView.OnItemClickListener {

    public final CatalogNoteDialog owner;

    public NoteItemClickListener(CatalogNoteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (CatalogNoteDialog.getNoteListener(owner) != null)
            CatalogNoteDialog.getNoteListener(owner).onNoteClick(position);
    }
}
