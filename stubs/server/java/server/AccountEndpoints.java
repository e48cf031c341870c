// A stand-in for the app's servers: the account part (account screen, registration, passwords, phone, students, organisations, cancelling).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import crypto.RsaCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sign-in, sign-out, codes and the balance are SessionEndpoints'. Here: the account screen (VIP
 * info, the organisation lock, student state, bound devices), registration, the password commands,
 * phone binding, student identification, organisation binding and account cancelling.
 * Codes: every code the stand-in "sends" is {@link SessionEndpoints#CODE}. Names and passwords that
 * the app sends RSA-encrypted with its process key pair are read with the app's own RsaCipher
 * (registration, finding a password); changing a password checks only that both were sent.
 * Organisations: data/account/orgs.json.
 */
final class AccountEndpoints implements Endpoints {

    private static final AtomicInteger REGISTERED = new AtomicInteger();

    @Override
    public void register(Router router) {
        router.on("/m014/api/user/vip.html", AccountEndpoints::vip);
        router.on("/m014/api/account/lock", req -> Answer.text("true", "text/plain; charset=utf-8"));
        router.on("/m022/api/user/authentication/status.html", AccountEndpoints::studentStatus);
        router.on("/m022/api/user/authentication.html", AccountEndpoints::studentUpload);
        router.on("/m022/api/user/authentication/confirm.html", AccountEndpoints::studentConfirm);
        router.on("/m022/api/send/verifycode.html", AccountEndpoints::bindCode);
        router.on("/m022/api/bind/usertomobile.html", AccountEndpoints::bindMobile);
        router.on("/m014/file/upload.html", req -> Answer.text("m014/file/images/avatar.png", "text/plain; charset=utf-8"));
        router.on("/m014/api/user/profile/avatar/modify.html", req -> Answer.json("{\"code\":200}"));
        // registration
        router.on("/m014/api/account/retype", req -> Answer.json(rowsJson(0)));
        router.on("/m014/api/account/checkeom", AccountEndpoints::checkPhone);
        router.on("/m014/api/account/CheckUserExist", AccountEndpoints::userExists);
        router.on("/m014/api/user/register", AccountEndpoints::register);
        router.on("/api/feedback/submit.html", AccountEndpoints::feedback);
        // organisations
        router.on("/passporttest/resource/api/account/getBindDriver", AccountEndpoints::boundDevices);
        router.on("/passporttest/resource/api/account/user_bind_org_ip", AccountEndpoints::bindByAddress);
        router.on("/passporttest/resource/api/account/user_bind_org", AccountEndpoints::bindByAccount);
        router.on("/passporttest/resource/api/account/deleteBindDriver", AccountEndpoints::unbindDevice);
        router.on("/m014/api/account/UserBindedOrg", AccountEndpoints::boundUnit);
        router.on("/m014/api/account/BindUser", AccountEndpoints::bindUnit);
        router.on("/orglibapi/bind/sendsms", AccountEndpoints::libraryCode);
        router.on("/orglibapi/bind/loginbyphone", AccountEndpoints::libraryBind);
        // cancelling the account
        router.prefix("/m014/api/sms/securitycode/", AccountEndpoints::cancelCode);
        router.on("/m014/api/user/cancel/bcd", AccountEndpoints::cancel);
        router.on("/m014/api/account/unregister", AccountEndpoints::unregister);
        // passwords and user names
        ShellCommands.install(router);
        ShellCommands.command("CheckInfo", AccountEndpoints::checkInfo);
        ShellCommands.command("SendCode", AccountEndpoints::sendCode);
        ShellCommands.command("ResetPasswordByMobile", AccountEndpoints::resetPassword);
        ShellCommands.command("ResetPasswordByEmail", AccountEndpoints::resetPassword);
        ShellCommands.command("GetUserNameByEmail", AccountEndpoints::userNameByEmail);
        ShellCommands.command("ModifyPassword", AccountEndpoints::modifyPassword);
    }

    // ------------------------------------------------------------------ the account screen

    /** VIP state of the account (idenId = its uid): never VIP here, so the benefits are shown. */
    static Answer vip(Req req) {
        JSONObject data = Data.object("account/vip.json");
        String uid = req.param("idenId");
        JSONObject account = uid.isEmpty() ? null : Data.find(Accounts.all(), uid, "LoginUID");
        JSONObject o = new JSONObject(true);
        o.put("vip", false);
        o.put("login", account != null);
        o.put("subTitle", data.getString("subTitle"));
        o.put("des", data.getJSONObject("des").toJSONString());
        return Answer.json(o);
    }

    static Answer studentStatus(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        return Answer.json(successJson(account != null && account.getBooleanValue("Student"), ""));
    }

    /** The identity picture (with the user name): answered with the id that confirmation sends back. */
    static Answer studentUpload(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        if (account == null) {
            return Answer.json(successJson(false, "用户不存在"));
        }
        account.put("AutoId", UUID.randomUUID().toString());
        JSONObject o = successJson(true, "");
        JSONObject data = new JSONObject();
        data.put("autoId", account.getString("AutoId"));
        o.put("data", data);
        return Answer.json(o);
    }

    /** Confirms the account whose upload answered this autoId. */
    static Answer studentConfirm(Req req) {
        String id = req.param("autoId");
        JSONObject account = id.isEmpty() ? null : Data.find(Accounts.all(), id, "AutoId");
        if (account == null) {
            return Answer.json(successJson(false, "请先上传学籍信息"));
        }
        account.put("Student", true);
        account.remove("AutoId");
        return Answer.json(successJson(true, "认证成功"));
    }

    /** The code for binding a phone: sent only to a phone number. */
    static Answer bindCode(Req req) {
        boolean valid = req.param("mobile").matches("1\\d{10}");
        return Answer.json(successJson(valid, valid ? "验证码已发送" : "手机号格式不正确"));
    }

    /** Binds the phone to the user name when the code is right: {"code":200,"success",...}. */
    static Answer bindMobile(Req req) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        JSONObject account = Accounts.byName(req.param("username"));
        if (account == null) {
            o.put("success", false);
            o.put("msg", "用户不存在");
        } else if (!SessionEndpoints.CODE.equals(req.param("verifyCode"))) {
            o.put("success", false);
            o.put("msg", "验证码错误");
        } else {
            account.put("Mobile", req.param("mobile"));
            o.put("success", true);
            o.put("msg", "绑定成功");
        }
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ registration

    /** Whether the number is a phone number: {"Code":1,"Rows":true|false}. */
    static Answer checkPhone(Req req) {
        JSONObject o = new JSONObject(true);
        o.put("Code", 1);
        o.put("Message", "");
        o.put("Rows", req.param("key").matches("1\\d{10}"));
        return Answer.json(o);
    }

    /** Whether an account has this name, phone or e-mail: {"Code":1,"Rows":true|false}. */
    static Answer userExists(Req req) {
        JSONObject o = new JSONObject(true);
        o.put("Code", 1);
        o.put("Message", "");
        o.put("Rows", Accounts.byName(req.param("account")) != null);
        return Answer.json(o);
    }

    /**
     * Registration by phone (with the code sent) or by e-mail. The name (the phone or the address),
     * the phone and the password come encrypted.
     */
    static Answer register(Req req) throws Exception {
        String type = req.param("RegType");
        String email = req.param("Email");
        if ("mobile".equalsIgnoreCase(type) && !SessionEndpoints.CODE.equals(req.param("Captcha"))) {
            return Answer.error(0, "验证码错误");
        }
        if ("email".equalsIgnoreCase(type)) {
            if (!email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                return Answer.error(0, "邮箱格式不正确");
            }
            if (Accounts.byName(email) != null) {
                return Answer.error(0, "该邮箱已注册");
            }
        }
        int n = REGISTERED.incrementAndGet();
        JSONObject account = new JSONObject(true);
        String name = RsaCipher.decrypt(req.param("UserName"));
        account.put("UserName", name);
        account.put("PassWord", RsaCipher.decrypt(req.param("UserPassword")));
        account.put("Mobile", "mobile".equalsIgnoreCase(type) ? RsaCipher.decrypt(req.param("Telephone")) : "");
        account.put("Email", email);
        account.put("RealName", name);
        account.put("NickName", "");
        account.put("UserID", 200000 + n);
        account.put("LoginUID", "U" + (200000 + n));
        account.put("OpenId", "OID" + (200000 + n) + "new");
        account.put("RechargeAble", true);
        account.put("Student", false);
        Accounts.add(account);
        Accounts.signedIn(account);
        return Answer.json(SessionEndpoints.signedIn(account));
    }

    static Answer feedback(Req req) {
        JSONObject o = new JSONObject(true);
        boolean hasContact = !req.param("phone").isEmpty() || !req.param("email").isEmpty();
        o.put("errorcode", hasContact ? 1 : 0);
        o.put("message", hasContact ? "提交成功，客服会尽快联系您" : "请留下手机号或邮箱");
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ passwords (shell commands)

    /** Who an account name, phone or e-mail belongs to: {"error":1,"content":{userName,email,mobile}}. */
    static Answer checkInfo(Req req) {
        JSONObject account = Accounts.byName(req.param("Parameter"));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("error", 0);
            o.put("message", "用户不存在");
            return Answer.json(o);
        }
        JSONObject content = new JSONObject(true);
        content.put("userName", account.getString("UserName"));
        content.put("email", account.getString("Email"));
        content.put("mobile", account.getString("Mobile"));
        o.put("error", 1);
        o.put("message", "");
        o.put("content", content);
        return Answer.json(o);
    }

    /** A code to the account's phone (Type 1) or e-mail (Type 0), when it has one. */
    static Answer sendCode(Req req) {
        JSONObject p = ShellCommands.parameter(req);
        JSONObject account = Accounts.byName(p.getString("UserName"));
        String to = account == null ? "" : account.getString(p.getIntValue("Type") == 1 ? "Mobile" : "Email");
        return isBlank(to) ? ShellCommands.content(false, "该账号未绑定手机或邮箱") : ShellCommands.content(true, "验证码已发送");
    }

    /** A new password for the code sent to the phone or e-mail: the code decides. */
    static Answer resetPassword(Req req) throws Exception {
        JSONObject p = ShellCommands.parameter(req);
        if (!SessionEndpoints.CODE.equals(p.getString("VerifyCode"))) {
            return ShellCommands.content(false, "验证码错误");
        }
        if (isBlank(p.getString("Password"))) {
            return ShellCommands.content(false, "新密码不能为空");
        }
        JSONObject account = Accounts.byName(RsaCipher.decrypt(p.getString("UserName")));
        if (account == null) {
            return ShellCommands.content(false, "用户不存在");
        }
        account.put("PassWord", RsaCipher.decrypt(p.getString("Password")));
        return ShellCommands.content(true, "密码重置成功");
    }

    static Answer userNameByEmail(Req req) {
        JSONObject account = Accounts.byName(req.param("Parameter"));
        if (account == null || !req.param("Parameter").equalsIgnoreCase(account.getString("Email"))) {
            return ShellCommands.content(false, "该邮箱未绑定账号");
        }
        return ShellCommands.content(true, "用户名已发送至邮箱");
    }

    /** Old and new password, both encrypted: checked for presence only. */
    static Answer modifyPassword(Req req) {
        JSONObject p = ShellCommands.parameter(req);
        if (isBlank(p.getString("UserName")) || isBlank(p.getString("Password")) || isBlank(p.getString("NewPassword"))) {
            return ShellCommands.content(false, "密码不能为空");
        }
        return ShellCommands.content(true, "密码修改成功");
    }

    // ------------------------------------------------------------------ organisations

    /** The devices bound to the account's organisation: {"code":0,"data":[BOL0000...]}. */
    static Answer boundDevices(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "");
        o.put("data", account == null ? new JSONArray() : Accounts.memory(account, "orgdevices"));
        return Answer.json(o);
    }

    /** Binding by the device's address: the organisation whose range holds the caller's. */
    static Answer bindByAddress(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        if (account == null) {
            return Answer.json(orgAnswer(false, "用户不存在"));
        }
        JSONObject org = orgForAddress(req.header("X-Forwarded-For").isEmpty() ? "127.0.0.1" : req.header("X-Forwarded-For"));
        if (org == null) {
            return Answer.json(orgAnswer(false, "当前网络不在机构IP范围内"));
        }
        bind(account, org, req.param("driver"));
        return Answer.json(orgAnswer(true, org.getString("Account") + "###" + org.getString("Name")));
    }

    /** bindType 1: bind with the organisation's account and password; 2: unbind. */
    static Answer bindByAccount(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        if (account == null) {
            return Answer.json(orgAnswer(false, "用户不存在"));
        }
        if ("2".equals(req.param("bindType"))) {
            Accounts.memory(account, "orgdevices").clear();
            return Answer.json(orgAnswer(true, "取消关联成功"));
        }
        JSONObject org = Data.find(Data.list("account/orgs.json"), req.param("parentName"), "Account");
        if (org == null || !org.getString("Password").equals(req.param("password"))) {
            return Answer.json(orgAnswer(false, "机构账号或密码错误"));
        }
        bind(account, org, req.param("driver"));
        return Answer.json(orgAnswer(true, org.getString("Name")));
    }

    static Answer unbindDevice(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("code", 1);
            o.put("msg", "用户不存在");
            return Answer.json(o);
        }
        String driver = req.param("driver");
        boolean removed = Accounts.memory(account, "orgdevices").removeIf(d -> driver.equals(d.getString("driver")));
        o.put("code", removed ? 0 : 1);
        o.put("msg", removed ? "解绑成功" : "该设备未关联");
        return Answer.json(o);
    }

    /** The unit bound to the account (by openid): {"errorcode":1,"rows":{UnitName,UnitAccount,ISNormal}}. */
    static Answer boundUnit(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        List<JSONObject> devices = Accounts.memory(account, "orgdevices");
        if (devices.isEmpty()) {
            return Answer.error(0, "未绑定机构");
        }
        JSONObject row = new JSONObject(true);
        row.put("UnitName", devices.get(0).getString("parenttitle"));
        row.put("UnitAccount", devices.get(0).getString("parentname"));
        row.put("ISNormal", "true");
        JSONObject o = Answer.ok();
        o.put("rows", row);
        return Answer.json(o);
    }

    /** Binds (bindType 1, with the unit's password) or unbinds (2) the unit for the account. */
    static Answer bindUnit(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(orgAnswer(false, "请先登录"));
        }
        if ("2".equals(req.param("bindType"))) {
            Accounts.memory(account, "orgdevices").clear();
            return Answer.json(orgAnswer(true, "解绑成功"));
        }
        JSONObject org = Data.find(Data.list("account/orgs.json"), req.param("parentName"), "Account");
        if (org == null || !org.getString("Password").equals(req.param("password"))) {
            return Answer.json(orgAnswer(false, "机构账号或密码错误"));
        }
        bind(account, org, "");
        return Answer.json(orgAnswer(true, org.getString("Name")));
    }

    /** The organisation library's code for a phone: {"code":0,"data":{"bindphoneticket"}}. */
    static Answer libraryCode(Req req) {
        JSONObject o = new JSONObject(true);
        if (!req.param("phone").matches("1\\d{10}")) {
            o.put("code", 1);
            o.put("msg", "手机号格式不正确");
            return Answer.json(o);
        }
        JSONObject data = new JSONObject();
        data.put("bindphoneticket", "P" + Math.abs(req.param("phone").hashCode()));
        o.put("code", 0);
        o.put("msg", "验证码已发送");
        o.put("data", data);
        return Answer.json(o);
    }

    /** Binding to the organisation library by phone: the code decides; answers the bind ticket. */
    static Answer libraryBind(Req req) {
        JSONObject o = new JSONObject(true);
        if (!SessionEndpoints.CODE.equals(req.param("sms"))) {
            o.put("code", 1);
            o.put("msg", "验证码错误");
            return Answer.json(o);
        }
        JSONObject data = new JSONObject();
        data.put("code", 100);
        data.put("bindticket", "B" + Math.abs(req.param("phone").hashCode()));
        data.put("orgid", req.param("orgid").isEmpty() ? "org001" : req.param("orgid"));
        o.put("code", 0);
        o.put("msg", "");
        o.put("data", data);
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ cancelling the account

    static Answer cancelCode(Req req) {
        JSONObject o = new JSONObject(true);
        boolean valid = req.rest().matches("1\\d{10}");
        o.put("ErrorCode", valid ? "0" : "1");
        o.put("ErrorMessage", valid ? "验证码已发送" : "手机号格式不正确");
        return Answer.json(o);
    }

    /** Cancelling an account without related apps: {"code":1} once removed. */
    static Answer cancel(Req req) {
        JSONObject account = Accounts.byName(req.param("username"));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("code", 0);
            o.put("message", "用户不存在");
        } else {
            Accounts.all().remove(account);
            o.put("code", 1);
            o.put("message", "注销成功");
        }
        return Answer.json(o);
    }

    /** Cancelling with the bound phone and its code: {"Success","Message"}. */
    static Answer unregister(Req req) {
        JSONObject account = Accounts.byName(req.param("UserName"));
        if (account == null) {
            return Answer.json(orgAnswer(false, "用户不存在"));
        }
        if (!req.param("Mobile").equals(account.getString("Mobile"))) {
            return Answer.json(orgAnswer(false, "手机号与账号绑定的手机号不一致"));
        }
        if (!SessionEndpoints.CODE.equals(req.param("VerifyCode"))) {
            return Answer.json(orgAnswer(false, "验证码错误"));
        }
        Accounts.all().remove(account);
        return Answer.json(orgAnswer(true, "注销成功"));
    }

    // ------------------------------------------------------------------ helpers

    private static void bind(JSONObject account, JSONObject org, String driver) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        List<JSONObject> devices = Accounts.memory(account, "orgdevices");
        devices.removeIf(d -> driver.equals(d.getString("driver")));
        JSONObject device = new JSONObject(true);
        device.put("username", account.getString("UserName"));
        device.put("drivername", driver.isEmpty() ? "Android" : driver);
        device.put("driver", driver);
        device.put("parentname", org.getString("Account"));
        device.put("parenttitle", org.getString("Name"));
        device.put("authTime", now);
        device.put("lastLoginTime", now);
        devices.add(0, device);
    }

    private static JSONObject orgForAddress(String address) {
        long ip = ipValue(address);
        for (Object o : Data.list("account/orgs.json")) {
            JSONObject org = (JSONObject) o;
            if (ip >= ipValue(org.getString("IpFrom")) && ip <= ipValue(org.getString("IpTo"))) {
                return org;
            }
        }
        return null;
    }

    private static long ipValue(String address) {
        long value = 0;
        for (String part : address.trim().split("\\.")) {
            try {
                value = value * 256 + Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return value;
    }

    private static JSONObject successJson(boolean success, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("msg", msg);
        return o;
    }

    private static JSONObject rowsJson(int rows) {
        JSONObject o = new JSONObject(true);
        o.put("rows", rows);
        return o;
    }

    private static JSONObject orgAnswer(boolean success, String message) {
        JSONObject o = new JSONObject(true);
        o.put("Success", success);
        o.put("Message", message);
        return o;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
