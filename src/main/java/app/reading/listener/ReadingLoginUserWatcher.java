/*
 * Shows secondIcon on the login screen only while the watched text is non-empty and secondInput
 * has focus, and hides it otherwise. Of the three callbacks, only onTextChanged does anything.
 */
package app.reading.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drarorel.reader.core.reading.main.ReadingLoginActivity;

public class ReadingLoginUserWatcher implements TextWatcher {
    public final ReadingLoginActivity activity;

    public ReadingLoginUserWatcher(ReadingLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the icon even when the field is focused, for example after the last
        // character is deleted.
        boolean visible = s.length() > 0 && activity.binding.secondInput.hasFocus();
        activity.binding.secondIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
