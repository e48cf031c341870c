/*
 * Handles the server reply to the unbind request sent by OrgAccountFragment. Both paths first
 * dismiss the fragment's loading dialog. A true Success flag then triggers a toast,
 * fragment.reload and AppUtils.notifyOrgUpdate, while a false flag or an unparsable reply shows an
 * error toast.
 */
package account2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanvarix.utils.library.ToastUtils;

import image.ImageLoader;
import http.HttpCallback;
import log.Logger2;
import util.StringUtil;
import app.util.AppUtils;

import okhttp3.Headers;

public class UnbindResponseHandler extends HttpCallback {

    public final OrgAccountFragment fragment;

    public UnbindResponseHandler(OrgAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // dialogHelper is set only once the fragment's view is created, hence the null check.
        if (null != fragment.dialogHelper) {
            fragment.dialogHelper.dismiss();
        }
        Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("")));
        ToastUtils.showErrorToast(fragment.getContext(), "");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object object) {
        String response = (String) object;
        // Dismissed before parsing, so the dialog also closes when the reply cannot be read.
        if (null != fragment.dialogHelper) {
            fragment.dialogHelper.dismiss();
        }
        try {
            Logger2.debug("" + response);
            JSONObject json = JSON.parseObject(response);
            // A missing Success key reads as false, and the server message is shown.
            boolean isSuccess = json.getBooleanValue("Success");
            String msg = json.getString("Message");
            if (isSuccess) {
                ToastUtils.showErrorToast(fragment.getContext(), "取消关联成功");
                fragment.reload();
                AppUtils.notifyOrgUpdate();
            } else {
                ToastUtils.showErrorToast(fragment.getContext(), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(ImageLoader.appendMessage(e, new StringBuilder().append("")));
            ToastUtils.showErrorToast(fragment.getContext(), "");
        }
    }
}
