/*
 * Updates binding.logoImage on every text change: it is visible only when the changed text is
 * non-empty and codeInput has focus. FindPwdByPhoneFocusListener covers focus changes with the
 * same rule. The other two TextWatcher methods are empty.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;

public class FindPwdByPhoneTextWatcher implements TextWatcher {

    public final FindPwdByPhoneActivity activity;

    public FindPwdByPhoneTextWatcher(FindPwdByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.binding.logoImage.setVisibility((s.length() <= 0 || !this.activity.binding.codeInput.hasFocus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
