/*
 * Routes an editor action from a text field to one of two targets chosen by index. With index 0
 * the target is a NewFolderDialog, and the Done action calls its confirm. Any other index forwards
 * the call to MenuMarkView.dispatchSearchAction and returns its result.
 */
package app.folder;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.geometerplus.fbreader.fbreader.MenuMarkView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final int index;
    public final Object target;

    public EditorActionHandler(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        switch (index) {
            case 0: {
                NewFolderDialog dialog = (NewFolderDialog) this.target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dialog.confirm();
                }
                // Returns false so the keyboard's default handling of the action still runs.
                return false;
            }

            default:
                return MenuMarkView.dispatchSearchAction((MenuMarkView) this.target, v, actionId, event);
        }
    }

}
