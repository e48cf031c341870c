/*
 * After each edit, refreshes the dialog's size label with the current text length, formatted with
 * the default locale.
 */
package note.dialog;

import android.text.Editable;

import java.util.Locale;

import watcher.TextChangeWatcher;

public class NoteTextWatcher extends TextChangeWatcher {

    public final NoteEditDialog dialog;

    public NoteTextWatcher(NoteEditDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.format(Locale.getDefault(), "", editable.length());
        dialog.sizeText.setText(text);
    }

}
