package com.drarorel.reader.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.account.main.activity.FindPwdByPhoneActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity;
import com.drarorel.reader.core.account.main.activity.MineAccountActivity;
import com.drarorel.reader.core.account.main.activity.ModifyPhoneActivity;
import com.drarorel.reader.core.account.main.activity.ModifyPwdActivity;

import org.junit.Test;

import app.avatar.AvatarUploadCallback;
import app.database.AccountDao;
import app.session.UserPrefs;

/** The jobs of the account manager, opened from the account screen of a signed-in user. */
public class AccountManagerJobsTest extends AccountTest {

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
    public void changePhone() {
        signIn(NAME, PASSWORD);
        Activity modify = open(accountManager(), R.id.modify_phone);
        assertTrue(modify instanceof ModifyPhoneActivity);
        assertTrue(texts(modify).contains("更换绑定手机号，请点击下方链接"));
        click(modify, R.id.logout_account_url);
        assertEquals("更换绑定手机号", shadowOf(modify).getNextStartedActivity().getStringExtra("TITLE"));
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

    /** The upload answers the new picture's address as a JSON string: the bare address is saved. */
    @Test
    public void changeAvatarSavesTheUploadedAddress() {
        new AvatarUploadCallback(null).onSuccess(200, null, "\"m014/file/images/avatar.png\"");
        waitFor(() -> asked("/m014/api/user/profile/avatar/modify.html"));
        settle();
        assertEquals("m014/file/images/avatar.png", UserPrefs.getUserAvatar());
    }

    /**
     * Deleting the signed-in account from the switch list signs out and goes to sign-in, also
     * when the saved name differs from the login name only in letter case.
     */
    @Test
    public void deletingTheSignedInAccountSignsOut() {
        signIn(NAME, PASSWORD);
        SQLiteDatabase db = AccountDao.getInstance().dbHelper.getWritableDatabase();
        db.execSQL("UPDATE account SET real_name=? WHERE username=?", new Object[]{NAME.toUpperCase(), NAME});
        db.close();
        Activity mine = open(accountManager(), R.id.setting_switch);
        assertTrue(mine instanceof MineAccountActivity);
        click(mine, R.id.account_manage_mode);
        ListView list = mine.findViewById(R.id.nslv_accountment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (NAME.contentEquals(((TextView) row.findViewById(R.id.manage_account_username)).getText())) {
                row.findViewById(R.id.account_username_delete_tag).performClick();
            }
        }
        idle();
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
