/*
 * Robolectric tests of the app's start: SplashActivity shows a privacy agreement dialog, and the
 * user's answer decides whether the app ends or counts down into HomeActivity and its five tabs.
 * Each test starts screens through the inherited start, which tracks them so they are destroyed
 * after the test, then drives the main looper with idle, settle or waitFor so that network answers
 * and posted work arrive. The agreement's answer is kept in BindStore under "main", "main",
 * "accept"; the tests read that flag or set it to pick the first-run or the returning path.
 */
package com.drarorel.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.drarorel.reader.core.navigator.subs.impl.FocusFragment;
import com.drarorel.reader.core.navigator.subs.impl.HomeFragment;
import com.drarorel.reader.core.navigator.subs.impl.SearchFragment;
import com.drarorel.reader.core.navigator.subs.impl.VipCorFragment;
import com.drarorel.reader.core.tramp.CommonWebViewActivity;
import com.drarorel.reader.core.tramp.PrivacyAgreementActivity;
import com.drarorel.reader.core.tramp.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import dialog.BottomDialog;
import floatwindow.MainWindowProvider;
import prefs.BindStore;

/**
 * The program's first test: ReaderApplication, then SplashActivity with the privacy agreement on
 * the first run, then HomeActivity with its tabs.
 */
public class StartTest extends StartScreens {

    /**
     * Looks only in the splash's own fragment manager, not in child managers, and returns the
     * first BottomDialog found; null means no agreement was shown, which the last test asserts.
     */
    static BottomDialog agreement(SplashActivity splash) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomDialog) return (BottomDialog) fragment;
        }
        return null;
    }

    @Test
    public void firstRunShowsTheAgreementAndAcceptingOpensHomeWithItsTabs() {
        SplashActivity splash = start(SplashActivity.class);
        BottomDialog agreement = agreement(splash);
        assertNotNull(agreement);
        assertTrue(textsOf(agreement.getView()).contains("同意"));

        agreement.getView().findViewById(R.id.privacy_agreement_agree).performClick();
        assertTrue(BindStore.getBoolean(splash, "main", "main", "accept", false));
        // The countdown is only driven once the splash shows textTwo; waitFor gives up after 15 s.
        waitFor(() -> splash.binding.textTwo.getVisibility() == View.VISIBLE);
        // Advances the main looper 5 s per round until the splash finishes, then starts the intent
        // it sent.
        Activity next = countDownAndOpenNext(splash);
        assertTrue(String.valueOf(next), next instanceof HomeActivity);
        assertTrue(splash.isFinishing());

        HomeActivity home = (HomeActivity) next;
        settle();
        assertTrue(texts(home).containsAll(List.of("首页", "动态", "搜索", "会员", "书架")));
        // ReaderApplication registers the audio float window hidden: no audio plays, so Home has none.
        assertNotNull(MainWindowProvider.getInstance());
        assertFalse(MainWindowProvider.getInstance().getView().isAttachedToWindow());
        assertTrue(tab(home, 0) instanceof HomeFragment);
        assertTrue(tab(home, 0).isVisible());
        Class<?>[] tabs = {HomeFragment.class, FocusFragment.class, SearchFragment.class, VipCorFragment.class, BooksFragment.class};
        // Going from the last tab down, every click except the last one shows a tab for the first
        // time, so tab returns null for tabs not yet shown; at i = 4, tabs 1 to 3 are still null,
        // which the null check below counts as not visible.
        for (int i = tabs.length - 1; i >= 0; i--) {
            home.navigator.getChildAt(i).performClick();
            idle();
            assertTrue(tabs[i].isInstance(tab(home, i)));
            for (int j = 0; j < tabs.length; j++) {
                Fragment other = tab(home, j);
                // The message "i j" names the click and the tab that failed.
                assertEquals(i + " " + j, i == j, other != null && other.isVisible());
                assertEquals(i == j, home.navigator.getChildAt(j).isSelected());
            }
        }
        // The search tab: the keyword box and its entries, each with its word.
        home.navigator.getChildAt(2).performClick();
        idle();
        assertTrue(textsOf(tab(home, 2).getView()).containsAll(List.of("搜索", "期刊", "图书", "有声书", "课程", "工具书", "可视化", "订阅")));
    }

    @Test
    public void homeKeepsTheChosenTabWhenItIsRecreated() {
        // A controller is built here instead of calling start because recreate needs it; this
        // screen is therefore not among those closed after the test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        controller.get().navigator.getChildAt(2).performClick();
        idle();
        // recreate replaces the activity with a new instance that gets the old one's saved state,
        // so controller.get() must be read again afterwards.
        controller.recreate();
        settle();
        HomeActivity home = controller.get();
        assertTrue(tab(home, 2).isVisible());
        assertFalse(tab(home, 0).isVisible());
        assertTrue(home.navigator.getChildAt(2).isSelected());
    }

    @Test
    public void decliningEndsTheAppAndAnAcceptedAgreementIsNotAskedAgain() {
        SplashActivity splash = start(SplashActivity.class);
        // The agreement's links: the user agreement page and the privacy policy.
        TextView content = agreement(splash).getView().findViewById(R.id.privacy_agreement_content);
        Spanned message = (Spanned) content.getText();
        // The first span is taken as the user agreement and the second as the privacy policy, as
        // the assertions below check.
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(content);
        Activity user = startNext(splash);
        assertTrue(String.valueOf(user), user instanceof PrivacyAgreementActivity);
        assertTrue(texts(user).contains("用户协议"));
        links[1].onClick(content);
        Activity policy = startNext(splash);
        assertTrue(String.valueOf(policy), policy instanceof CommonWebViewActivity);
        assertTrue(texts(policy).contains("隐私政策"));

        agreement(splash).getView().findViewById(R.id.privacy_agreement_disagree).performClick();
        idle();
        assertTrue(splash.isFinishing());
        // Declining starts no screen, so startNext finds no intent and returns null.
        assertNull(startNext(splash));
        assertFalse(BindStore.getBoolean(splash, "main", "main", "accept", false));

        // Setting the flag directly stands for an agreement accepted on an earlier run.
        BindStore.putBoolean(splash, "main", "main", "accept", true);
        SplashActivity again = start(SplashActivity.class);
        assertNull(agreement(again));
        waitFor(() -> again.binding.textTwo.getVisibility() == View.VISIBLE);
        assertTrue(countDownAndOpenNext(again) instanceof HomeActivity);
    }
}
