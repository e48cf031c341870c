/*
 * Dialog that asks whether to send a file. The send button shares mFile through ShareUtils, and
 * the undo button dismisses the dialog. mFile must be assigned before send is tapped, or the
 * lateinit access throws.
 */
package dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog
import app.share.ShareUtils
import java.io.File

class DownloadPersonInfoDialog : CubeDialog<DownloadPersonInfoDialog>(), View.OnClickListener {

    lateinit var mFile: File

    override fun initContentView(): Int {
        return R.layout.cube_download_person_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<AppCompatTextView>(R.id.person_info_undo_send).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.person_info_exec_send).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The dialog stays open after sharing; only the undo button dismisses it.
            R.id.person_info_exec_send -> ShareUtils.shareFile(requireContext(), mFile)
            R.id.person_info_undo_send -> dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
