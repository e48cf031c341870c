/*
 * Handles the reply to the download-link request sent by DownUrlDialog. A body whose JSON code is
 * 200 becomes a DownLoadBean, built from the dialog's DownloadParam and the returned url and
 * secret, and is handed to DownloadUtils. Any other reply, or any exception while handling it,
 * shows a link-parse error on the dialog. A transport failure shows a timeout error.
 */
package pay.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;

import app.download.DownloadUtils;
import log.Logger2;
import http.HttpCallback;
import okhttp3.Headers;

public class DownUrlCallback extends HttpCallback {

    public final DownUrlDialog dialog;

    public DownUrlCallback(DownUrlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, Headers header, Object result) {
        // The response is treated as a String; the cast is outside the try, so it is not covered
        // by the catch below.
        String response = (String) result;
        try {
            int HTTP_OK = 200;
            JSONObject jBody = JSON.parseObject(response);
            // This is the "code" field inside the JSON body, compared with 200; it is not the HTTP
            // status passed in as code.
            int respCode = jBody.getIntValue("code");
            String url = jBody.getString("url");
            String secret = jBody.getString("secret");
            // The dialog is dismissed before the download starts. A null item takes the error path
            // even when the code is 200.
            if (respCode == HTTP_OK && dialog.item != null) {
                dialog.dismissAllowingStateLoss();
                DownLoadBean bean = new DownLoadBean();
                bean.setParentCode("");
                bean.setParentName("");
                bean.setOnlineUID(secret);
                bean.setCode(dialog.item.code);
                bean.setName(dialog.item.title);
                bean.setType(dialog.item.category);
                bean.setSubCategory(dialog.item.subCategory);
                bean.setMedia(dialog.item.media);
                bean.setAuthor(dialog.item.author);
                bean.setFileFormat(dialog.item.format);

                // Only category 1001 has the secret appended as a "param" query value; the other
                // categories use the URL exactly as returned.
                if (1001 == dialog.item.category) {
                    bean.setDownLoadUrl(url + "?param=" + secret);
                } else {
                    bean.setDownLoadUrl(url);
                }

                DownloadUtils.startDownload(dialog.getContext(), bean);
            } else {
                DownUrlDialog.showError(dialog, ApiError.ParseDownloadLinkFailed);
            }
        } catch (Exception e) {
            Logger2.log(e.toString());
            DownUrlDialog.showError(dialog, ApiError.ParseDownloadLinkFailed);
        }
    }

    /**
     * Any network-level exception is reported to the user as a link timeout.
     */
    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        DownUrlDialog.showError(dialog, ApiError.DownloadLinkTimeout);
    }
}
