/*
 * Shared helpers for the dictionary tests. They lay an activity's window out at a fixed 720 by
 * 1280 size before reading or tapping its views, look up text and fragments anywhere in the view
 * and fragment trees, and walk the route from the home screen's tool tab to the dictionary home,
 * its search and an entry. The route helpers build on one another: openEntry calls search and
 * tapRow, and both of those end in tapAndOpen. waitForText relies on shows, which lays the window
 * out again on every try. asked checks the requests that StandIn recorded.
 */
package com.drarorel.reader.dictionary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.turn.book.main.DictionaryEntryActivity;
import com.drarorel.reader.core.dictionary.turn.search.subs.DsrEntFragment;
import com.drarorel.reader.core.dictionary.turn.home.main.DicHomeActivity;
import com.drarorel.reader.core.dictionary.turn.search.main.DictionarySearchActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.testing.AppTest;


import server.StandIn;

/**
 * What the dictionary tests share: the dictionary home as the home screen's "tool book" entry tab
 * opens it, its search, taps and waits.
 */
public abstract class DictionaryTest extends AppTest {

    /** Lays the window out at the screen size, so that lists make their rows. */
    static void layout(Activity activity) {
        // EXACTLY specs force the decor to 720 by 1280 whatever its layout params ask for; the
        // layout call then gives every child real bounds, which a RecyclerView needs before it
        // binds any row.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /**
     * Lays out again on each call so that rows added since the last pass are counted; the match is
     * by substring, so "abc" is found inside a shown "xabcx".
     */
    static boolean shows(Activity activity, String text) {
        layout(activity);
        for (String shown : texts(activity)) {
            if (shown.contains(text)) return true;
        }
        return false;
    }

    static void waitForText(Activity activity, String text) {
        waitFor(() -> shows(activity, text));
    }

    /**
     * Substring match over every recorded request, so a path still matches when a query string
     * follows it.
     */
    static boolean asked(String path) {
        for (String request : StandIn.requests()) {
            if (request.contains(path)) return true;
        }
        return false;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first: each fragment is tested before its child fragments, and the first match in that
     * order wins; returns null when no fragment at any depth matches.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** A tap as the user makes it, then what it started. */
    static Activity tapAndOpen(Activity from, View view) {
        // performClick runs the listener at once; idle then runs the work it posted, and only
        // after that is the next started activity read, which must exist or the test fails.
        view.performClick();
        idle();
        Activity next = startNext(from);
        assertNotNull(next);
        return next;
    }

    static Activity tapRow(Activity activity, RecyclerView list, int position) {
        // scrollToPosition only requests a scroll: the first layout applies it and binds the row,
        // idle runs what binding posted, and the second layout picks up those changes so the
        // holder can be found.
        list.scrollToPosition(position);
        layout(activity);
        idle();
        layout(activity);
        return tapAndOpen(activity, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The dictionary home, opened from the home screen's "tool book" entry tab. */
    static DicHomeActivity dictionaryHome() {
        HomeActivity home = start(HomeActivity.class);
        // The tool tab is not in the tree until the home's content is there, so each try lays the
        // window out before looking.
        waitFor(() -> {
            layout(home);
            return home.findViewById(R.id.him_0200_tool) != null;
        });
        Activity next = tapAndOpen(home, home.findViewById(R.id.him_0200_tool));
        assertTrue(next instanceof DicHomeActivity);
        DicHomeActivity dictionaries = (DicHomeActivity) next;
        // Waiting for this name means the dictionary list has loaded before callers read it.
        waitForText(dictionaries, "汉语成语大词典");
        return dictionaries;
    }

    /** Searches the word from the dictionary home's search box. */
    static Activity search(DicHomeActivity home, String word) {
        DictionarySearchActivity search = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
        EditText box = search.findViewById(R.id.dictionary_search_textbox);
        box.setText(word);
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the box behaves as if the keyboard's search key
        // was pressed.
        box.onEditorAction(3);
        idle();
        return startNext(search);
    }

    /** Taps the visible text as a user would: the nearest view around it that takes clicks. */
    static Activity tapText(Activity activity, String text) {
        layout(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs the ancestors until one has its own click listener; a row inside an AdapterView
        // is clicked through the list's item click, since such rows take taps through the list
        // rather than through a listener of their own.
        while (!view.hasOnClickListeners()) {
            android.view.ViewParent parent = view.getParent();
            if (parent instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return startNext(activity);
            }
            // Reaching a parent that is not a View (the window's root) means no ancestor takes
            // clicks, so the test fails with the text as its message.
            assertTrue(text, parent instanceof View);
            view = (View) parent;
        }
        view.performClick();
        idle();
        return startNext(activity);
    }

    /**
     * Pre-order search in child order; a view that is not VISIBLE hides its whole subtree, and the
     * text must match exactly, unlike the substring test in shows.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Searches the entry by name and opens the first result, once its text shows. */
    static DictionaryEntryActivity openEntry(DicHomeActivity home, String word, String text) {
        Activity result = search(home, word);
        // The result's text is awaited first, so its fragment and list exist before row 0 is
        // tapped.
        waitForText(result, text);
        DsrEntFragment entries = fragment((FragmentActivity) result, DsrEntFragment.class);
        DictionaryEntryActivity entry = (DictionaryEntryActivity) tapRow(result, entries.mContentView, 0);
        waitForText(entry, "本书共收录");
        return entry;
    }
}
