package account2

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the password field's clear icon while the field has focus and holds text.
 */
internal class CodeClearWatcher(val host: NormalLoginFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val binding = host.binding ?: return
        binding.codeBgView.visibility =
                if (charSequence.isNotEmpty() && binding.codeInput.hasFocus()) View.VISIBLE else View.GONE
    }

    override fun afterTextChanged(s: Editable?) {}
}
