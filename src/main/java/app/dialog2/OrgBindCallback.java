/*
 * Handles the reply to the bind request sent from AddRelevanceFragment. Both outcomes first
 * dismiss the progress indicator shown before sending. On a true flag it shows a success dialog,
 * saves the bind state, name and account in UserPrefs, notifies the fragment's callback and closes
 * the fragment. On a false flag it toasts the message from the reply.
 */
package app.dialog2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvarix.utils.library.ToastUtils;

import okhttp3.Headers;

import app.avatar.ToastHelper;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;
import util.StringUtil;

public class OrgBindCallback extends HttpCallback {

    /**
     * Its fields are read only when the reply arrives: relevanceManager, accountValue,
     * fragmentManager and callback.
     */
    public final AddRelevanceFragment fragment;

    public OrgBindCallback(AddRelevanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Exception error) {
        if(fragment.relevanceManager != null) fragment.relevanceManager.dismiss();
        Logger2.debug(ImageLoader.appendMessage(error, StringUtil.newBuilder("")));
        ToastUtils.showErrorToast(fragment.getContext(), "");
    }

    @Override
    public void onSuccess(final int code, final Headers headers, final Object obj) {
        final String response = (String)obj;
        if(fragment.relevanceManager != null) fragment.relevanceManager.dismiss();
        try {
            Logger2.debug("" + response);
            final JSONObject jsonObject = JSON.parseObject(response);
            final boolean flag = jsonObject.getBooleanValue("");
            String reason = jsonObject.getString("");
            // A blank message falls back to the account the user typed, which the sender checked
            // was non-blank.
            if(AppUtils.isBlank(reason)) reason = fragment.accountValue;
            if(flag) {
                RelevanceSuccessDialog.showLinkedTo(fragment.fragmentManager, reason);
                UserPrefs.setBindOrg(Boolean.TRUE);
                UserPrefs.setOrgName(reason);
                UserPrefs.setOrgAccount(fragment.accountValue);
                fragment.callback.onBound(reason);
                AppUtils.notifyOrgUpdate();
                fragment.dismissAllowingStateLoss();
            } else {
                ToastHelper.showToast(fragment.getContext(), reason);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.debug(ImageLoader.appendMessage(ex, new StringBuilder().append("")));
            ToastUtils.showErrorToast(fragment.getContext(), "");
        }
    }
}
