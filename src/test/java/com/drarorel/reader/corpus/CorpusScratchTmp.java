package com.drarorel.reader.corpus;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import org.junit.Test;

import app.launcher.ActivityLauncher;
import server.StandIn;

public class CorpusScratchTmp extends CorpusScreens {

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

    static void show(Activity a, String name) {
        if (a == null) { System.out.println("NULL " + name); return; }
        StringBuilder sb = new StringBuilder();
        walk(a.getWindow().getDecorView(), sb);
        System.out.println("SCREEN " + name + " " + a.getClass().getSimpleName() + ": " + texts(a));
        System.out.println("CLICKABLE " + sb);
        System.out.println("REQ " + StandIn.requests());
        StandIn.reset();
    }

    interface S { Activity get() throws Exception; }

    static Activity safe(String name, S f) {
        try { Activity a = f.get(); settle(); show(a, name); return a; } catch (Throwable e) { System.out.println("FAILED " + name); e.printStackTrace(System.out); return null; }
    }

    @Test
    public void run() {
        signIn();
        HomeActivity home = fromStart(0);
        StandIn.reset();
        Activity author = safe("author", () -> { ActivityLauncher.launchCorpusAuthorDetail(home, "U01"); return startNext(home); });
        Activity more = safe("more", () -> open(author, author.findViewById(R.id.corpus_author_more)));
        if (more != null) {
            for (String t : new java.util.ArrayList<>(texts(more))) {
                safe("more-" + t, () -> tap(more, t));
            }
        }
        safe("media", () -> { ActivityLauncher.launchCorpusMediaList(home, "C1003", "唐诗中的山水"); return startNext(home); });
        ActivityLauncher.launchCorpus(home, "0");
        Activity corpus = startNext(home);
        settle();
        Activity search = open(corpus, corpus.findViewById(R.id.corpus_search));
        safe("searched", () -> {
            EditText box = search.findViewById(R.id.corpus_search_keyword);
            box.setText("宋");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
            Activity n = startNext(search);
            settle();
            return n == null ? search : n;
        });
    }
}
