/*
 * Loads the bound devices of the signed-in user with a GET query carrying the login name and a
 * fixed app id, and reports the result to an AuthorizationListener. The offline check, the parse
 * of the answer and the transport failure each lead to onSuccess or onFailure. Every path then
 * ends in onFinish, so a caller can clear its loading state in one place.
 */
package account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.BOL.BOL0000;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;

/**
 * The organisation authorizations of the signed-in account: the devices bound to its
 * organisation, newest first, each with the organisation's title and the time of binding.
 */
public class AuthorizationHelper {

    public static final String URL = "https://passport.example/passporttest/resource/api/account/getBindDriver";

    public interface AuthorizationListener {

        /**
         * The bound devices; an empty list when the account has no organisation.
         */
        void onSuccess(List<BOL0000> list);

        void onFailure(String message);

        /**
         * Called after onSuccess or onFailure.
         */
        void onFinish();
    }

    /**
     * Connectivity is checked first, so an offline device fails at once without a request, and
     * onFinish still follows onFailure just as it does on the network paths.
     */
    public static void load(Context context, final AuthorizationListener listener) {
        if (!AppUtils.isNetworkConnected(context)) {
            listener.onFailure("网络连接失败，请检查网络设置");
            listener.onFinish();
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", UserPrefs.getLoginName());
        params.put("appid", "READ");
        AppUtils.getApiWithParamsOnly(URL, params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object response) {
                try {
                    JSONObject object = JSON.parseObject((String) response);
                    // Here a code of 0 means success, not the errorcode 1 that AccountApi checks;
                    // any other code passes the server's msg to onFailure.
                    if (object.getIntValue("code") == 0) {
                        // A missing data key, or data that parses to null, becomes an empty list,
                        // so onSuccess never gets null.
                        List<BOL0000> list = object.containsKey("data")
                                ? JSON.parseArray(object.getString("data"), BOL0000.class) : null;
                        listener.onSuccess(list == null ? new ArrayList<BOL0000>() : list);
                    } else {
                        listener.onFailure(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON lands here, and so does a null parse result, which
                    // throws on getIntValue; the message passed on may be null.
                    listener.onFailure(e.getMessage());
                }
                // This sits outside the try, so it runs after success, after a refused code and
                // after a parse failure alike.
                listener.onFinish();
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures pass the exception's own message, which may be null.
                listener.onFailure(e.getMessage());
                listener.onFinish();
            }
        });
    }
}
