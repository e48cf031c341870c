/*
 * Shows a student-status check result held in json and lets the user confirm it. The text fields
 * are filled from json's data object when the view is created, so json must be assigned first.
 * Confirming a successful result shows the progress view and posts the autoId value and the device
 * id through StudentConfirmCallback. An unsuccessful result shows its msg in a notice instead.
 * showAuthResult sends a local broadcast on success and shows the outcome text in a notice dialog.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.launcher.ActivityLauncher
import app.util.AppUtils
import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.R
import com.drarorel.reader.app.ReaderApplication
import com.lanvarix.cube.library.CubeDialog
import java.util.LinkedHashMap

open class StudentConfirmFragment : CubeDialog<StudentConfirmFragment>(), View.OnClickListener {

    /**
     * This is lateinit, and both onViewCreated and the confirm click read it, so reading it before
     * assignment throws.
     */
    lateinit var json: JSONObject

    lateinit var studentStatus: TextView
    lateinit var departureTime: TextView
    lateinit var processView: LinearLayoutCompat

    override fun initContentView(): Int {
        return R.layout.cube_student_confirm
    }

    /**
     * Returns "" when data is absent or lacks the key, so a missing field shows blank text instead
     * of failing. For example, with data {"a":"b"}, getDataValue("a") gives "b" and
     * getDataValue("c") gives "".
     */
    fun getDataValue(res: String?): String {
        if (json.getJSONObject("data") != null) {
            if (json.getJSONObject("data").containsKey(res)) return json.getJSONObject("data").getString(res)
        }
        return ""
    }

    fun showAuthResult(success: Boolean, msg: String?) {
        // Skipped when the fragment is not attached, because childFragmentManager throws in that
        // state.
        if (isAdded) {
            var tips: String? = msg
            if (success) AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.student.success")
            // On success, msg is always replaced by a fixed tip. On failure, msg is kept unless it
            // is blank, in which case a fixed failure text is used.
            if (success) tips = "认证成功，立刻解锁学生专属特权"
            else if (AppUtils.isBlank(msg)) tips = "认证失败，只支持认证在籍的专科生、本科生、硕士生、博士生"
            CheckStudentResultDialog.showNotice(childFragmentManager, tips)
        }
    }

    fun setProcessVisibility(visibility: Int) {
        processView.visibility = visibility
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.contact_service -> {
                ActivityLauncher.launchCustomerService(context)
            }

            R.id.confirm_button -> {
                // getBoolean returns a nullable Boolean, so a missing "success" key makes this
                // assignment throw.
                val success: Boolean = json.getBoolean("success")
                if (success) {
                    val map: MutableMap<String, String> = LinkedHashMap()
                    // Falls back to "" when the object or its autoId is absent, so the request is
                    // still sent.
                    map[""] = if (json.getJSONObject("") != null) {
                        if (json.getJSONObject("").containsKey("autoId")) {
                            json.getJSONObject("").getString("autoId")
                        } else ""
                    } else ""
                    map["device"] = AppUtils.getDeviceId()
                    // The progress view is shown before the post, and nothing in this class hides
                    // it again.
                    setProcessVisibility(View.VISIBLE)
                    AppUtils.postJsonWithBody("https://api.service.example/m022/api/user/authentication/confirm.html", map, StudentConfirmCallback(this))
                } else {
                    CheckStudentResultDialog.showNotice(childFragmentManager, json.getString("msg"))
                }
            }

            R.id.close_action -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        processView = findViewById(R.id.process_view)
        studentStatus = findViewById(R.id.student_status)
        departureTime = findViewById(R.id.departure_time)
        findViewById<View>(R.id.close_action).setOnClickListener(this)
        findViewById<View>(R.id.confirm_button).setOnClickListener(this)
        findViewById<View>(R.id.contact_service).setOnClickListener(this)

        studentStatus.text = getDataValue("")
        departureTime.text = getDataValue("")
    }
}
