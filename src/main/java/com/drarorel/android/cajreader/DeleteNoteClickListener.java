package com.drarorel.android.cajreader;

import android.content.DialogInterface;
import android.widget.BaseAdapter;


/**
 * Positive button of the delete-note prompt. It deletes the note at the captured position, then
 * refreshes the list.
 */
class DeleteNoteClickListener implements DialogInterface.OnClickListener {

    public final NoteActionHandler listener;
    public final int position;
    public final BaseAdapter adapter;

    public DeleteNoteClickListener(NoteActionHandler listener, int position, BaseAdapter adapter) {
        this.listener = listener;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position was captured when the prompt opened, so it must still point at the same
        // note in getNoteList().
        PageRender.deleteNote(listener.render, listener.render.getNoteList().get(position));
        // The adapter refresh is posted to the UI thread, and only after the delete call returns.
        listener.render.runOnUiThread(new AdapterRefreshRunnable(this));
    }

}
