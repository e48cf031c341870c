/*
 * Recomputed on every text change, the second icon is shown only while the confirm input has text
 * and holds focus. A focus change alone does not update it. The before and after hooks do nothing.
 */
package app.callback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drarorel.reader.core.account.main.activity.ModifyPwdActivity;

public class ModifyPwdConfirmWatcher implements TextWatcher {

    public final ModifyPwdActivity activity;

    public ModifyPwdConfirmWatcher(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.binding.secondIcon.setVisibility(s.length() > 0 && activity.binding.inputView2.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
