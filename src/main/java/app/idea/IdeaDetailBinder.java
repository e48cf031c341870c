/*
 * Keeps a reference to the IdeaDetailActivity it was built with and is typed as a
 * NoteDeleteDialog.DeleteListener.
 */
package app.idea;

import com.drarorel.reader.core.reader.main.IdeaDetailActivity;

import note.dialog.NoteDeleteDialog;

public class IdeaDetailBinder implements NoteDeleteDialog.DeleteListener {
    public final IdeaDetailActivity activity;

    public IdeaDetailBinder(IdeaDetailActivity activity) {
        this.activity = activity;
    }
}
