/*
 * Handles the reply to the SMS request sent by BindPhoneDialog.sendSms. A reply with code 0 stores
 * data.bindphoneticket in BindStore and starts the dialog's countdown, leaving the button
 * disabled. Any other code shows msg as a toast and re-enables the button. Request failures and
 * exceptions while reading the reply also re-enable it, so the user can retry.
 */
package phonebind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import prefs.BindStore;
import com.lanvarix.utils.library.ToastUtils;

public class BindSmsCallback extends HttpCallback {

    public final BindPhoneDialog dialog;

    public BindSmsCallback(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception exception) {
        dialog.getCodeButton.setEnabled(true);
        Logger2.log(ImageLoader.appendMessage(exception, new StringBuilder().append("onFailure:")));
    }

    @Override
    public void onSuccess(int gatewayCode, Headers headers, Object body) {
        String string = (String) body;
        try {
            Logger2.log("onSuccess:" + string);
            // A reply for a dialog that is no longer added is only logged; its views are left
            // alone.
            if (dialog.isAdded()) {
                JSONObject object = JSON.parseObject(string);
                if (object.getIntValue("code") == 0) {
                    String data = object.getJSONObject("data").getString("bindphoneticket");
                    BindStore.putString(dialog.getContext(), "bind", "bind", "bindPhoneTicket", data);
                    dialog.countDownTimer.start();
                } else {
                    String msg = object.getString("msg");
                    ToastUtils.showShortToast(dialog.getContext(), msg);
                    dialog.getCodeButton.setEnabled(true);
                }
            }
        } catch (Exception exception) {
            // Also catches a reply without a data object, where getJSONObject returns null and the
            // getString call on it throws.
            exception.printStackTrace();
            dialog.getCodeButton.setEnabled(true);
        }
    }

}
