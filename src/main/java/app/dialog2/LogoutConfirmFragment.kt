/*
 * Logout confirmation dialog whose message is rendered as HTML. Tapping confirm calls the listener
 * before the dialog closes, and tapping cancel only closes it. message must be set before the view
 * is created because it is read once, in onViewCreated.
 */
package app.dialog2

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog

class LogoutConfirmFragment : CubeDialog<LogoutConfirmFragment>(), View.OnClickListener {

    var message = ""
    var listener: ConfirmListener? = null

    override fun initContentView(): Int {
        return R.layout.cube_logout_confirm
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun onClick(view: View?) {
        // Both buttons land here. Every click dismisses the dialog, but only btn_sure notifies the
        // listener, and it does so first.
        val id: Int = view!!.id
        if (id == R.id.btn_sure) {
            listener?.onConfirm()
        }
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<View>(R.id.btn_sure).setOnClickListener(this)

        // API 24 and later take a mode flag, and FROM_HTML_MODE_LEGACY gives the same rendering as
        // the older single-argument call.
        findViewById<TextView>(R.id.logout_confirm_desc).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(message)
        }
    }
}
