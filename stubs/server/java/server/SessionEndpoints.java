// A stand-in for the app's servers: sign-in (password, code, third party), sign-in codes, the app token, the client id.
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Sign-in takes the ACT0200 request fields (JSON or form): action, userName, password,
 * yanzhengma (the code), thirdOpenID/unionId. Success is the account family's answer
 * {"errorcode":1, "uid", "userid", "openid", "username", ...}; a wrong password answers
 * errorcode 0 with "用户名或密码错误", as LoginCallback expects. Accounts: data/session/accounts.json.
 */
final class SessionEndpoints implements Endpoints {

    /** Every sign-in code the stand-in "sends". */
    static final String CODE = "123456";

    @Override
    public void register(Router router) {
        router.on("/m025/util/getclientid", SessionEndpoints::clientId);
        router.on("/m025/util/gettoken", SessionEndpoints::token);
        router.on("/m014/api/user/login", SessionEndpoints::signIn);
        router.on("/m026/sms/security/code", SessionEndpoints::sendCode);
        router.on("/m014/api/user/logout", SessionEndpoints::signOut);
        router.on("/m014/api/account/balance", SessionEndpoints::balance);
    }

    /** A client id derived from the device id: the same device always gets the same one. */
    static Answer clientId(Req req) {
        String device = req.param("deviceID");
        if (device.isEmpty()) {
            return Answer.error(0, "缺少设备号");
        }
        JSONObject o = Answer.ok();
        o.put("clientid", UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        return Answer.json(o);
    }

    /**
     * The app's access token (AUT0100), asked for by AuthManager with the client id and the
     * device guid: {"access_token","access_secret","token_type","expires_in"}. A request without
     * a guid is refused with HTTP 401.
     */
    static Answer token(Req req) {
        if (req.param("guid").isEmpty()) {
            return Answer.json("{\"error\":\"invalid_client\"}").withStatus(401);
        }
        JSONObject o = new JSONObject(true);
        o.put("access_token", Accounts.issueToken());
        o.put("access_secret", UUID.randomUUID().toString().replace("-", ""));
        o.put("token_type", "bearer");
        o.put("expires_in", 14400);
        return Answer.json(o);
    }

    static Answer signIn(Req req) {
        String action = req.param("action").toLowerCase();
        String name = req.param("userName", "username");
        JSONObject account;
        if (action.equals("nopass") || action.equals("code") || action.equals("sms") || action.equals("mobile")) {
            String code = req.param("yanzhengma", "code");
            if (name.isEmpty() || code.isEmpty()) {
                return Answer.error(0, "手机号或验证码不能为空");
            }
            if (!CODE.equals(code)) {
                return Answer.error(0, "验证码错误");
            }
            account = Data.find(Accounts.all(), name, "Mobile");
            if (account == null) {
                return Answer.error(0, "该手机号未注册");
            }
        } else if (action.equals("qq") || action.equals("weixin") || action.equals("sina") || action.equals("third")) {
            String open = req.param("thirdOpenID", "unionId");
            account = open.isEmpty() ? null : Data.find(Accounts.all(), open, "ThirdOpenID");
            if (account == null) {
                return Answer.error(0, "该第三方账号未绑定");
            }
        } else {
            String password = req.param("password");
            if (name.isEmpty() || password.isEmpty()) {
                return Answer.error(0, "用户名或密码不能为空");
            }
            account = Accounts.signIn(name, password);
            if (account == null) {
                return Answer.error(0, "用户名或密码错误");
            }
        }
        Accounts.signedIn(account);
        return Answer.json(signedIn(account));
    }

    /** What sign-in answers for an account; other parts (registration...) may reuse it. */
    static JSONObject signedIn(JSONObject account) {
        JSONObject o = Answer.ok();
        o.put("errormessage", "登录成功");
        o.put("uid", account.getString("LoginUID"));
        o.put("userid", account.getIntValue("UserID"));
        o.put("openid", account.getString("OpenId"));
        o.put("username", account.getString("UserName"));
        o.put("realname", account.getString("RealName"));
        o.put("nickname", account.getString("NickName"));
        o.put("mobile", account.getString("Mobile"));
        o.put("email", account.getString("Email"));
        o.put("rechargeable", account.getBooleanValue("RechargeAble"));
        o.put("isstudent", account.getBooleanValue("Student"));
        return o;
    }

    /** Sends (pretends to) a sign-in code to a phone number: {"ErrorCode","ErrorMessage"}. */
    static Answer sendCode(Req req) {
        String mobile = req.param("mobile", "phone");
        JSONObject o = new JSONObject(true);
        if (!mobile.matches("1\\d{10}")) {
            o.put("ErrorCode", "1");
            o.put("ErrorMessage", "手机号格式不正确");
        } else {
            o.put("ErrorCode", "0");
            o.put("ErrorMessage", "验证码已发送");
        }
        return Answer.json(o);
    }

    /** Sign-out of the account named by its openid. */
    static Answer signOut(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        Accounts.signedOut(account);
        return Answer.json(Answer.ok());
    }

    /** The signed-in account's balance and gift (yuan): {"errorcode":1,"balance","gift"}. */
    static Answer balance(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        JSONObject o = Answer.ok();
        o.put("balance", account.getDoubleValue("Balance"));
        o.put("gift", account.getDoubleValue("Gift"));
        return Answer.json(o);
    }
}
