/*
 * On every focus change, shows owner.binding.codeBgView only while the code field has focus and
 * holds text, and hides it otherwise.
 */
package account2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.MuxListBinding;

public final class PasswordFocusListener implements View.OnFocusChangeListener {

    public final NormalLoginFragment owner;

    public PasswordFocusListener(NormalLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        MuxListBinding muxListBinding = this.owner.binding;
        ImageView imageView = muxListBinding.codeBgView;
        // GONE is the default, so losing focus hides the view even when text remains.
        int visibility = View.GONE;
        if (hasFocus) {
            CharSequence code = muxListBinding.codeInput.getText();
            if (code.length() > 0) {
                visibility = View.VISIBLE;
            }
        }
        imageView.setVisibility(visibility);
    }
}
