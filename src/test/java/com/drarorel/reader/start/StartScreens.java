package com.drarorel.reader.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the start part share: the splash countdown, the home tabs, the texts of a view.
 */
public abstract class StartScreens extends AppTest {

    static List<String> textsOf(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The splash countdown (4 s) runs out. */
    static void countDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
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
}
