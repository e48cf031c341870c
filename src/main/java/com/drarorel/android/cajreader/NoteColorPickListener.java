/*
 * Applies the color picked in the color dialog to the render's pending note, saves the note with
 * updateNote and records a modify operation under its id. Cancelling changes nothing. pendingNote
 * must still be set when OK is pressed.
 */
package com.drarorel.android.cajreader;

import yuku.ambilwarna.AmbilWarnaDialog;

class NoteColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final NoteMenuClickListener parent;

    public NoteColorPickListener(NoteMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        parent.view.pageRender.pendingNote.setColor(color);
        PageRender.updateNote(parent.view.pageRender, parent.view.pageRender.pendingNote);
        PageRender.recordNoteOperation(parent.view.pageRender,
                parent.view.pageRender.pendingNote.getId(), "modify");
    }

}
