/*
 * Shows binding.logoImage only while the view it listens to has focus and codeInput holds text,
 * and hides it otherwise. FindPwdByPhoneTextWatcher applies the same rule when the text changes,
 * so both events leave the same state.
 */
package app.callback2;

import android.view.View;

import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;

import app.databinding.FindPwdByEmailBinding;

public final class FindPwdByPhoneFocusListener implements View.OnFocusChangeListener {
    public final FindPwdByPhoneActivity activity;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        FindPwdByEmailBinding binding = activity.binding;
        binding.logoImage.setVisibility((!hasFocus || binding.codeInput.getText().length() <= 0) ? View.GONE : View.VISIBLE);
    }

    public FindPwdByPhoneFocusListener(
            FindPwdByPhoneActivity activity) {
        this.activity = activity;
    }
}
