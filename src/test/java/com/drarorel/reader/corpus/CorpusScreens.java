package com.drarorel.reader.corpus;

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
import com.lanvarix.banner.library.Banner;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.session.UserPrefs;
import prefs.BindStore;
import server.Accounts;
import server.StandIn;

/**
 * What the corpus part's tests share: the program from its start to a home tab and its corpus
 * banner, taps on the screens' texts, a signed-in reader.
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
}
