package picker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount typed into the EditText within integerDigits digits before the point and
 * decimalDigits after it. A leading point becomes "0."; extra digits are dropped as they are
 * typed, and the cursor goes to the end of the shortened text.
 */
public class DecimalWatcher implements TextWatcher {

    public final EditText editText;
    public final int integerDigits;
    public final int decimalDigits;

    public DecimalWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String limited = limit(text);
        if (!limited.equals(text)) {
            // setText calls this watcher again; the limited text passes unchanged.
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }

    public String limit(String text) {
        if (text.startsWith(".")) text = "0" + text;
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? null : text.substring(point + 1).replace(".", "");
        if (integer.length() > integerDigits) integer = integer.substring(0, integerDigits);
        if (decimal == null) return integer;
        if (decimal.length() > decimalDigits) decimal = decimal.substring(0, decimalDigits);
        return integer + "." + decimal;
    }
}
