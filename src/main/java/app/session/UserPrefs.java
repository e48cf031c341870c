/*
 * Static accessors over a single BindStore group whose group and name are both "user". String
 * getters return "" for a key that was never written. saveLogin writes an account after sign-in
 * and initUser resets those keys and more. isLoggedIn therefore turns true after saving an account
 * with a non-blank user name and false after initUser.
 */
package app.session;

import android.content.Context;

import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.ACT.ACT0100;

import prefs.BindStore;

/**
 * The signed-in user, kept in the "user" preference group under the keys the login providers
 * write (username, uid, openid, login.mode, ...). A blank user name means nobody is signed in.
 */
public class UserPrefs {

    /**
     * Passed as both the group and the name argument of every BindStore call here.
     */
    public static final String NAME = "user";

    private static Context context() {
        return ReaderApplication.getAppContext();
    }

    private static String get(String key) {
        // Empty default, so the getters never return null for an absent key.
        return BindStore.getString(context(), NAME, NAME, key, "");
    }

    private static void put(String key, String value) {
        BindStore.putString(context(), NAME, NAME, key, value);
    }

    public static String getLoginName() {
        return get("username");
    }

    public static boolean isLoggedIn() {
        // trim makes a whitespace-only name count as signed out.
        return !getLoginName().trim().isEmpty();
    }

    public static String getUid() {
        return get("uid");
    }

    public static String getOpenid() {
        return get("openid");
    }

    public static String getLoginMode() {
        return get("login.mode");
    }

    public static String getPassword() {
        return get("password");
    }

    public static String getUserAvatar() {
        return get("avatar");
    }

    public static void setUserAvatar(String avatar) {
        put("avatar", avatar);
    }

    public static String getOrgName() {
        return get("orgname");
    }

    public static void setOrgName(String name) {
        put("orgname", name);
    }

    public static void setOrgAccount(String account) {
        put("orgaccount", account);
    }

    public static void setBindOrg(Boolean bound) {
        // A null Boolean is stored as false.
        BindStore.putBoolean(context(), NAME, NAME, "isbindorg", bound != null && bound);
    }

    public static boolean isStudent() {
        // Defaults to false; saveLogin never writes this key, and initUser resets it to false.
        return BindStore.getBoolean(context(), NAME, NAME, "isStudent", false);
    }

    public static void setPasswordErrorCount(int count) {
        BindStore.putInt(context(), NAME, NAME, "password.error.count", count);
    }

    /**
     * Keeps the account that just signed in, with the time of the sign-in.
     */
    public static void saveLogin(ACT0100 account) {
        Context context = context();
        put("username", account.getUserName());
        // A null password is stored as ""; otherwise it is trimmed first.
        put("password", account.getPassWord() == null ? "" : account.getPassWord().trim());
        put("login.name", account.getRealName());
        put("nickname", account.getNickName());
        put("uid", account.getLoginUID());
        // The numeric user id is stored as an int, unlike the string keys around it.
        BindStore.putInt(context, NAME, NAME, "userid", account.getUserID());
        put("openid", account.getOpenId());
        put("login.mode", account.getLoginMode());
        put("third.openid", account.getThirdOpenID());
        put("third.unionId", account.getThirdUnionID());
        // Milliseconds since the epoch; initUser sets it back to 0.
        BindStore.putLong(context, NAME, NAME, "login.time", System.currentTimeMillis());
    }

    /**
     * Signs the user out locally: every login value goes back to its default.
     */
    public static void initUser() {
        Context context = context();
        // Also clears keys that saveLogin does not write (orgname, orgaccount, bindMobile,
        // avatar), so signing out drops organisation and profile values too.
        for (String key : new String[]{"username", "password", "login.name", "nickname", "uid", "openid",
                "login.mode", "third.openid", "third.unionId", "orgname", "orgaccount", "bindMobile", "avatar"}) {
            put(key, "");
        }
        BindStore.putInt(context, NAME, NAME, "userid", 0);
        BindStore.putLong(context, NAME, NAME, "login.time", 0L);
        BindStore.putBoolean(context, NAME, NAME, "isbindorg", false);
        BindStore.putBoolean(context, NAME, NAME, "isStudent", false);
        // Reset to true, not false, unlike the other flags.
        BindStore.putBoolean(context, NAME, NAME, "orgswitch", true);
    }
}
