package com.drarorel.reader.corpus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.lanvarix.banner.library.Banner;

import androidx.core.graphics.ColorUtils;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.session.UserPrefs;
import prefs.BindStore;
import server.Accounts;
import server.StandIn;

/**
 * What the corpus part's tests share: the program from its start to a home tab and its corpus
 * banner, taps on the screens' texts, a signed-in reader, a check that a text reads on its screen.
 */
public abstract class CorpusScreens extends StartedScreens {

    /**
     * Taps Home's corpus banner (the fourth): its link goes through the router (WJ001) to the
     * detail of corpus C1001.
     */
    static Activity bannerCorpus(HomeActivity home) {
        Banner<?> banner = home.findViewById(R.id.him_0100_banner);
        waitFor(() -> banner.data.size() == 4);
        int page = banner.currentIndex + 3;
        banner.recyclerView.scrollToPosition(page);
        idle();
        waitFor(() -> banner.recyclerView.findViewHolderForAdapterPosition(page) != null);
        return open(home, banner.recyclerView.findViewHolderForAdapterPosition(page).itemView);
    }

    /**
     * The text shows on the screen in a colour that reads on the solid background nearest under
     * it (the window's at the last): a contrast of 4.5:1 or more.
     */
    static void assertReadable(Activity screen, String text) {
        TextView view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not on " + texts(screen), view);
        int back = Color.BLACK;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) v.getBackground()).getColor()) == 255) {
                back = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        double contrast = ColorUtils.calculateContrast(view.getCurrentTextColor(), back);
        assertTrue(text + " reads at " + contrast + ":1", contrast >= 4.5);
    }
}
