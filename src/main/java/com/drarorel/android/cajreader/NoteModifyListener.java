package com.drarorel.android.cajreader;

import android.widget.BaseAdapter;

import com.drarorel.android.cajreader.note.NoteObject;

/**
 * After a note from the note list was edited: stores it, records a "modify" operation for its id
 * and refreshes the list.
 */
class NoteModifyListener implements PageRender.NoteEditCallback {
    public final NoteActionHandler handler;
    public final BaseAdapter adapter;

    public NoteModifyListener(NoteActionHandler handler, BaseAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void onNoteEdited(NoteObject note) {
        PageRender.updateNote(handler.render, note);
        PageRender.recordNoteOperation(handler.render, note.getId(), "modify");
        adapter.notifyDataSetChanged();
    }
}
