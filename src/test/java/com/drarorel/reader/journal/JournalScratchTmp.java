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

    @Test
    public void run() throws Exception {
        HomeActivity home = home(2);
        home.findViewById(R.id.search_nav_0).performClick();
        Activity jh = startNext(home);
        settle();
        show(jh, "jhome");
        try { show(click(jh, "查看更多"), "more"); } catch (Throwable e) { e.printStackTrace(System.out); }
        Activity detail = null;
        try { detail = click(jh, "软件学报（示例）"); show(detail, "detail"); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { show(click(detail, "查看完整目录"), "catalog"); } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            jh.findViewById(R.id.journal_channel_right_drawer).setVisibility(View.VISIBLE);
            ((com.drarorel.reader.core.journal.home.main.JournalHomeActivity) jh).mDrawerLayout.openDrawer(((com.drarorel.reader.core.journal.home.main.JournalHomeActivity) jh).mRightDrawer);
            settle();
            show(jh, "drawer");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            HomeActivity h2 = home(2);
            h2.findViewById(R.id.search_nav_6).performClick();
            Activity rss = startNext(h2);
            settle();
            show(rss, "rss");
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            HomeActivity h3 = home(1);
            show(h3, "focus");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}
