package com.drarorel.reader.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.tramp.SplashActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.session.UserPrefs;
import prefs.BindStore;
import server.Accounts;
import server.StandIn;

/**
 * What the journal and corpus tests share: the program from its start to a home tab, taps on the
 * screens' texts, a signed-in reader, and the requests that the stand-in received.
 */
public abstract class StartedScreens extends AppTest {

    /** Splash (agreement accepted before), its countdown, then Home on the given tab. */
    public static HomeActivity fromStart(int tab) {
        BindStore.putBoolean(RuntimeEnvironment.getApplication(), "main", "main", "accept", true);
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> splash.binding.textTwo.getVisibility() == View.VISIBLE);
        // The countdown (or the ad before it) ends on the main looper's clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        HomeActivity home = (HomeActivity) startNext(splash);
        settle();
        home.navigator.getChildAt(tab).performClick();
        idle();
        return home;
    }

    /** Taps the view and opens the screen that the tap started (null when none). */
    public static Activity open(Activity from, View view) {
        view.performClick();
        idle();
        Activity next = startNext(from);
        if (next != null) settle();
        return next;
    }

    /** The visible TextView showing exactly this text (null when none). */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the text as a user would: the nearest view around it that listens for clicks, or else
     * the list row that holds it, through its list. Returns the screen it opened.
     */
    public static Activity tap(Activity from, String text) {
        View view = find(from.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + texts(from));
        View row = view;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (row.hasOnClickListeners()) return open(from, row);
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                Activity next = startNext(from);
                if (next != null) settle();
                return next;
            }
            row = (View) parent;
        }
        return open(from, row);
    }

    /** Signs in reader01 of the stand-in, as a finished sign-in leaves it. */
    public static void signIn() {
        Accounts.signedIn(Accounts.byName("reader01"));
        ACT0100 account = new ACT0100();
        account.setUserName("reader01");
        account.setOpenId("OID100001reader01");
        account.setLoginUID("U100001");
        UserPrefs.saveLogin(account);
    }

    public static boolean received(String request) {
        for (String r : StandIn.requests()) {
            if (r.contains(request)) return true;
        }
        return false;
    }
}
