/*
 * Enables binding.secondButton only while the current text passes AppUtils.isValidEmail, checking
 * again on every change. The other two TextWatcher methods are empty.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.drarorel.reader.core.account.main.activity.FindUserNameActivity;

import app.util.AppUtils;

public class FindUserNameTextWatcher implements TextWatcher {

    public final FindUserNameActivity activity;

    public FindUserNameTextWatcher(FindUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Button button = activity.binding.secondButton;
        // When the binding has no secondButton, the change is ignored.
        if (button != null) {
            button.setEnabled(AppUtils.isValidEmail(s.toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
