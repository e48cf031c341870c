/*
 * Handles the reply to a phone registration from PhoneRegisterActivity. It dismisses the loading
 * dialog and parses the JSON. An errorcode of 1 builds an account from the activity's phone and
 * password plus the returned uid, userid, openid and username, then saves it to the login
 * preferences and the account store. It then shows a notice dialog naming the phone and calls
 * AppUtils.notifyAvatarChange. Any other code toasts errormessage, and a transport failure or
 * parse error shows an error toast.
 */
package app.callback2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;

import account.NoticeDialog;
import app.database.AccountDao;
import app.session.UserPrefs;
import app.util.AppUtils;
import log.Logger2;

import okhttp3.Headers;
import http.HttpCallback;

public class PhoneRegisterResponseHandler extends HttpCallback {

    public final PhoneRegisterActivity activity;

    public PhoneRegisterResponseHandler(PhoneRegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Exception e) {
        this.activity.loadingDialog.dismissAllowingStateLoss();
        com.lanvarix.utils.library.ToastUtils.showErrorToast(this.activity, "网络连接超时");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String s = (String) response;
        try {
            // Appending an empty string turns a null body into the text "null" before logging.
            Logger2.debug(s+"");
            this.activity.loadingDialog.dismissAllowingStateLoss();
            JSONObject j = JSON.parseObject(s);
            // A missing errorcode reads as 0, which takes the failure branch.
            int code = j.getIntValue("errorcode");
            String msg = j.getString("errormessage");
            if (1 == code) {
                //注册成功
                String uid = j.getString("uid");
                int userId = j.getIntValue("userid");
                String openId = j.getString("openid");
                String userName = j.getString("username");
                ACT0100 act = new ACT0100(this.activity.phone, this.activity.password,
                        userName, uid, openId, userId, true);
                UserPrefs.saveLogin(act);
                AccountDao.getInstance().saveAccount(act);
                // The notice's callback is a DispatchCallback of kind 0, so its handlers cast
                // target to the PhoneRegisterActivity types.
                NoticeDialog.showDialog(this.activity.getSupportFragmentManager(), "", String.format("您的示例平台用户名：%s", this.activity.phone), "", new DispatchCallback(this.activity, 0));
                AppUtils.notifyAvatarChange();
            } else {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(this.activity, msg);
            }
        } catch (Exception e) {
            com.lanvarix.utils.library.ToastUtils.showErrorToast(this.activity, "");
        }
    }
}
