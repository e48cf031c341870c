/*
 * Shares a note through the dispatcher: either the Note passed as the first parameter, or a new
 * Note built from the current text selection.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.book.Note;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class NoteShareAction extends FBReaderAction {

    public NoteShareAction(FBReader activity, FBReaderApp fbreader) {
        super(activity, fbreader);
    }

    @Override
    public void run(Object... params) {
        if (params != null && params.length > 0) {
            Note note = (Note)params[0];
            dispatcher.noteShare(note);
        } else {
            // create a note from the selected text and share it
            org.geometerplus.fbreader.fbreader.BookTextView tv = controller.getTextView();
            org.geometerplus.zlibrary.text.view.TextSelection selection = tv.getSelection();
            // With no selection there is nothing to share, so the action does nothing.
            if (selection == null) {
                return;
            }
            String text = selection.getText();
            // The selection is cleared only after its text has been read.
            tv.clearSelection();
            dispatcher.noteShare(new Note(text));
        }
    }
}
