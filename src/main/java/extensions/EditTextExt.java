package extensions;

import android.widget.EditText;

/**
 * Text helpers for edit fields.
 */
public final class EditTextExt {

    private EditTextExt() {
    }

    /**
     * The field's text exactly as typed, spaces kept; empty when the field holds none.
     */
    public static String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
