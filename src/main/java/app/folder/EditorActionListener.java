/*
 * Editor-action callback shared by two hosts and chosen by kind: 0 treats host as a
 * FolderContentDialog and renames the folder on the Done action, while any other value treats host
 * as a MenuNoteView and returns the result of its search dispatch.
 */
package app.folder;

import android.view.KeyEvent;
import android.widget.TextView;

import org.geometerplus.fbreader.fbreader.MenuNoteView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object host;

    public EditorActionListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                FolderContentDialog dialog = (FolderContentDialog) this.host;
                // 6 is EditorInfo.IME_ACTION_DONE; false is returned either way, so the action is
                // never reported as consumed.
                if (actionId == 6) {
                    dialog.renameFolder();
                }
                return false;
            }
            default: {
                MenuNoteView noteView = (MenuNoteView) this.host;
                return MenuNoteView.dispatchSearchAction(noteView, v, actionId, event);
            }
        }
    }
}
