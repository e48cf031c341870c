/*
 * When the editor returns a changed note, saves it with updateNote and records a modify operation
 * for its id, the same pair of calls the color picker makes.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.note.NoteObject;

class NoteMenuModifyListener implements PageRender.NoteEditCallback {

    public final NoteMenuClickListener parent;

    public NoteMenuModifyListener(NoteMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNoteEdited(NoteObject note) {
        PageRender.updateNote(parent.view.pageRender, note);
        PageRender.recordNoteOperation(parent.view.pageRender, note.getId(), "modify");
    }

}
