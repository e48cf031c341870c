/*
 * Logout confirmation dialog. The exec button calls listener.onLogout, the close button does
 * nothing more, and both then dismiss the dialog.
 */
package logout

import android.os.Bundle
import android.view.View
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog

class LogoutAgreementDialog : CubeDialog<LogoutAgreementDialog>(), View.OnClickListener {

    /**
     * Optional; when it is null, the exec button only closes the dialog.
     */
    var listener: LogoutListener? = null

    override fun initContentView(): Int {
        return R.layout.cube_logout_agreement
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<View>(R.id.logout_exec).setOnClickListener(this)
        findViewById<View>(R.id.logout_close_agreement).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The view is assumed non-null. Only logout_exec has a branch, so any other id goes
        // straight to dismissal.
        when (view!!.id) {
            R.id.logout_exec -> listener?.onLogout()
        }
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface LogoutListener {
        fun onLogout()
    }
}
