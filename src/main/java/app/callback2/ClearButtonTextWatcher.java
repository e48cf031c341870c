/*
 * Shows the activity's mIcon only while the text is non-empty and mSecondInput has focus,
 * re-checked on every text change; FocusVisibilityListener type 0 applies the same rule when focus
 * changes, so the two keep the icon consistent.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drarorel.reader.core.account.main.activity.FindPwdByEmailActivity;

public class ClearButtonTextWatcher implements TextWatcher {

    public final FindPwdByEmailActivity activity;

    public ClearButtonTextWatcher(FindPwdByEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.binding.mIcon.setVisibility(s.length() > 0 && activity.binding.mSecondInput.hasFocus() ? View.VISIBLE : View.GONE);
    }

}
