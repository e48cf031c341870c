/*
 * Notice dialog with cancel and confirm buttons. Confirm calls mActionListener.onConfirm, and
 * either button then dismisses the dialog.
 */
package dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog

class TouristNoticeDialog : CubeDialog<TouristNoticeDialog>(), View.OnClickListener {

    override fun initContentView(): Int {
        return R.layout.cube_tourist_notice
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<AppCompatTextView>(R.id.notice_cancel).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.notice_confirm).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // mActionListener is lateinit, so it must be set before the user confirms or this access
        // throws. Cancel never reads it.
        if (view.id == R.id.notice_confirm) {
            mActionListener.onConfirm()
        }
        // Runs for either button, after the confirm callback.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ActionListener {
        fun onConfirm()
    }

    lateinit var mActionListener: ActionListener
}
