/*
 * A focus listener that shows a view only while the field is focused and the related input is
 * non-empty, for one of two hosts chosen by type. Type 0 drives FindPwdByEmailActivity's mIcon
 * against mSecondInput, mirroring ClearButtonTextWatcher. Any other type drives
 * NormalLoginFragment's telBgView against passwordInput.
 */
package app.callback2;

import android.view.View;

import com.drarorel.reader.core.account.main.activity.FindPwdByEmailActivity;

import account2.NormalLoginFragment;
import app.databinding.MuxListBinding;

@SuppressWarnings("unused")
public final class FocusVisibilityListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object target;

    public FocusVisibilityListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every type other than 0 casts target to NormalLoginFragment, so a mismatched target and
        // type throws ClassCastException on the first focus change.
        switch (type) {
            case 0:
                FindPwdByEmailActivity activity = (FindPwdByEmailActivity) target;
                activity.binding.mIcon.setVisibility(hasFocus && activity.binding.mSecondInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                NormalLoginFragment fragment = (NormalLoginFragment) target;
                MuxListBinding binding = fragment.binding;
                binding.telBgView.setVisibility(hasFocus && String.valueOf(binding.passwordInput.getText()).length() > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

}
