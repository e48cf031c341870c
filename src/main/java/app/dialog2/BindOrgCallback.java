/*
 * Handles the server's reply to the organisation-binding request that BindOrgDialog sends. Both
 * failure and success first dismiss that dialog. On success the JSON body's Success flag and
 * Message field decide the next step: a bound organisation is shown, saved to user preferences and
 * reported to the dialog's listener, while a refusal shows the message as a toast.
 */
package app.dialog2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.avatar.ToastHelper;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;
import image.ImageLoader;
import util.StringUtil;
import app.session.UserPrefs;

public class BindOrgCallback extends HttpCallback {

    /**
     * The dialog whose listener and fragmentManager the success path uses; both must be set on it
     * before the reply arrives.
     */
    public final BindOrgDialog dialog;

    public BindOrgCallback(BindOrgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("")));
        // Removes the loading dialog before the error toast, so the user is not left waiting on a
        // request that has ended.
        dialog.dismissAllowingStateLoss();
        com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), "");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String bodyStr = (String) body;
        dialog.dismissAllowingStateLoss();
        try {
            Logger2.debug("" + bodyStr);
            JSONObject json = JSON.parseObject(bodyStr);
            // getBooleanValue reads a missing Success key as false, which leads to the toast
            // branch.
            boolean isSuccess = json.getBooleanValue("Success");
            String message = json.getString("Message");
            if (isSuccess) {
                // The message carries the organisation account and name separated by "###"
                if (message.contains("###")) {
                    // Splits a message such as "A01###City Library" into the account "A01" and the
                    // name "City Library". A success message without "###", or with nothing after
                    // it, leaves the saved binding unchanged and shows no message.
                    String[] messages = message.split("###");
                    if (messages.length > 1) {
                        String orgAccount = messages[0];
                        String orgName = messages[1];
                        RelevanceSuccessDialog.showLinkedTo(dialog.fragmentManager, orgName);
                        UserPrefs.setBindOrg(Boolean.TRUE);
                        // Uses the account as the stored organisation name when the name part is
                        // blank.
                        UserPrefs.setOrgName(AppUtils.isBlank(orgName) ? orgAccount : orgName);
                        UserPrefs.setOrgAccount(orgAccount);
                        // The listener is told only after the preferences are written, so it reads
                        // the new binding.
                        dialog.listener.onBound(orgName);
                        AppUtils.syncUserInfo();
                    }
                }
            } else {
                ToastHelper.showToast(dialog.getContext(),message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(ImageLoader.appendMessage(e, new StringBuilder().append("")));
            com.lanvarix.utils.library.ToastUtils.showErrorToast(dialog.getContext(), "");
        }
    }
}
