/*
 * Hides the host fragment's error message after every edit of the watched field and puts the code
 * layout's background drawable back to the plain one, so a shown error clears as the user types.
 */
package account2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drarorel.reader.R

class InputResetWatcher(val host: NoPassLoginFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        host.showErrorMessage(View.GONE, null)
        host.mBinding.codeLayout.setBackgroundResource(R.drawable.bg_solid_f5f9ff_radius_06)
    }

}
