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
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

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

    static boolean asked(String path) {
        for (String request : StandIn.requests()) {
            if (request.contains(path)) return true;
        }
        return false;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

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
        view.performClick();
        idle();
        Activity next = startNext(from);
        assertNotNull(next);
        return next;
    }

    static Activity tapRow(Activity activity, RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(activity);
        idle();
        layout(activity);
        return tapAndOpen(activity, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The dictionary home, opened from the home screen's "tool book" entry tab. */
    static DicHomeActivity dictionaryHome() {
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> {
            layout(home);
            return home.findViewById(R.id.him_0200_tool) != null;
        });
        Activity next = tapAndOpen(home, home.findViewById(R.id.him_0200_tool));
        assertTrue(next instanceof DicHomeActivity);
        DicHomeActivity dictionaries = (DicHomeActivity) next;
        waitForText(dictionaries, "汉语成语大词典");
        return dictionaries;
    }

    /** Searches the word from the dictionary home's search box. */
    static Activity search(DicHomeActivity home, String word) {
        DictionarySearchActivity search = (DictionarySearchActivity) tapAndOpen(home, home.findViewById(R.id.dict_home_search));
        EditText box = search.findViewById(R.id.dictionary_search_textbox);
        box.setText(word);
        box.onEditorAction(3);
        idle();
        return startNext(search);
    }
}
