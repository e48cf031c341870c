/*
 * Handles the reply to the account check that CheckUserDialog posts, and sends the user to a
 * password recovery screen. The reply is parsed as JSON, and error code 1 means success. On
 * success, the content's userName, email and mobile, together with the dialog's query, choose
 * between phone, email and service recovery. Each handled outcome dismisses the dialog. Failures
 * show an error toast only while a context is still available.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.activity.FindPwdByEmailActivity;
import com.lanvarix.utils.library.ToastUtils;

import app.util2.DensityUtils;
import app.launcher.ActivityLauncher;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class CheckUserCallback extends HttpCallback {
    /**
     * Source of the query, of the activity used for launches and of the context used for toasts.
     */
    public final CheckUserDialog dialog;

    public CheckUserCallback(CheckUserDialog selfManager) {
        this.dialog = selfManager;
    }

    @Override
    public void onFailure(Exception exception) {
        // Allowing state loss lets the dismiss go through even if the reply arrives after the host
        // has saved its state.
        dialog.dismissAllowingStateLoss();
        int dummy = CheckUserDialog.initialFlag;
        // The dialog may already be detached, in which case getContext returns null and the toast
        // is skipped.
        if (dialog.getContext() != null) {
            ToastUtils.showErrorToast(dialog.getContext(), "网络超时，请检查网络后重试。");
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object response) {
        String result = (String) response;
        try {
            Logger2.debug("dev success resp: " + result);
            JSONObject jsonObject = JSON.parseObject(result);
            int errorCode = jsonObject.getIntValue("error");
            // A missing error field reads as 0 in fastjson, so only an explicit 1 takes the
            // success branch.
            if (errorCode == 1) {
                JSONObject content = jsonObject.getJSONObject("content");
                String userName = content.getString("userName");
                String email = content.getString("email");
                String mobile = content.getString("mobile");

                // With no stored user name, the query decides the route. A query that looks like a
                // mobile number goes to phone recovery; anything else goes to service recovery.
                if (TextUtils.isEmpty(userName)) {
                    if (DensityUtils.isMobile(dialog.parameter)) {
                        ActivityLauncher.launchFindPwdByPhone(dialog.getActivity(), dialog.parameter, dialog.parameter, email);
                    } else {
                        ActivityLauncher.launchFindPwdByService(dialog.getActivity(), dialog.parameter);
                    }
                } else {
                    if (DensityUtils.isMobile(dialog.parameter)) {
                        if (TextUtils.isEmpty(userName)) {
                            userName = dialog.parameter;
                        }
                        ActivityLauncher.launchFindPwdByPhone(dialog.getActivity(), userName, dialog.parameter, email);
                    } else {
                        // For a query that is not a mobile number, a stored mobile wins, then
                        // email, then service recovery. Example: mobile empty and email set opens
                        // FindPwdByEmailActivity with name and email extras.
                        if (!TextUtils.isEmpty(mobile)) {
                            ActivityLauncher.launchFindPwdByPhone(dialog.getActivity(), userName, mobile, email);
                        } else if (!TextUtils.isEmpty(email)) {
                            Context context = dialog.getActivity();
                            // getActivity can be null after detach; in that case no email screen
                            // is started, but the dialog is still dismissed below.
                            if (context != null) {
                                Intent intent = new Intent(context, FindPwdByEmailActivity.class);
                                intent.putExtra("name", userName);
                                intent.putExtra("email", email);
                                context.startActivity(intent);
                            }
                        } else {
                            ActivityLauncher.launchFindPwdByService(dialog.getActivity(), userName);
                        }
                    }
                }
                // The success path dismisses only after whichever launch ran.
                dialog.dismissAllowingStateLoss();
            } else {
                dialog.dismissAllowingStateLoss();
                if (dialog.getContext() != null) {
                    ToastUtils.showErrorToast(dialog.getContext(), "找回失败，请重试。");
                }
            }
        } catch (Exception unused) {
            dialog.dismissAllowingStateLoss();
            if (dialog.getContext() != null) {
                ToastUtils.showErrorToast(dialog.getContext(), "找回失败，请重试。");
            }
        }
    }
}
