/*
 * Each action starts from the note at the given position. A click turns the page view to the
 * note's page, at the top-left corner of its bounds. An edit opens the editor with a callback that
 * holds the adapter. A share goes through the shared ShareListener, and a delete first asks the
 * user to confirm.
 */
package com.drarorel.android.cajreader;

import android.graphics.Rect;
import android.widget.BaseAdapter;

import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.cajreader.pageview.NoteListAdapter;
import androidx.appcompat.app.AlertDialog;
import com.drarorel.android.component.listener.ShareListener;

import java.util.List;

/**
 * Connects note-list actions to PageRender. Every position indexes render.getNoteList(), so it must
 * be in range of that list.
 */
class NoteActionHandler implements NoteListAdapter.NoteActionListener {

    public final PageRender render;

    public NoteActionHandler(PageRender render) {
        this.render = render;
    }

    @Override
    public List<NoteObject> getNotes() {
        return render.getNoteList();
    }

    @Override
    public void onNoteClick(int position) {
        NoteObject note = render.getNoteList().get(position);
        Rect rect = note.bounds();
        PageRender.getPageView(render).turnToPage(note.getPage(), rect.left, rect.top);
        // In auto XML mode the navigation dialog is also removed after the jump.
        if (render.autoXmlMode) PageRender.removeNavigationDialog(render);
    }

    @Override
    public void onNoteEdit(int position, BaseAdapter adapter) {
        PageRender.getPageView(render).editNote(render.getNoteList().get(position),
                new NoteModifyListener(this, adapter));
    }

    @Override
    public void onNoteShare(int position) {
        ShareListener listener = ShareListener.getInstance();
        // Sharing is skipped silently when no ShareListener instance exists or when it refuses
        // notes for this file id.
        if (listener != null && listener.canShareNote(render.fileId)) {
            listener.setShareTo(ShareListener.SHARE_TO.AUTO);
            listener.share(render, null, render.getNoteList().get(position), render.fileId);
        }
    }

    @Override
    public void onNoteDelete(int position, BaseAdapter adapter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(render);
        builder.setTitle(R.string.text_info);
        builder.setMessage(R.string.text_delete_prompt);
        // Only the OK button deletes the note. Cancel has a null listener, so it just closes the
        // prompt.
        builder.setPositiveButton(R.string.text_ok, new DeleteNoteClickListener(this, position, adapter));
        builder.setNegativeButton(R.string.text_cancel, null);
        builder.show();
    }

}
