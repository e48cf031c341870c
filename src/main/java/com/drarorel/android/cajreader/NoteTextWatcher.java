/*
 * Keeps the annotation dialog's character counter and confirm button in step with the note text.
 * Only afterTextChanged does work: it reads the finished text, writes the count against the limit,
 * and may gate the confirm button.
 */
package com.drarorel.android.cajreader;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.drarorel.android.component.ImageTextButton;

class NoteTextWatcher implements TextWatcher {
    public final WriteAnnotationDialog dialog;
    public final TextView counterView;
    public final ImageTextButton toggleButton;
    public final Button confirmButton;

    public NoteTextWatcher(WriteAnnotationDialog dialog, TextView counterView, ImageTextButton toggleButton, Button confirmButton) {
        super();
        this.dialog = dialog;
        this.counterView = counterView;
        this.toggleButton = toggleButton;
        this.confirmButton = confirmButton;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {
        int count = s.toString().length();
        // With 12 characters and a limit of 200, the counter shows "12/200".
        counterView.setText(String.format("%d/%d", count, WriteAnnotationDialog.getMaxLength(dialog)));
        // The button is touched only in publish mode or when the toggle is selected, and then only
        // non-empty text enables it. In any other case its enabled state is left unchanged.
        if (WriteAnnotationDialog.isPublishMode(dialog) || toggleButton.isSelected()) confirmButton.setEnabled(count > 0);
    }
}
