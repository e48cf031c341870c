/*
 * Checks what each account form refuses on the device, what it shows when the service refuses, and
 * where screens send a signed-out user, by driving real screens through AccountTest's helpers. A
 * refusal is confirmed in two ways: by the toast or inline error text, and by the matching path
 * being absent from StandIn's request log after settle(). That second check fails the test if a
 * refused form still reached the service. Each test starts from the StandIn.reset() in the base
 * class's @Before method. The wrong-password count is read from the same BindStore key the sign-in
 * screen uses.
 */
package com.drarorel.reader.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.CheckCodeActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.RegisterDialog;
import app.session.UserPrefs;
import phonebind.BindPhoneDialog;
import prefs.BindStore;
import server.StandIn;

/**
 * The rules the account jobs rest on: what each form refuses before asking the service, what
 * it shows when the service refuses, and where the sign-in checks send a signed-out user.
 */
public class AccountRulesTest extends AccountTest {

    /** The count of wrong passwords, where the sign-in screen reads it. */
    static int errorCount() {
        // Reads "password.error.count" from the "user" store with a default of 0, so a store with
        // no entry counts as no wrong passwords.
        return BindStore.getInt(RuntimeEnvironment.getApplication(), "user", "user", "password.error.count", 0);
    }

    /**
     * Starts and lays out the sign-in screen so its tab pager has built its pages before the tests
     * look up views by id.
     */
    static LoginActivity loginScreen() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        return login;
    }

    @Test
    public void passwordSignInRules() {
        LoginActivity login = loginScreen();
        // Without the agreement ticked the agreement dialog comes first; confirming it ticks the box.
        click(login, R.id.btn_login_login);
        // Lets the dialog fragment's commit run before dialogs(login) reads the fragment manager.
        idle();
        assertTrue(dialogs(login).get(0) instanceof RegisterDialog);
        clickInDialog(login, R.id.register_exec);
        assertTrue(((CheckBox) login.findViewById(R.id.agree_box)).isChecked());

        // The box is now ticked, so the empty name and password are what get refused, before any
        // login request.
        click(login, R.id.btn_login_login);
        assertEquals("用户名或密码不能为空！", toast());
        assertFalse(asked("/m014/api/user/login"));

        // A wrong password is counted; from the tenth on, the check code screen comes first.
        type(login, R.id.et_login_username, NAME);
        type(login, R.id.et_login_password, "Wrong#2024");
        click(login, R.id.btn_login_login);
        waitFor(() -> toast().contains("用户名或密码错误"));
        assertEquals(1, errorCount());
        // Sets the count straight to 10 instead of failing ten times. A new screen is started
        // because the next tap must be handled by a screen that reads the count again.
        UserPrefs.setPasswordErrorCount(10);
        LoginActivity again = loginScreen();
        type(again, R.id.et_login_username, NAME);
        type(again, R.id.et_login_password, PASSWORD);
        // The new screen's agreement box starts unticked; ticking it keeps the agreement dialog
        // from taking the tap.
        tick(again, R.id.agree_box);
        // Resetting here keeps the earlier wrong-password login from satisfying the asked check
        // below.
        StandIn.reset();
        click(again, R.id.btn_login_login);
        assertEquals(CheckCodeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Runs any pending work, so a login request sent late would still be caught by the next
        // assertion.
        settle();
        assertFalse(asked("/m014/api/user/login"));
    }

    @Test
    public void signInResetsTheErrorCount() {
        // Starts from a nonzero count, so that a successful sign-in is seen to bring it back to 0.
        UserPrefs.setPasswordErrorCount(3);
        signIn(NAME, PASSWORD);
        assertEquals(0, errorCount());
    }

    @Test
    public void codeSignInRules() {
        LoginActivity login = loginScreen();
        // Tab 1 holds the code sign-in form; the window is laid out again so that page's views
        // exist.
        login.binding.tabLayout.getTabAt(1).select();
        layout(login);
        TextView error = login.findViewById(R.id.no_pass_error_notice);
        // Ticked first, so that the refusals below come from the phone and code checks, not from
        // the agreement.
        tick(login, R.id.no_pass_agree_box);

        // Seven digits are refused before any code is sent. This form reports errors in the inline
        // notice, not in a toast.
        type(login, R.id.no_pass_login_tel, "1380000");
        click(login, R.id.no_pass_get_code);
        assertEquals("请输入正确的手机号", error.getText().toString());
        type(login, R.id.no_pass_login_tel, PHONE);
        click(login, R.id.no_pass_login_submit);
        assertEquals("请输入验证码", error.getText().toString());
        // Neither refusal above may have asked for a text-message code.
        settle();
        assertFalse(asked("/m026/sms/security/code"));

        // A well-formed code other than CODE, so only the service can refuse it; the user stays
        // signed out and the screen stays open.
        type(login, R.id.no_pass_login_code, "654321");
        click(login, R.id.no_pass_login_submit);
        waitFor(() -> "验证码错误".equals(error.getText().toString()));
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneRegistrationRules() {
        LoginActivity login = loginScreen();
        FragmentActivity register = (FragmentActivity) open(login, R.id.btn_login_regist);
        click(register, R.id.union_register_phone);
        // The phone form is laid out after its tab is chosen so its fields can be found.
        layout(register);
        tick(register, R.id.agree_box);
        type(register, R.id.et_register_phone_retister_fragment, "1380000");
        click(register, R.id.btn_phone_register_fragment);
        assertEquals("请输入合法手机号", toast());
        type(register, R.id.et_register_phone_retister_fragment, PHONE);
        click(register, R.id.btn_phone_register_fragment);
        // PHONE already belongs to an account, so the service refuses it and no next screen
        // starts.
        waitFor(() -> "该手机号已注册，请直接登录".equals(toast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        // An unregistered number passes, and its screen is opened with startNext.
        type(register, R.id.et_register_phone_retister_fragment, "13900000008");
        click(register, R.id.btn_phone_register_fragment);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        PhoneRegisterActivity phone = (PhoneRegisterActivity) startNext(register);
        type(phone, R.id.phone_register_pwd, "Newpass#2024");
        type(phone, R.id.phone_register_code, "1234");
        // Four digits fail the code-length check before the password is judged.
        click(phone, R.id.phone_register_confirm);
        assertEquals("验证码位数有误", toast());
        type(phone, R.id.phone_register_code, "654321");
        // The code is now valid in length; "Abc12345" holds the run 1-2-3-4-5, five consecutive
        // characters, which is over the limit of 3.
        type(phone, R.id.phone_register_pwd, "Abc12345");
        click(phone, R.id.phone_register_confirm);
        assertEquals("密码连续、重复的数字或字母不得超过3个", toast());
        type(phone, R.id.phone_register_pwd, "Newpass#2024");
        // With both fields valid the request goes out; 654321 is not CODE, so the service refuses
        // it.
        click(phone, R.id.phone_register_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void emailRegistrationRules() {
        LoginActivity login = loginScreen();
        FragmentActivity register = (FragmentActivity) open(login, R.id.btn_login_regist);
        click(register, R.id.union_register_email);
        layout(register);
        tick(register, R.id.email_register_agree);
        // The address has no "@", so it fails the address check.
        type(register, R.id.email_register_email, "reader01-mail.example");
        type(register, R.id.email_register_password, "Mail2024x");
        click(register, R.id.email_register_submit);
        assertEquals("请输入合法邮箱", toast());
        type(register, R.id.email_register_email, "reader01@mail.example");
        // All letters and no digits, so it fails the letters-and-digits rule.
        type(register, R.id.email_register_password, "mailpassword");
        click(register, R.id.email_register_submit);
        assertEquals("密码须为6-20位字母与数字的组合", toast());
        settle();
        // Neither refusal may have reached the register endpoint.
        assertFalse(asked("/m014/api/user/register"));
        type(register, R.id.email_register_password, "Mail2024x");
        click(register, R.id.email_register_submit);
        // The address is already registered in StandIn's accounts, so only the service's answer
        // refuses it.
        waitFor(() -> "该邮箱已注册".equals(toast()));
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void passwordRecoveryRules() {
        FindPwdActivity find = start(FindPwdActivity.class);
        layout(find);
        click(find, R.id.find_pwd_next_view);
        assertEquals("用户名为空", toast());
        // An unknown name passes the local check; the service's refusal leaves the screen where it
        // is.
        find.binding.usernameEdit.setText("nobody");
        click(find, R.id.find_pwd_next_view);
        waitFor(() -> "找回失败，请重试。".equals(toast()));
        assertNull(shadowOf(find).getNextStartedActivity());

        // A typed phone number is the number the code goes to.
        find.binding.usernameEdit.setText(PHONE);
        click(find, R.id.find_pwd_next_view);
        waitFor(() -> shadowOf(find).peekNextStartedActivity() != null);
        Activity byPhone = startNext(find);
        assertTrue(byPhone instanceof FindPwdByPhoneActivity);
        // The recovery screen gets both the typed phone and the account name the service matched
        // to it.
        assertEquals(PHONE, byPhone.getIntent().getStringExtra("phone"));
        assertEquals(NAME, byPhone.getIntent().getStringExtra("name"));
    }

    @Test
    public void passwordRecoveryRefusesAUsernameOfSpaces() {
        FindPwdActivity find = start(FindPwdActivity.class);
        layout(find);
        find.binding.usernameEdit.setText("   ");
        click(find, R.id.find_pwd_next_view);
        // A name of only spaces must get the same toast as an empty field.
        assertEquals("用户名为空", toast());
    }

    @Test
    public void bindPhoneRules() {
        // Signed in, so the reading row opens the phone-binding dialog instead of sending to
        // sign-in.
        signIn(NAME, PASSWORD);
        AccountActivity account = start(AccountActivity.class);
        settle();
        click(account, R.id.account_activity_reading);
        idle();
        assertTrue(dialogs(account).get(0) instanceof BindPhoneDialog);
        clickInDialog(account, R.id.get_code);
        assertEquals("请输入手机号", toast());
        ((EditText) dialogView(account, R.id.input_num)).setText("1380000");
        clickInDialog(account, R.id.get_code);
        assertEquals("请输入合法手机号", toast());
        clickInDialog(account, R.id.confirm);
        assertEquals("请输入验证码", toast());
        settle();
        // None of the three refusals may have reached the binding endpoints.
        assertFalse(asked("/orglibapi/bind/"));
    }

    @Test
    public void signedOutAccountScreen() {
        AccountActivity account = start(AccountActivity.class);
        settle();
        // With no session the header switcher shows child 0; each row that needs an account starts
        // the sign-in screen.
        assertEquals(0, account.binding.includedBinding.switcher.getDisplayedChild());
        click(account, R.id.account_activity_info);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        click(account, R.id.account_activity_bind_org);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
