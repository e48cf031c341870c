/*
 * Shows a loading dialog while the account is cancelled through one of two server endpoints,
 * chosen by type. The request goes out in onViewCreated, and CancelCallback or UnregisterCallback
 * then reports the outcome to listener and dismisses this dialog. Because of that, listener must
 * be assigned before the view is created.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.session.UserPrefs
import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.R
import com.lanvarix.cube.library.CubeDialog
import log.Logger2
import app.util.AppUtils

class AccountCancelFragment(
    var type: Int,
    var mobile: String?,
    var verifyCode: String?,
    var credential: String?
) : CubeDialog<AccountCancelFragment>() {
    /**
     * This is lateinit, and both callbacks read it on every outcome, so an unset listener throws
     * when the response arrives.
     */
    lateinit var listener: ResultListener
    override fun initContentView(): Int {
        return R.layout.layout_loading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_msg)!!.text = ""
        // When type is 0, only the login name is sent. Any other value sends the mobile, verify
        // code and credential fields to the unregister endpoint instead.
        if (type == 0) {
            val cancel = JSONObject()
            cancel["username"] = UserPrefs.getLoginName()
            Logger2.log(cancel.toString())
            AppUtils.postJsonSimple("https://api.service.example/m014/api/user/cancel/bcd", cancel.toJSONString(), CancelCallback(this))
        } else {
            val unregister = JSONObject()
            unregister[""] = credential
            unregister["VerifyCode"] = verifyCode
            unregister["UserName"] = UserPrefs.getLoginName()
            unregister["Mobile"] = mobile
            unregister["PlatForm"] = ""
            AppUtils.postJsonSimple(
                "https://api.service.example/m014/api/account/unregister",
                unregister.toJSONString(),
                UnregisterCallback(this)
            )
        }
    }

    /**
     * The callbacks call this before they dismiss the dialog.
     */
    interface ResultListener {
        fun onError(msg: String)
        fun onSuccess()
    }
}
