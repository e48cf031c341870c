package com.drarorel.android.cajreader;

/**
 * Refreshes the note list after a note was deleted from it.
 */
class AdapterRefreshRunnable implements Runnable {
    public final DeleteNoteClickListener listener;

    public AdapterRefreshRunnable(DeleteNoteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.notifyDataSetChanged();
    }
}
