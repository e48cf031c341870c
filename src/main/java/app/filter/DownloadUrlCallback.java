/*
 * Turns the download-URL response into a call to DownloadDialog.beginDownload or showError for the
 * dialog it holds.
 */
package app.filter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Headers;

import http.HttpCallback;

public class DownloadUrlCallback extends HttpCallback {
    public final DownloadDialog dialog;

    public DownloadUrlCallback(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        DownloadDialog.showError(dialog, "获取下载链接失败");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object body) {
        String response = (String) body;
        try {
            final JSONObject object = JSON.parseObject(response);
            String msg = object.getString("msg");
            // fastjson's getIntValue yields 0 for a missing code, so a reply with a data object
            // and no code counts as success. A missing msg reaches showError as null.
            int code = object.getIntValue("code");
            JSONObject result = object.getJSONObject("data");
            if (code == 0 && result != null) {
                String downloadUrl = result.getString("downloadUrl");
                DownloadDialog.beginDownload(dialog, downloadUrl);
            } else {
                DownloadDialog.showError(dialog, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DownloadDialog.showError(dialog, "获取下载链接失败");
        }
    }
}
