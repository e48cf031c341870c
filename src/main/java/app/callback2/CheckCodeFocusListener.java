/*
 * Shows or hides the clear icon on the verification-code screen when the input field gains or
 * loses focus, reaching both views through the activity's binding, so losing focus always hides
 * the icon.
 */
package app.callback2;

import android.view.View;

import app.databinding.VerifyCodeBinding;
import com.drarorel.reader.core.account.main.activity.CheckCodeActivity;

public final class CheckCodeFocusListener implements View.OnFocusChangeListener {

    public CheckCodeFocusListener(CheckCodeActivity activity) {
        this.activity = activity;
    }

    public final CheckCodeActivity activity;

    @Override
    public final void onFocusChange(View view, boolean focus) {
        VerifyCodeBinding binding = this.activity.binding;
        // The clear icon shows only while the input has focus and holds text.
        binding.closeIcon.setVisibility(focus && binding.inputField.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
