/*
 * Parses the update-check JSON reply. When errorcode is 1 it takes the download address, summary
 * and version code from rows and shows them through AppUpdater according to UpdateMode.
 */
package app.update;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class UpdateCheckCallback extends HttpCallback {

    public final AppUpdater updater;

    public UpdateCheckCallback(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object o) {
        String payload = (String) o;
        try {
            Logger2.debug(payload);
            JSONObject result = JSON.parseObject(payload);
            // Any errorcode other than 1 counts as no update. That case shows an info toast only
            // when checkState is 4.
            int errorCode = result.getIntValue("errorcode");
            if (1 == errorCode) {
                Logger2.debug("检查更新结果：有新版本");
                JSONObject rows = result.getJSONObject("rows");
                String sources = rows.getString("VersionUrl");
                String message = rows.getString("VersionSummary");
                String handler = rows.getString("VersionCode");

                // UpdateMode 2 shows a notification and 1 shows a dialog. Any other value shows
                // nothing.
                if (AppUpdater.UpdateMode == 2)
                    updater.showUpdateNotification(message, sources);
                else if (AppUpdater.UpdateMode == 1)
                    AppUpdater.showUpdateDialog(updater, message, sources, handler);
            } else if (AppUpdater.checkState == 4) {
                Logger2.debug("检查更新结果：无新版本");
                com.lanvarix.utils.library.ToastUtils.showInfoToast(AppUpdater.appContext, "当前已是最新版本");
            }
        } catch (Exception e) {
            // A payload that is not JSON or has no rows object throws inside the try and is only
            // printed, so the user sees nothing.
            e.printStackTrace();
        }
    }
}
