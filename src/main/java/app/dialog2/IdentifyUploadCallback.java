/*
 * Receives the reply to IdentifyPictureDialog's upload and either passes the parsed JSON to
 * showSuccess or closes the dialog with a short toast. A network failure and an exception during
 * parsing or in showSuccess are handled the same way. Both check that the dialog still has a
 * context before touching it.
 */
package app.dialog2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class IdentifyUploadCallback extends HttpCallback {

    public final IdentifyPictureDialog dialog;

    public IdentifyUploadCallback(IdentifyPictureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        if (dialog.getContext() != null) {
            dialog.dismissAllowingStateLoss();
            com.lanvarix.utils.library.ToastUtils.showShortToast(dialog.getContext(), "");
        }
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String bodyStr = (String) body;
        try {
            Logger2.debug("" + bodyStr);
            JSONObject jsonObject = JSON.parseObject(bodyStr);
            // Exceptions thrown inside showSuccess are also caught below, so a fault there shows
            // the same toast as a bad body.
            IdentifyPictureDialog.showSuccess(dialog, jsonObject);
        } catch (Exception e) {
            if (dialog.getContext() != null) {
                dialog.dismissAllowingStateLoss();
                com.lanvarix.utils.library.ToastUtils.showShortToast(dialog.getContext(), "");
            }
        }
    }
}
