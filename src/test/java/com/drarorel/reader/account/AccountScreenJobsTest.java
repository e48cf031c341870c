/*
 * Runs three jobs of the account screen for a signed-in user, each checked against what the
 * service answers. Phone binding sends PHONE and confirms with CODE. Student identification shows
 * a verified user one screen and an unverified user an offer that opens a dialog. Organisation
 * linking checks the confirmation dialog and then the reloaded list. Each test signs in first
 * through AccountTest.signIn, because these screens act on the session.
 */
package com.drarorel.reader.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.OrgBindSettingActivity;
import com.drarorel.reader.core.account.main.activity.StudentIdentifyActivity;

import org.junit.Test;

import app.dialog2.StudentIdentifyFragment;
import phonebind.BindPhoneDialog;

/** The jobs of the account screen of a signed-in user: phone binding, student identification, organisation. */
public class AccountScreenJobsTest extends AccountTest {

    @Test
    public void bindPhone() {
        signIn(NAME, PASSWORD);
        AccountActivity account = accountScreen();
        click(account, R.id.account_activity_reading);
        settle();
        // settle rather than idle, so that the dialog has been shown before the dialogs are read.
        assertTrue(dialogs(account).get(0) instanceof BindPhoneDialog);
        ((EditText) dialogView(account, R.id.input_num)).setText(PHONE);
        clickInDialog(account, R.id.get_code);
        // The code request must reach the service before the code is typed and confirmed.
        waitFor(() -> asked("/orglibapi/bind/sendsms"));
        ((EditText) dialogView(account, R.id.input_code)).setText(CODE);
        clickInDialog(account, R.id.confirm);
        waitFor(() -> "绑定成功".equals(toast()));
        // A successful bind dismisses the dialog, so no dialog is left showing.
        assertTrue(dialogs(account).isEmpty());
    }

    @Test
    public void studentIdentification() {
        signIn(STUDENT, STUDENT_PASSWORD);
        Activity verified = open(accountScreen(), R.id.account_activity_identify);
        assertTrue(verified instanceof StudentIdentifyActivity);
        assertTrue(texts(verified).contains("已认证学生"));

        // Signing in as NAME replaces the STUDENT session, so the same row now shows the
        // unverified offer.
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
        // The dialog confirms the link before the screen's own list has changed.
        waitFor(() -> dialogTexts(setting).contains("已关联至：示例大学图书馆"));
        // The screen then loads the bindings again from the server: their answer comes later.
        waitFor(() -> {
            // Laid out inside the wait, so that rows built from the late answer are measured
            // before texts reads them.
            layout(setting);
            return texts(setting).contains("示例大学图书馆");
        });
        assertTrue(texts(setting).contains("取消关联"));
    }
}
