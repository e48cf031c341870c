/*
 * Drives the account activities through the same screens a user goes through, using helpers
 * inherited from AccountTest. Each test starts at the screen that opens the job, types into fields
 * by view id, ticks the agreement box, clicks, and waits for a toast, a dialog text, a request
 * recorded by asked, or the activity finishing. Results are then checked in UserPrefs and on the
 * account screen; registration and recovery tests also sign in again with the new credentials. The
 * last two tests call a WebViewClient directly and wrap the shared OkHttp client to inspect a
 * request body.
 */
package com.drarorel.reader.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.CheckCodeActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByEmailActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByServiceActivity;
import com.drarorel.reader.core.account.main.activity.FindUserNameActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.account.main.activity.PhoneRegisterActivity;
import com.drarorel.reader.core.account.main.activity.RegisterActivity;
import com.drarorel.reader.core.account.main.activity.RegisterSuccessActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.tramp.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.okhttp.OkHttpClientManager;
import app.session.UserPrefs;
import okhttp3.OkHttpClient;
import okio.Buffer;

/**
 * The sign-in, registration and password recovery jobs, each opened the way the program opens it:
 * sign-in from the home screen's account icon, registration and recovery from the sign-in screen.
 */
public class AccountJobsTest extends AccountTest {

    @Test
    public void signInWithPassword() {
        // The controller is kept so that the home screen can be destroyed at the end of the test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        settle();
        // While signed out, the account icon leads to LoginActivity, as asserted.
        Activity login = open(home, R.id.home_account);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_login_username, NAME);
        // A wrong password comes first: the test waits for the error toast and checks that no one
        // is logged in.
        type(login, R.id.et_login_password, "Wrong#2024");
        tick(login, R.id.agree_box);
        click(login, R.id.btn_login_login);
        waitFor(() -> toast() != null && toast().contains("用户名或密码错误"));
        assertFalse(UserPrefs.isLoggedIn());

        // The same screen retried with the right password finishes LoginActivity once sign-in
        // succeeds.
        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.btn_login_login);
        waitFor(login::isFinishing);
        assertEquals(NAME, UserPrefs.getLoginName());

        // Once signed in, the same icon opens AccountActivity instead.
        Activity account = open(home, R.id.home_account);
        assertTrue(account instanceof AccountActivity);
        // The balance line appears only after the account data loads, so the test waits for it.
        waitFor(() -> texts(account).contains("余额：25.50元（含5.00赠券）"));
        assertTrue(texts(account).contains(NAME));
        // The home screen's receivers would otherwise outlive this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void signInWithPhoneCode() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        // Tab 1 holds the phone and code fields used below, and the screen is laid out again after
        // the switch.
        login.binding.tabLayout.getTabAt(1).select();
        layout(login);
        type(login, R.id.no_pass_login_tel, PHONE);
        click(login, R.id.no_pass_get_code);
        // The code request for PHONE must have been made before the code is typed and submitted.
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
        type(register, R.id.et_register_phone_retister_fragment, "13700000123");
        tick(register, R.id.agree_box);
        click(register, R.id.btn_phone_register_fragment);
        // The phone step starts PhoneRegisterActivity. The test waits until that intent is queued,
        // then startNext launches it, and the code request for the new number is awaited after it
        // opens.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        PhoneRegisterActivity phone = (PhoneRegisterActivity) startNext(register);
        waitFor(() -> asked("/m026/sms/security/code?mobile=13700000123"));

        type(phone, R.id.phone_register_code, CODE);
        type(phone, R.id.phone_register_pwd, "Newpass#2024");
        click(phone, R.id.phone_register_confirm);
        // Success shows a dialog naming the new user name, and the phone number becomes the login
        // name.
        waitFor(() -> dialogTexts(phone).contains("您的示例平台用户名：13700000123"));
        assertEquals("13700000123", UserPrefs.getLoginName());
        clickInDialog(phone, R.id.notice_confirm);
        assertTrue(phone.isFinishing());
        // Confirming the dialog finishes the screen with result code 889.
        assertEquals(889, shadowOf(phone).getResultCode());

        // The new account signs in again with its phone and password.
        signIn("13700000123", "Newpass#2024");
        assertTrue(texts(accountScreen()).contains("13700000123"));
    }

    @Test
    public void registerByEmail() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        FragmentActivity register = (FragmentActivity) open(login, R.id.btn_login_regist);
        click(register, R.id.union_register_email);
        layout(register);
        type(register, R.id.email_register_email, "zhou.ting@mail.example");
        type(register, R.id.email_register_password, "Mail2024x");
        tick(register, R.id.email_register_agree);
        click(register, R.id.email_register_submit);
        waitFor(() -> dialogTexts(register).contains("您的示例平台用户名：zhou.ting@mail.example"));
        assertEquals("zhou.ting@mail.example", UserPrefs.getLoginName());
        clickInDialog(register, R.id.notice_confirm);
        assertTrue(register.isFinishing());
        Intent next = shadowOf(register).getNextStartedActivity();
        // Email registration continues to GuideActivity instead of only returning a result.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        signIn("zhou.ting@mail.example", "Mail2024x");
        assertTrue(texts(accountScreen()).contains("zhou.ting@mail.example"));
    }

    @Test
    public void findPassword() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        type(login, R.id.et_login_username, NAME);
        click(login, R.id.btn_login_forgetpw);
        settle();
        // The forget-password dialog offers these three choices in this order.
        assertEquals("[找回密码, 找回用户名, 取消]", dialogTexts(login).toString());
        clickInDialog(login, R.id.cube_find_pwd);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FindPwdByPhoneActivity find = (FindPwdByPhoneActivity) startNext(login);
        // The recovery screen names the account typed on the sign-in screen.
        assertTrue(texts(find).contains("您正在申请找回  reader01  的密码"));

        click(find, R.id.by_phone_yes);
        // The fields are set through the binding: emailInput takes the code and codeInput the new
        // password.
        find.binding.emailInput.setText(CODE);
        find.binding.codeInput.setText("Fresh2024x");
        click(find, R.id.by_phone_submit);
        waitFor(() -> findInDialogs(find, R.id.cube_notice_confirm) != null);
        clickInDialog(find, R.id.cube_notice_confirm);
        settle();
        assertTrue(find.isFinishing());

        // The new password signs in.
        signIn(NAME, "Fresh2024x");
        assertTrue(texts(accountScreen()).contains(NAME));
    }

    @Test
    public void findPasswordByEmail() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        type(login, R.id.et_login_username, NAME);
        click(login, R.id.btn_login_forgetpw);
        settle();
        clickInDialog(login, R.id.cube_find_pwd);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FindPwdByPhoneActivity byPhone = (FindPwdByPhoneActivity) startNext(login);
        // The phone can't take the code: the account's e-mail is asked instead.
        FindPwdByEmailActivity byEmail = (FindPwdByEmailActivity) open(byPhone, R.id.by_phone_no);
        assertTrue(texts(byEmail).contains("您正在申请找回  reader01  的密码"));
        // The account's e-mail address is shown masked.
        assertTrue(texts(byEmail).stream().anyMatch(t -> t.contains("re****@mail.example")));
        // Nor the e-mail: the service desk is asked to get in touch.
        FindPwdByServiceActivity byService = (FindPwdByServiceActivity) open(byEmail, R.id.find_pwd_by_email_btn_no);
        assertTrue(texts(byService).contains("您正在申请找回  reader01  的密码"));
        type(byService, R.id.by_service_input_info, PHONE);
        click(byService, R.id.by_service_submit);
        // Submitting on the service screen must produce a request to the feedback submit path.
        waitFor(() -> asked("/api/feedback/submit.html"));

        // The e-mail screen is still open beneath the service screen, so the test goes on there.
        click(byEmail, R.id.find_pwd_by_email_btn_yes);
        byEmail.binding.mFirstInput.setText("000000");
        byEmail.binding.mSecondInput.setText("Fresh2024x");
        click(byEmail, R.id.find_pwd_by_email_finish);
        // The wrong code "000000" gives the error toast; the same form is then resent with CODE.
        waitFor(() -> "验证码错误".equals(toast()));
        byEmail.binding.mFirstInput.setText(CODE);
        click(byEmail, R.id.find_pwd_by_email_finish);
        waitFor(() -> findInDialogs(byEmail, R.id.cube_notice_confirm) != null);
        clickInDialog(byEmail, R.id.cube_notice_confirm);
        settle();
        assertTrue(byEmail.isFinishing());
    }

    @Test
    public void findUserName() {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        click(login, R.id.btn_login_forgetpw);
        settle();
        clickInDialog(login, R.id.cube_find_username);
        FindUserNameActivity find = (FindUserNameActivity) startNext(login);
        find.binding.mInputEdit.setText("nobody@mail.example");
        click(find, R.id.find_user_name_submit);
        // An address bound to no account gives a toast. A bound address then shows on the screen,
        // and the login button finishes it.
        waitFor(() -> "该邮箱未绑定账号".equals(toast()));

        find.binding.mInputEdit.setText("reader01@mail.example");
        click(find, R.id.find_user_name_submit);
        waitFor(() -> texts(find).contains("reader01@mail.example"));
        click(find, R.id.find_user_name_login);
        assertTrue(find.isFinishing());
    }

    @Test
    public void signInThroughTheCheckCode() {
        // After ten wrong passwords the picture code comes first, then the sign-in.
        UserPrefs.setPasswordErrorCount(10);
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        type(login, R.id.et_login_username, NAME);
        type(login, R.id.et_login_password, PASSWORD);
        tick(login, R.id.agree_box);
        click(login, R.id.btn_login_login);
        // The intent is peeked before startNext so that it can be passed to receiveResult later.
        Intent asked = shadowOf(login).peekNextStartedActivity();
        CheckCodeActivity check = (CheckCodeActivity) startNext(login);
        check.binding.inputField.setText("----");
        click(check, R.id.check_code_finish);
        // The toast is checked right after the click without waitFor, so a wrong code is rejected
        // at once.
        assertEquals("验证码有误", toast());
        // The lowercase form of the code held by verifyCodeView is accepted and finishes the
        // screen.
        check.binding.inputField.setText(check.binding.verifyCodeView.code.toLowerCase());
        click(check, R.id.check_code_finish);
        assertTrue(check.isFinishing());
        // The check screen's result code is handed back to login with the peeked intent so that
        // sign-in continues.
        shadowOf(login).receiveResult(asked, shadowOf(check).getResultCode(), null);
        waitFor(login::isFinishing);
        assertEquals(NAME, UserPrefs.getLoginName());
    }

    /** An image of the registration page that fails to load leaves the loaded page shown. */
    @Test
    public void registrationPageStaysShownWhenOneOfItsImagesFails() {
        RegisterSuccessActivity done = start(RegisterSuccessActivity.class);
        WebViewClient client = shadowOf(done.mBinding.webView).getWebViewClient();
        // A GET request for an image that is not the main frame; onReceivedError gets it with a
        // null error.
        WebResourceRequest image = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://wap.service.example/touch/resource/sm/member/ad.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        client.onReceivedError(done.mBinding.webView, image, null);
        // The page finishes after the image error, and webRoot must stay VISIBLE.
        client.onPageFinished(done.mBinding.webView, "https://wap.service.example/touch/resource/sm/member/reg-success-ad.html?source=app");
        assertEquals(View.VISIBLE, done.mBinding.webRoot.getVisibility());
    }

    /** The service desk is told the account whose password is sought, by a reader not signed in. */
    @Test
    public void theServiceDeskIsToldWhichAccountToRecover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdByServiceActivity.class);
        // The account to recover comes only from the "name" extra, since no one is signed in.
        intent.putExtra("name", STUDENT);
        FindPwdByServiceActivity byService = start(FindPwdByServiceActivity.class, intent);
        layout(byService);
        // A CopyOnWriteArrayList because the interceptor adds to it on an OkHttp thread while
        // waitFor reads it on the main thread.
        List<String> sent = new CopyOnWriteArrayList<>();
        OkHttpClientManager manager = OkHttpClientManager.getDefault();
        OkHttpClient online = manager.client;
        // The shared client is replaced by a copy whose interceptor records the body of any
        // feedback submit request, leaving other requests untouched.
        manager.client = online.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/api/feedback/submit.html")) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                sent.add(body.readUtf8());
            }
            // Every request is forwarded unchanged after it is recorded.
            return chain.proceed(chain.request());
        }).build();
        try {
            type(byService, R.id.by_service_input_info, PHONE);
            click(byService, R.id.by_service_submit);
            waitFor(() -> !sent.isEmpty());
        } finally {
            // The original client is restored in finally, so a timeout does not leave the
            // interceptor in place for later tests.
            manager.client = online;
        }
        // The recorded body is parsed as JSON, and its userName field must be STUDENT.
        assertEquals(STUDENT, JSON.parseObject(sent.get(0)).getString("userName"));
    }
}
