package com.drarorel.reader.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;

import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.AccountApi;
import app.net.okhttp.OkHttpClientManager;
import app.session.UserPrefs;
import server.StandIn;

/**
 * What the tests of the start part share: the splash countdown, the home tabs, the texts of a view.
 */
public abstract class StartScreens extends AppTest {

    /** The screens that this test started, newest last. */
    static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Creates, starts and resumes an activity as the system would, and keeps it to close after the test. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The activity that `from` started last, created from its intent, or null when none. */
    public static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The test's screens take the answers still on their way, then are closed as the system would
     * close them, newest first: no answer of this test then reaches a screen in the next one.
     */
    @After
    public void closeScreens() {
        okhttp3.Dispatcher calls = OkHttpClientManager.getDefault().client.dispatcher();
        do {
            waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() > 0 || calls.queuedCallsCount() > 0);
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = STARTED.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        STARTED.clear();
        idle();
    }

    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * The splash countdown (4 s) runs out, and the screen that the splash then opens is started.
     * The splash restarts its countdown when its advert answers late, so this waits until it ends.
     */
    static Activity countDownAndOpenNext(Activity splash) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return splash.isFinishing();
        });
        return startNext(splash);
    }

    /** The fragment of a home tab, or null before the tab was first shown. */
    static Fragment tab(HomeActivity home, int position) {
        return home.getSupportFragmentManager().findFragmentByTag(home.switcher.tabAdapter.getFragmentTag(position));
    }

    /** Taps the view and opens the screen that the tap started (null when none). */
    static Activity open(Activity from, View view) {
        view.performClick();
        idle();
        Activity next = startNext(from);
        if (next != null) settle();
        return next;
    }

    /** An account of the stand-in (stubs/server/data/session/accounts.json). */
    static final String NAME = "reader01", PASSWORD = "Reader#2024";

    /** Signs the stand-in's account in, as the sign-in screen does. */
    static void signIn() {
        AtomicBoolean done = new AtomicBoolean();
        AccountApi.login(NAME, PASSWORD, new AccountApi.AccountCallback() {
            @Override public void onSuccess(Object data) { UserPrefs.saveLogin((ACT0100) data); done.set(true); }
            @Override public void onError(String message, double balance, int code) { done.set(true); }
            @Override public void onError(String message) { done.set(true); }
        });
        waitFor(done::get);
        if (!UserPrefs.isLoggedIn()) throw new AssertionError("sign-in failed");
    }

    /** Home, as the splash screen opens it, with its first tab loaded. */
    static HomeActivity home() {
        HomeActivity home = start(HomeActivity.class);
        settle();
        return home;
    }

    /** The account screen, opened from the home tab's account icon of a signed-in user. */
    static Activity accountScreen() {
        HomeActivity home = home();
        return open(home, ((HomeFragment) tab(home, 0)).mAccount);
    }

    /** Taps the view with this id on the screen and opens the screen that the tap started. */
    static Activity open(Activity from, int id) {
        return open(from, from.findViewById(id));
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

    /** Taps the view with this id on the dialog showing over the screen. */
    static void clickInDialog(FragmentActivity activity, int id) {
        for (DialogFragment dialog : dialogs(activity)) {
            View view = dialog.getDialog().findViewById(id);
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    static boolean asked(String path) {
        for (String request : StandIn.requests()) {
            if (request.contains(path)) return true;
        }
        return false;
    }

    /** The page that the stand-in serves at this address (as a web view would load it). */
    static String page(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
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

    /** The texts of the plain dialog shown last (null when none shows). */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /** Deletes what the folder holds. */
    static void empty(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) empty(file);
            file.delete();
        }
    }
}
