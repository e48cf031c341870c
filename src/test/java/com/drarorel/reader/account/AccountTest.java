package com.drarorel.reader.account;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.main.activity.AccountActivity;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.account.main.activity.LoginActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandIn;

/**
 * What the account tests share: the stand-in's accounts fresh for each test, typing and tapping
 * on a screen, the dialogs a screen shows, and the last toast.
 */
public abstract class AccountTest extends AppTest {

    /** Accounts of the stand-in (stubs/server/data/session/accounts.json). */
    static final String NAME = "reader01", PASSWORD = "Reader#2024", PHONE = "13800000001";
    static final String STUDENT = "student02", STUDENT_PASSWORD = "Study#2024";
    /** The code every text message of the stand-in carries. */
    static final String CODE = "123456";

    @Before
    public void freshAccounts() {
        StandIn.reset();
    }

    /** Lays the window out at the screen size, so that pagers make their pages. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tick(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    /** Taps the view; the main looper then runs, as ButterKnife lets a view take one tap a pass. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the view and opens the screen that the tap started (null when none). */
    static Activity open(Activity from, int id) {
        click(from, id);
        Activity next = startNext(from);
        if (next != null) {
            settle();
            layout(next);
        }
        return next;
    }

    /** The text of the last toast, a plain one or one with its own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) return plain;
        List<String> out = new ArrayList<>();
        if (toast.getView() != null) collect(toast.getView(), out);
        return String.join(" ", out);
    }

    /** The dialogs showing over the screen, from its fragment manager and its fragments'. */
    static List<DialogFragment> dialogs(FragmentActivity activity) {
        List<DialogFragment> out = new ArrayList<>();
        dialogs(activity.getSupportFragmentManager(), out);
        return out;
    }

    static void dialogs(FragmentManager manager, List<DialogFragment> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                out.add((DialogFragment) fragment);
            }
            if (fragment.isAdded()) dialogs(fragment.getChildFragmentManager(), out);
        }
    }

    static List<String> dialogTexts(FragmentActivity activity) {
        List<String> out = new ArrayList<>();
        for (DialogFragment dialog : dialogs(activity)) collect(dialog.getDialog().getWindow().getDecorView(), out);
        return out;
    }

    /** The view with this id on a dialog showing over the screen, or null. */
    static View findInDialogs(FragmentActivity activity, int id) {
        for (DialogFragment dialog : dialogs(activity)) {
            View view = dialog.getDialog().findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    static View dialogView(FragmentActivity activity, int id) {
        View view = findInDialogs(activity, id);
        if (view == null) throw new AssertionError("no dialog shows view " + id);
        return view;
    }

    static void clickInDialog(FragmentActivity activity, int id) {
        dialogView(activity, id).performClick();
        idle();
    }

    static boolean asked(String path) {
        for (String request : StandIn.requests()) {
            if (request.contains(path)) return true;
        }
        return false;
    }

    /** The account screen, as the home screen's account icon opens it for a signed-in user. */
    static AccountActivity accountScreen() {
        AccountActivity account = start(AccountActivity.class);
        settle();
        layout(account);
        return account;
    }

    /** The account manager, as the account screen's user row opens it. */
    static AccountManagerActivity accountManager() {
        return (AccountManagerActivity) open(accountScreen(), R.id.account_activity_info);
    }

    /** Signs in on the sign-in screen with a name and password, as a user does. */
    static void signIn(String name, String password) {
        LoginActivity login = start(LoginActivity.class);
        layout(login);
        type(login, R.id.et_login_username, name);
        type(login, R.id.et_login_password, password);
        tick(login, R.id.agree_box);
        click(login, R.id.btn_login_login);
        waitFor(login::isFinishing);
    }
}
