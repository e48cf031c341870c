package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.note.NoteObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Writes a copy of the reader's notes to the note file off the UI thread.
 */
class NoteSaveThread extends Thread {
    public final PageRender render;
    public final File file;
    public final ArrayList<NoteObject> notes;

    public NoteSaveThread(PageRender render, File file, ArrayList<NoteObject> notes) {
        super("NoteSave");
        this.render = render;
        this.file = file;
        this.notes = notes;
    }

    @Override
    public void run() {
        NoteObject.saveNoteList(file, notes);
    }
}
