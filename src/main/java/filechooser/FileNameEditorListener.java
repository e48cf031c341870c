/*
 * Lets the Done key of the soft keyboard confirm a dialog: it hides the keyboard and clicks the
 * dialog's positive button, the same as a tap on that button.
 */
package filechooser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;

import app.util.AppUtils;

public class FileNameEditorListener implements TextView.OnEditorActionListener {

    public final FileChooserActivity activity;
    public final EditText nameField;
    public final AlertDialog dialog;

    public FileNameEditorListener(FileChooserActivity activity, EditText nameField, AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Other actions return false so the editor still handles them in its default way.
            return false;
        }
        AppUtils.hideSoftKeyboard(this.activity, nameField.getWindowToken());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returning true consumes the Done action so it is not handled a second time.
        return true;
    }


}
