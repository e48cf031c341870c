package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.app.ReaderApplication;

import app.util2.PreferenceUtil;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Answer of the client id request made at start: the id is kept in "ClientInfo" under "ClientId",
 * where the token request and ReaderHelper.getClientId() read it.
 */
public class ResponseCallback extends HttpCallback {

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        try {
            JSONObject object = JSON.parseObject((String) response);
            String clientId = object == null ? null : object.getString("clientid");
            if (object != null && object.getIntValue("errorcode") == 1 && clientId != null && !clientId.trim().isEmpty()) {
                PreferenceUtil.put(ReaderApplication.getAppContext(), "ClientInfo", "ClientId", clientId.trim());
            }
        } catch (Exception e) {
            Logger2.log(e.getMessage());
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.getMessage());
    }
}
