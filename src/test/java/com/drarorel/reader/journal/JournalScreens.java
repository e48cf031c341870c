package com.drarorel.reader.journal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.tramp.SplashActivity;
import com.drarorel.reader.testing.StartedScreens;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import journal.JournalSubscriptionReceiver;
import prefs.BindStore;
import server.Accounts;
import server.StandIn;

/**
 * What the journal part's tests share: the program from its start to a home tab, taps on the
 * screens' texts, and the subscription state that JournalSubscriptionReceiver keeps in statics.
 */
public abstract class JournalScreens extends StartedScreens {

    @After
    public void dropSubscriptions() {
        JournalSubscriptionReceiver.subscribedCodes.clear();
        JournalSubscriptionReceiver.pendingCodes.clear();
    }

    /** The journal home, opened from the search tab's journal entry. */
    static Activity journalHome() {
        HomeActivity home = fromStart(2);
        Activity journalHome = open(home, home.findViewById(R.id.search_nav_0));
        waitFor(() -> texts(journalHome).contains("新刊速递"));
        return journalHome;
    }

    /**
     * A journal's issue page in the reading room ORG001, tapped in the room, which is opened from
     * Home as the organisation rows open it, for a reader bound to the room (the page asks for it).
     */
    static Activity roomJournal(String name) {
        BindStore.putString(RuntimeEnvironment.getApplication(), "bind", "bind", "orgId", "ORG001");
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomJournal(home, "ORG001", "");
        Activity room = startNext(home);
        waitFor(() -> texts(room).contains(name));
        return tap(room, name);
    }

    /** A reading room's books, opened from Home with the launcher as the organisation rows open it. */
    static Activity roomBooks() {
        HomeActivity home = fromStart(0);
        ActivityLauncher.launchRoomBook(home, "ORG001", "", false);
        return startNext(home);
    }

    /** The RSS centre, opened from the search tab's subscription entry. */
    static Activity rssCentre(HomeActivity home) {
        return open(home, home.findViewById(R.id.search_nav_6));
    }
}
