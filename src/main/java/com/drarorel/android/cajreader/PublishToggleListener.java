/*
 * Toggles whether a note is public when the publish control is clicked. A warning step applies
 * only when the control is selected, public-note support is on and the note is already published
 * under the dialog's page title. In that case a cancellable alert appears: cancel does nothing,
 * and change performs the same toggle later through PublishChangeAction. In every other case the
 * toggle happens at once.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drarorel.android.component.ImageTextButton;
import com.drarorel.android.component.alertcontroller.BGAAlertAction;
import com.drarorel.android.component.alertcontroller.BGAAlertController;
import com.drarorel.android.component.listener.PublicNoteListener;

class PublishToggleListener implements View.OnClickListener {

    public final WriteAnnotationDialog dialog;
    public final ImageTextButton publishButton;
    public final Button confirmButton;
    public final EditText noteText;

    public PublishToggleListener(WriteAnnotationDialog dialog, ImageTextButton publishButton,
                                 Button confirmButton, EditText noteText) {
        this.dialog = dialog;
        this.publishButton = publishButton;
        this.confirmButton = confirmButton;
        this.noteText = noteText;
    }

    @Override
    public void onClick(View v) {
        // The tests short-circuit from left to right, so getInstance and isPublished are reached
        // only after the earlier tests pass.
        if (v.isSelected() && PublicNoteListener.isEnable() &&
                PublicNoteListener.getInstance().isPublished(WriteAnnotationDialog.getPageTitle(dialog),
                        WriteAnnotationDialog.getNote(dialog).getId())) {
            BGAAlertController alert = new BGAAlertController(WriteAnnotationDialog.getHostActivity(dialog), 0,
                    R.string.text_publish_private_prompt, BGAAlertController.AlertControllerStyle.Alert);
            alert.addAction(new BGAAlertAction(R.string.text_cancel, BGAAlertAction.AlertActionStyle.Cancel,
                    new NoOpAlertDelegate(this)));
            alert.addAction(new BGAAlertAction(R.string.text_change, BGAAlertAction.AlertActionStyle.Default,
                    new PublishChangeAction(this, v)));
            alert.setCancelable(true);
            alert.show();
        } else {
            WriteAnnotationDialog.togglePublish(dialog, v, publishButton, confirmButton, noteText);
        }
    }

}
