package com.drarorel.reader.journal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StandIn;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JournalScratchTmp extends AppTest {

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), bitmap, code -> { }, new Handler(Looper.getMainLooper()));
        idle();
        File file = new File("/tmp/build-journal/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(Activity a) {
        System.out.println("SCREEN " + a.getClass().getSimpleName() + ": " + texts(a));
    }

    static void clickables(Activity a) {
        StringBuilder sb = new StringBuilder();
        walk(a.getWindow().getDecorView(), sb);
        System.out.println("CLICKABLE " + a.getClass().getSimpleName() + ": " + sb);
    }

    static void walk(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.hasOnClickListeners()) {
            String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
            java.util.List<String> t = new java.util.ArrayList<>();
            collect(v, t);
            sb.append(id).append(t).append(" ");
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), sb);
        }
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static Activity click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) { System.out.println("NOTFOUND " + text); return null; }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
        Activity n = startNext(a);
        if (n != null) settle();
        return n;
    }

    static void show(Activity a, String name) throws Exception {
        if (a == null) { System.out.println("NULL " + name); return; }
        dump(a);
        clickables(a);
        save(a, name);
        System.out.println("REQ " + StandIn.requests());
    }

    static HomeActivity home(int tab) {
        HomeActivity home = start(HomeActivity.class);
        settle();
        home.navigator.getChildAt(tab).performClick();
        idle();
        return home;
    }

    static void signIn() {
        server.Accounts.signedIn(server.Accounts.byName("reader01"));
        com.drarorel.reader.bean.ACT.ACT0100 account = new com.drarorel.reader.bean.ACT.ACT0100();
        account.setUserName("reader01");
        account.setOpenId("OID100001reader01");
        account.setLoginUID("U100001");
        app.session.UserPrefs.saveLogin(account);
    }

    static HomeActivity fromStart(int tab) {
        prefs.BindStore.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "main", "main", "accept", true);
        com.drarorel.reader.core.tramp.SplashActivity splash = start(com.drarorel.reader.core.tramp.SplashActivity.class);
        waitFor(() -> splash.binding.textTwo.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        HomeActivity home = (HomeActivity) startNext(splash);
        settle();
        home.navigator.getChildAt(tab).performClick();
        idle();
        return home;
    }

    @Test
    public void run() throws Exception {
        signIn();
        try {
            HomeActivity h2 = fromStart(2);
            h2.findViewById(R.id.search_nav_6).performClick();
            Activity rss = startNext(h2);
            settle();
            show(rss, "rss");
            android.widget.ListView lv = rss.findViewById(R.id.rss_content);
            lv.performItemClick(lv.getChildAt(1), 1, 1);
            Activity list = startNext(rss);
            settle();
            show(list, "rsslist");
            list.findViewById(R.id.rss_list_item_journal_switcher).performClick();
            settle();
            System.out.println("STATUS " + journal.JournalSubscriptionReceiver.subscribedCodes + journal.JournalSubscriptionReceiver.pendingCodes);
            settle();
            show(list, "rsslistfollowed");
            android.widget.ListView menu = rss.findViewById(R.id.rss_menu);
            menu.performItemClick(menu.getChildAt(2), 2, 2);
            settle();
            show(rss, "rss2");
            lv = rss.findViewById(R.id.rss_content);
            lv.performItemClick(lv.getChildAt(0), 0, 0);
            Activity list2 = startNext(rss);
            settle();
            show(list2, "rsslist2");
            android.widget.ListView l2 = list2.findViewById(R.id.rss_list_content);
            System.out.println("L2 " + l2);
            Activity news = click(list2, "科技日报（示例）");
            show(news, "news");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        Activity jh0 = null;
        try {
            HomeActivity h3 = (HomeActivity) startNext(jh0);
            h3 = start(HomeActivity.class);
            h3.navigator.getChildAt(1).performClick();
            settle(); settle();
            show(h3, "focus");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            HomeActivity home = start(HomeActivity.class);
            settle();
            home.navigator.getChildAt(2).performClick();
            idle();
            home.findViewById(R.id.search_nav_0).performClick();
            Activity jh = startNext(home);
            settle();
            View v = find(jh.getWindow().getDecorView(), "图书情报");
            android.widget.ListView ch = (android.widget.ListView) jh.findViewById(R.id.corpus_list_content);
            int pos = ch.getPositionForView(v);
            ch.performItemClick(v, pos, pos);
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            settle();
            show(jh, "channel");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}
