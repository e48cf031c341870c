package account;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.bean.ACT.ACT0200;

import java.util.LinkedHashMap;

import app.session.AuthManager;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;
import prefs.BindStore;

/**
 * The account calls: sign-in (password or third party), the signed-in account's refresh, balance
 * and sign-out. Answers arrive on the main thread through {@link AccountCallback}.
 */
public class AccountApi {

    public static final String LOGIN_URL = "https://api.example/m014/api/user/login";
    public static final String LOGOUT_URL = "https://api.example/m014/api/user/logout";
    public static final String BALANCE_URL = "https://api.example/m014/api/account/balance";

    /**
     * Sign-in answers with errorcode 1; these codes (5550-5559) carry the account's balance and
     * are handed to onError(message, balance, code), every other one to onError(message).
     */
    public static final int SUCCESS = 1;

    /**
     * The result of an account call.
     */
    public interface AccountCallback {

        /**
         * data: the signed-in ACT0100 for sign-in calls, a Pair of (balance, gift) Doubles for
         * the balance, null for sign-out.
         */
        void onSuccess(Object data);

        /**
         * The server refused the account with a code of its own: the account's name, its balance
         * and the code.
         */
        void onError(String message, double balance, int code);

        /**
         * The call failed: the server's message, or null when the server gave none.
         */
        void onError(String message);
    }

    /**
     * Password sign-in.
     */
    public static void login(String username, String password, AccountCallback callback) {
        ACT0200 request = newRequest("login");
        request.setUserName(username);
        request.setPassword(password);
        AppUtils.postJsonSimple(LOGIN_URL, JSON.toJSONString(request),
                new SignInCallback(callback, username, password, ACT0100.Mode.CNKI.getValue(), "", ""));
    }

    /**
     * Sign-in with a phone number and the code sent to it (no password).
     */
    public static void loginByCode(String phone, String code, AccountCallback callback) {
        ACT0200 request = newRequest(ACT0100.Mode.NO_PASS.getValue());
        request.setUserName(phone);
        request.setYanzhengma(code);
        AppUtils.postJsonSimple(LOGIN_URL, JSON.toJSONString(request),
                new SignInCallback(callback, phone, "", ACT0100.Mode.NO_PASS.getValue(), "", ""));
    }

    /**
     * Sign-in with a third-party platform's ids; type is the ACT0100.Mode value of the platform.
     */
    public static void loginWithThirdParty(String type, String openId, String unionId, AccountCallback callback) {
        ACT0200 request = newRequest(type);
        request.setThirdOpenID(openId);
        request.setUnionId(unionId);
        AppUtils.postJsonSimple(LOGIN_URL, JSON.toJSONString(request),
                new SignInCallback(callback, "", "", type, openId, unionId));
    }

    /**
     * Signs the stored account in again, the way it signed in last, and answers its fresh ACT0100.
     */
    public static void requestAccount(AccountCallback callback) {
        String mode = UserPrefs.getLoginMode();
        if (AppUtils.isBlank(mode) || ACT0100.Mode.CNKI.getValue().equalsIgnoreCase(mode)) {
            login(UserPrefs.getLoginName(), UserPrefs.getPassword(), callback);
        } else {
            String openId = BindStore.getString(ReaderApplication.getAppContext(), "user", "user", "third.openid", "");
            String unionId = BindStore.getString(ReaderApplication.getAppContext(), "user", "user", "third.unionId", "");
            loginWithThirdParty(mode, openId, unionId, callback);
        }
    }

    /**
     * Checks that the app may sign an account in: it holds the app token, or gets it now.
     */
    public static void verifyAccount(final AccountCallback callback) {
        if (!AuthManager.isTokenMissing()) {
            callback.onSuccess(null);
            return;
        }
        AuthManager.refreshToken(ReaderApplication.getAppContext(), new AuthManager.AuthCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onFailure() {
                callback.onError("");
            }

            @Override
            public void onUnavailable() {
                callback.onError("网络连接失败，请检查网络设置");
            }
        });
    }

    /**
     * The signed-in account's balance and gift: onSuccess gets Pair(balance, gift) of Doubles.
     */
    public static void fetchBalance(final AccountCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uid", UserPrefs.getUid());
        params.put("openid", UserPrefs.getOpenid());
        AppUtils.getApiWithParamsOnly(BALANCE_URL, params, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object response) {
                JSONObject object;
                try {
                    object = JSON.parseObject((String) response);
                } catch (Exception e) {
                    callback.onError("");
                    return;
                }
                if (object != null && object.getIntValue("errorcode") == SUCCESS) {
                    callback.onSuccess(new Pair<>(object.getDoubleValue("balance"), object.getDoubleValue("gift")));
                } else {
                    callback.onError(object == null ? "" : object.getString("errormessage"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError("");
            }
        });
    }

    /**
     * Signs the stored account out on the server; callback may be null.
     */
    public static void logout(final AccountCallback callback) {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("uid", UserPrefs.getUid());
        body.put("openid", UserPrefs.getOpenid());
        body.put("userName", UserPrefs.getLoginName());
        body.put("identifier", GuidManager.getGuid());
        AppUtils.postJsonWithBody(LOGOUT_URL, body, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object response) {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) callback.onError("");
            }
        });
    }

    private static ACT0200 newRequest(String action) {
        ACT0200 request = new ACT0200();
        request.setAction(action);
        request.setUserName("");
        request.setPassword("");
        request.setYanzhengma("");
        request.setIdentifier(GuidManager.getGuid());
        request.setDevicename(AppUtils.deviceModelName());
        return request;
    }

    /**
     * Turns the sign-in answer into an ACT0100 with the credentials it was asked with, so that the
     * account can sign in again the same way.
     */
    public static class SignInCallback extends HttpCallback {

        public final AccountCallback callback;
        public final String username;
        public final String password;
        public final String mode;
        public final String openId;
        public final String unionId;

        public SignInCallback(AccountCallback callback, String username, String password, String mode,
                             String openId, String unionId) {
            this.callback = callback;
            this.username = username;
            this.password = password;
            this.mode = mode;
            this.openId = openId;
            this.unionId = unionId;
        }

        @Override
        public void onSuccess(int code, Headers headers, Object response) {
            JSONObject object;
            try {
                object = JSON.parseObject((String) response);
            } catch (Exception e) {
                object = null;
            }
            if (object == null) {
                callback.onError("");
                return;
            }
            int errorCode = object.getIntValue("errorcode");
            String message = object.getString("errormessage");
            if (errorCode == SUCCESS) {
                String name = AppUtils.defaultIfBlank(object.getString("username"), username);
                ACT0100 account = new ACT0100(name, password, object.getString("realname"),
                        object.getString("uid"), object.getString("openid"), object.getIntValue("userid"),
                        mode, openId, unionId, object.getBooleanValue("rechargeable"));
                account.setNickName(object.getString("nickname"));
                callback.onSuccess(account);
            } else if (errorCode >= 5550 && errorCode <= 5559) {
                callback.onError(AppUtils.defaultIfBlank(object.getString("username"), username),
                        object.getDoubleValue("balance"), errorCode);
            } else {
                callback.onError(message);
            }
        }

        @Override
        public void onFailure(Exception e) {
            callback.onError("");
        }
    }
}
