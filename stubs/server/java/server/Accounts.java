// A stand-in for the app's servers: the accounts it holds, who is signed in, tokens, per-account memory.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts come from data/session/accounts.json. Sign-in answers the account's OpenId (with
 * LoginUID and UserID); the app sends it back as "openid" on calls for a signed-in user, which
 * {@link #of(Req)} checks. Memory (favourites, subscriptions, orders...) is kept per account until
 * {@link StandIn#reset()}.
 */
public final class Accounts {

    private static JSONArray accounts;
    private static final Set<String> SIGNED_IN = ConcurrentHashMap.newKeySet();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<JSONObject>> MEMORY = new ConcurrentHashMap<>();

    private Accounts() {
    }

    static synchronized JSONArray all() {
        if (accounts == null) {
            accounts = Data.list("session/accounts.json");
        }
        return accounts;
    }

    /** Adds an account (e.g. on registration). */
    public static synchronized void add(JSONObject account) {
        all().add(account);
    }

    /** The account with this user name, phone number or e-mail, ignoring case; null if none. */
    public static JSONObject byName(String name) {
        return name == null || name.isEmpty() ? null : Data.find(all(), name.trim(), "UserName", "Mobile", "Email");
    }

    public static JSONObject byOpenId(String openId) {
        return openId == null || openId.isEmpty() ? null : Data.find(all(), openId.trim(), "OpenId");
    }

    /** The account if the password is its own, else null. */
    public static JSONObject signIn(String name, String password) {
        JSONObject account = byName(name);
        if (account == null || !account.getString("PassWord").equals(password)) {
            return null;
        }
        signedIn(account);
        return account;
    }

    /** Marks an account as signed in (after a code or third-party sign-in too). */
    public static void signedIn(JSONObject account) {
        SIGNED_IN.add(account.getString("UserName"));
    }

    /** Whether the account has signed in since the start and not out since. */
    public static boolean isSignedIn(JSONObject account) {
        return account != null && SIGNED_IN.contains(account.getString("UserName"));
    }

    public static void signedOut(JSONObject account) {
        SIGNED_IN.remove(account.getString("UserName"));
    }

    /**
     * The signed-in account a call is made for: by its "openid" (parameter or header), else by a
     * user name parameter of an account signed in since the start. Null if neither matches.
     */
    public static JSONObject of(Req req) {
        String openId = req.param("openid", "open_id");
        if (openId.isEmpty()) {
            openId = req.header("openid");
        }
        JSONObject account = byOpenId(openId);
        if (account != null) {
            return account;
        }
        if (!openId.isEmpty()) {
            return null;
        }
        account = byName(req.param("username", "cnkiusername", "uname", "loginname"));
        return account != null && SIGNED_IN.contains(account.getString("UserName")) ? account : null;
    }

    /**
     * A list kept in memory for this account under a name, e.g. memory(account, "follow"). It
     * starts with the items of data/session/NAME.json (if that file exists) whose "UserName" is
     * the account's, without that field.
     */
    public static List<JSONObject> memory(JSONObject account, String what) {
        String user = account.getString("UserName");
        return MEMORY.computeIfAbsent(user + "/" + what, k -> {
            List<JSONObject> list = Collections.synchronizedList(new ArrayList<>());
            if (new File(Data.dir(), "session/" + what + ".json").isFile()) {
                for (Object o : Data.list("session/" + what + ".json")) {
                    JSONObject item = (JSONObject) o;
                    if (user.equals(item.remove("UserName"))) {
                        list.add(item);
                    }
                }
            }
            return list;
        });
    }

    /** A new access token for the app. */
    public static String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.add(token);
        return token;
    }

    /** Whether the call carries a token issued by this stand-in ("Authorization: Bearer ..."). */
    public static boolean hasToken(Req req) {
        return TOKENS.contains(req.bearer());
    }

    static synchronized void reset() {
        accounts = null;
        SIGNED_IN.clear();
        TOKENS.clear();
        MEMORY.clear();
    }
}
