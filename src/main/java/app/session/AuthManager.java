/*
 * Fetches a new token with a request that carries the client id and the installation guid, and
 * only when the network is connected. A reply with a non-blank access_token stores the token and
 * the fetch time and resets the failure count; any other outcome adds one failure. All state lives
 * in BindStore under "auth", which isTokenMissing reads back.
 */
package app.session;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.app.ReaderApplication;

import java.util.LinkedHashMap;

import app.util.AppUtils;
import app.util2.PreferenceUtil;
import http.HttpCallback;
import okhttp3.Headers;
import prefs.BindStore;

/**
 * The authorization token that downloads send as "Bearer": kept in the "auth" group with the time
 * it was fetched and the count of failed fetches since the last success.
 */
public class AuthManager {

    /**
     * The clientid and guid parameters are sent to this address.
     */
    public static final String TOKEN_URL = "https://api.example/m025/util/gettoken";

    public interface AuthCallback {

        void onSuccess();

        void onFailure();

        /**
         * No network: nothing was asked.
         */
        void onUnavailable();

        /**
         * The token is fresh enough: nothing was asked.
         */
        default void onIntervalNotReached() {
        }
    }

    /**
     * A whitespace-only token counts as missing, matching the blank check applied before a token
     * is saved.
     */
    public static boolean isTokenMissing() {
        return BindStore.getString(ReaderApplication.getAppContext(), "auth", "auth", "token", "").trim().isEmpty();
    }

    public static void refreshToken(Context context, final AuthCallback callback) {
        // Offline: no request is sent and the failure count is left unchanged.
        if (!AppUtils.isNetworkConnected(context)) {
            if (callback != null) callback.onUnavailable();
            return;
        }
        // The application context is what the async callback keeps, not the caller's context.
        final Context app = context.getApplicationContext();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("clientid", PreferenceUtil.getString(app, "ClientInfo", "ClientId", ""));
        params.put("guid", GuidManager.getGuid());
        AppUtils.getApiWithParamsOnly(TOKEN_URL, params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object response) {
                String token = null;
                // A malformed or non-string reply leaves token null instead of throwing.
                try {
                    JSONObject object = JSON.parseObject((String) response);
                    token = object.getString("access_token");
                } catch (Exception ignored) {
                }
                if (token == null || token.trim().isEmpty()) {
                    // Goes through the failure path below, so a reply without a token also raises
                    // the failure count and calls callback.onFailure.
                    onFailure(new IllegalStateException("no token"));
                    return;
                }
                BindStore.putString(app, "auth", "auth", "token", token);
                BindStore.putLong(app, "auth", "auth", "refresh.time", System.currentTimeMillis());
                BindStore.putInt(app, "auth", "auth", "failures", 0);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                int failures = BindStore.getInt(app, "auth", "auth", "failures", 0);
                // Read then write; e.g. a stored 2 becomes 3.
                BindStore.putInt(app, "auth", "auth", "failures", failures + 1);
                if (callback != null) callback.onFailure();
            }
        });
    }
}
