/*
 * Handles the dialog's confirm click. The edited text is first stored in the note's description.
 * Then, when PublicNoteListener is enabled, the note goes to one of three service calls, picked by
 * the publish mode and the toggle. The dialog is dismissed last.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.widget.EditText;

import com.drarorel.android.component.ImageTextButton;
import com.drarorel.android.component.listener.PublicNoteListener;

class PublicNoteConfirmListener implements View.OnClickListener {
    public final WriteAnnotationDialog dialog;
    public final EditText editText;
    public final ImageTextButton toggleButton;

    public PublicNoteConfirmListener(WriteAnnotationDialog dialog, EditText editText, ImageTextButton toggleButton) {
        super();
        this.dialog = dialog;
        this.editText = editText;
        this.toggleButton = toggleButton;
    }

    public void onClick(View v) {
        WriteAnnotationDialog.getNote(dialog).setDesc(editText.getText().toString());
        // In publish mode the note is only submitted as a question, and the edit callback is not
        // called.
        if (WriteAnnotationDialog.isPublishMode(dialog)) {
            if (PublicNoteListener.isEnable()) PublicNoteListener.getInstance().putQuestion(WriteAnnotationDialog.getHostActivity(dialog), WriteAnnotationDialog.getPageTitle(dialog), WriteAnnotationDialog.getNote(dialog), new PublicNoteQuietResultListener(this));
        } else {
            // Here the toggle picks between publishing and deleting the public copy. When the
            // service is disabled, both are skipped silently.
            if (toggleButton.isSelected()) {
                if (PublicNoteListener.isEnable()) PublicNoteListener.getInstance().publish(WriteAnnotationDialog.getHostActivity(dialog), WriteAnnotationDialog.getPageTitle(dialog), WriteAnnotationDialog.getNote(dialog), new PublicNoteSilentResultListener(this));
            } else {
                if (PublicNoteListener.isEnable()) PublicNoteListener.getInstance().delete(WriteAnnotationDialog.getPageTitle(dialog), WriteAnnotationDialog.getNote(dialog), new PublicNoteIgnoreResultListener(this));
            }
            // The callback may be null. It gets the note with its new description.
            PageRender.NoteEditCallback listener = dialog.listener;
            if (listener != null) listener.onNoteEdited(WriteAnnotationDialog.getNote(dialog));
        }
        // Dismissal happens in every branch, whatever the service state.
        dialog.dismiss();
    }
}
