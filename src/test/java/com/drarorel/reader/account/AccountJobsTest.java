package com.drarorel.reader.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity;
import com.drarorel.reader.core.account.main.activity.MineAccountActivity;
import com.drarorel.reader.core.account.main.activity.ModifyPhoneActivity;
import com.drarorel.reader.core.account.main.activity.ModifyPwdActivity;
import com.drarorel.reader.core.account.main.activity.OrgBindSettingActivity;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;
import com.drarorel.reader.core.account.main.activity.RegisterActivity;
import com.drarorel.reader.core.account.main.activity.StudentIdentifyActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.tramp.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.dialog2.StudentIdentifyFragment;
import app.session.UserPrefs;
import phonebind.BindPhoneDialog;

/**
 * The account jobs, each opened the way the program opens it: sign-in from the home screen's
 * account icon, registration and password recovery from the sign-in screen, the rest from the
 * account screen and its account manager.
 */
public class AccountJobsTest extends AccountTest {

    /** The account screen, as the home screen's account icon opens it for a signed-in user. */
    static AccountActivity accountScreen() {
        AccountActivity account = start(AccountActivity.class);
        settle();
        layout(account);
        return account;
    }

    static AccountManagerActivity accountManager() {
        return (AccountManagerActivity) open(accountScreen(), R.id.account_activity_info);
    }

    @Test
    public void signInWithPassword() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        settle();
        Activity login = open(home, R.id.home_account);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_login_username, NAME);
        type(login, R.id.et_login_password, "Wrong#2024");
        tick(login, R.id.agree_box);
        click(login, R.id.btn_login_login);
        waitFor(() -> toast() != null && toast().contains("用户名或密码错误"));
        assertFalse(UserPrefs.isLoggedIn());

        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.btn_login_login);
        waitFor(login::isFinishing);
        assertEquals(NAME, UserPrefs.getLoginName());

        Activity account = open(home, R.id.home_account);
        assertTrue(account instanceof AccountActivity);
        waitFor(() -> texts(account).contains("余额：25.50元（含5.00赠券）"));
        assertTrue(texts(account).contains(NAME));
        // The home screen's receivers would otherwise outlive this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void signInWithPhoneCode() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        login.binding.tabLayout.getTabAt(1).select();
        layout(login);
        type(login, R.id.no_pass_login_tel, PHONE);
        click(login, R.id.no_pass_get_code);
        waitFor(() -> asked("/m026/sms/security/code?mobile=" + PHONE));
        type(login, R.id.no_pass_login_code, CODE);
        tick(login, R.id.no_pass_agree_box);
        click(login, R.id.no_pass_login_submit);
        waitFor(login::isFinishing);
        assertEquals(NAME, UserPrefs.getLoginName());
    }

    @Test
    public void registerByPhone() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        FragmentActivity register = (FragmentActivity) open(login, R.id.btn_login_regist);
        assertTrue(register instanceof RegisterActivity);
        click(register, R.id.union_register_phone);
        layout(register);
        type(register, R.id.et_register_phone_retister_fragment, "13900000009");
        tick(register, R.id.agree_box);
        click(register, R.id.btn_phone_register_fragment);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        PhoneRegisterActivity phone = (PhoneRegisterActivity) startNext(register);
        waitFor(() -> asked("/m026/sms/security/code?mobile=13900000009"));

        type(phone, R.id.phone_register_code, CODE);
        type(phone, R.id.phone_register_pwd, "Newpass#2024");
        click(phone, R.id.phone_register_confirm);
        waitFor(() -> dialogTexts(phone).contains("您的示例平台用户名：13900000009"));
        assertEquals("13900000009", UserPrefs.getLoginName());
        clickInDialog(phone, R.id.notice_confirm);
        assertTrue(phone.isFinishing());
        assertEquals(889, shadowOf(phone).getResultCode());
    }

    @Test
    public void registerByEmail() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        FragmentActivity register = (FragmentActivity) open(login, R.id.btn_login_regist);
        click(register, R.id.union_register_email);
        layout(register);
        type(register, R.id.email_register_email, "new.reader@mail.example");
        type(register, R.id.email_register_password, "Mail2024x");
        tick(register, R.id.email_register_agree);
        click(register, R.id.email_register_submit);
        waitFor(() -> dialogTexts(register).contains("您的示例平台用户名：new.reader@mail.example"));
        assertEquals("new.reader@mail.example", UserPrefs.getLoginName());
        clickInDialog(register, R.id.notice_confirm);
        assertTrue(register.isFinishing());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void findPassword() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        type(login, R.id.et_login_username, NAME);
        click(login, R.id.btn_login_forgetpw);
        settle();
        assertEquals("[找回密码, 找回用户名, 取消]", dialogTexts(login).toString());
        clickInDialog(login, R.id.cube_find_pwd);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FindPwdByPhoneActivity find = (FindPwdByPhoneActivity) startNext(login);
        assertTrue(texts(find).contains("您正在申请找回  reader01  的密码"));

        click(find, R.id.by_phone_yes);
        find.binding.emailInput.setText(CODE);
        find.binding.codeInput.setText("Fresh2024x");
        click(find, R.id.by_phone_submit);
        waitFor(() -> findInDialogs(find, R.id.cube_notice_confirm) != null);
        clickInDialog(find, R.id.cube_notice_confirm);
        settle();
        assertTrue(find.isFinishing());
    }

    /**
     * The old password's format rule is one of the app's hidden strings, so the change stops at
     * that check; the screen's "forgot password" link goes on to recovery for the signed-in user.
     */
    @Test
    public void changePassword() {
        signIn(NAME, PASSWORD);
        ModifyPwdActivity modify = (ModifyPwdActivity) open(accountManager(), R.id.modify_pwd);
        modify.binding.inputView2.setText(PASSWORD);
        modify.binding.inputView1.setText("Fresh2024x");
        click(modify, R.id.modify_pwd_submit_btn);
        settle();
        assertEquals("旧密码格式有误", toast());
        assertFalse(asked("/m026/shell/command"));

        click(modify, R.id.modify_pwd_forget_pwd);
        waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(FindPwdByPhoneActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindPhone() {
        signIn(NAME, PASSWORD);
        AccountActivity account = accountScreen();
        click(account, R.id.account_activity_reading);
        settle();
        assertTrue(dialogs(account).get(0) instanceof BindPhoneDialog);
        ((EditText) dialogView(account, R.id.input_num)).setText(PHONE);
        clickInDialog(account, R.id.get_code);
        waitFor(() -> asked("/orglibapi/bind/sendsms"));
        ((EditText) dialogView(account, R.id.input_code)).setText(CODE);
        clickInDialog(account, R.id.confirm);
        waitFor(() -> "绑定成功".equals(toast()));
        assertTrue(dialogs(account).isEmpty());
    }

    @Test
    public void changePhone() {
        signIn(NAME, PASSWORD);
        Activity modify = open(accountManager(), R.id.modify_phone);
        assertTrue(modify instanceof ModifyPhoneActivity);
        assertTrue(texts(modify).contains("更换绑定手机号，请点击下方链接"));
        click(modify, R.id.logout_account_url);
        assertEquals("更换绑定手机号", shadowOf(modify).getNextStartedActivity().getStringExtra("TITLE"));
    }

    @Test
    public void studentIdentification() {
        signIn(STUDENT, STUDENT_PASSWORD);
        Activity verified = open(accountScreen(), R.id.account_activity_identify);
        assertTrue(verified instanceof StudentIdentifyActivity);
        assertTrue(texts(verified).contains("已认证学生"));

        signIn(NAME, PASSWORD);
        StudentIdentifyActivity identify = (StudentIdentifyActivity) open(accountScreen(), R.id.account_activity_identify);
        assertTrue(texts(identify).contains("认证在校学生身份，立享专属优惠"));
        click(identify, R.id.student_identify_0404);
        idle();
        assertTrue(dialogs(identify).get(0) instanceof StudentIdentifyFragment);
    }

    @Test
    public void bindOrganisation() {
        signIn(NAME, PASSWORD);
        FragmentActivity setting = (FragmentActivity) open(accountScreen(), R.id.account_activity_bind_org);
        assertTrue(setting instanceof OrgBindSettingActivity);
        click(setting, R.id.org_ip_relevance);
        waitFor(() -> dialogTexts(setting).contains("已关联至：示例大学图书馆"));
        layout(setting);
        assertTrue(texts(setting).contains("示例大学图书馆"));
        assertTrue(texts(setting).contains("取消关联"));
    }

    /**
     * A saved password is kept encrypted with the app's public key and read back with its hidden
     * private key, so switching to a password account is refused: the app says so and signs out.
     */
    @Test
    public void switchAccount() {
        signIn(STUDENT, STUDENT_PASSWORD);
        signIn(NAME, PASSWORD);
        Activity mine = open(accountManager(), R.id.setting_switch);
        assertTrue(mine instanceof MineAccountActivity);
        assertTrue(texts(mine).contains(STUDENT));
        ListView list = mine.findViewById(R.id.nslv_accountment);
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(() -> "切换账号失败".equals(toast()));
        assertFalse(UserPrefs.isLoggedIn());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void logOut() {
        signIn(NAME, PASSWORD);
        AccountManagerActivity manager = accountManager();
        assertTrue(texts(manager).contains(NAME));
        click(manager, R.id.setting_logout);
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> asked("/m014/api/user/logout"));
        assertEquals(0, accountScreen().binding.includedBinding.switcher.getDisplayedChild());
    }

    /**
     * Cancelling is driven by the service's web pages: the first page is asked for the account's
     * status (a later step's agreement text is one of the hidden strings).
     */
    @Test
    public void cancelAccount() {
        signIn(NAME, PASSWORD);
        LogoutAccountActivity cancel = (LogoutAccountActivity) open(accountManager(), R.id.logout_account);
        assertTrue(texts(cancel).contains("注销账号"));
        waitFor(() -> asked("/m014/api/account/balance"));
        click(cancel, R.id.logout_next_step_btn);
        WebView page = cancel.findViewById(R.id.web_view);
        assertEquals("getStatus()", shadowOf(page).getLastEvaluatedJavascript());
        assertNotNull(shadowOf(page).getLastEvaluatedJavascriptCallback());
    }
}
