/*
 * Fragment that searches the open book for a pattern and lists the matches. newInstance puts the
 * pattern in the arguments bundle and sets the reader and app fields directly; onCreate reads the
 * pattern back, and onViewCreated sets up the list and fast scroller, then starts a SearchTask
 * through ProgressUtil. The task and the two display tasks reach this fragment's private state
 * only through the static accessors. Clicking a match jumps the text view to it, tells the
 * selection listener, hides the keyboard and reopens the search popup loaded with the same
 * results.
 */
package org.geometerplus.android.fbreader.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.TextSearchPopup;
import org.geometerplus.android.fbreader.util.KeyboardUtils;
import org.geometerplus.android.util.ProgressUtil;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.text.model.TextMatch;
import org.geometerplus.zlibrary.ui.android.R;

public class TextSearchFragment extends Fragment implements TextMatchAdapter.OnResultClickListener {

    /**
     * Comes from the arguments bundle under the key "pattern".
     */
    private String pattern;
    private AppCompatTextView noticeView;
    private ViewAnimator switcher;
    private RecyclerView recyclerView;
    private FBReader reader;
    private FBReaderApp app;
    /**
     * Filled by SearchTask and shared with the adapter and later the text view; null until a
     * search has finished.
     */
    private ArrayList<TextMatch> results;
    /**
     * Called without a null check in onResultClick, so it has to be set before any result can be
     * clicked.
     */
    private SearchSelectionListener selectionListener;

    public TextSearchFragment() {
    }

    // Accessors used by the search tasks
    public static FBReader getReader(TextSearchFragment fragment) {
        return fragment.reader;
    }

    public static FBReaderApp getApp(TextSearchFragment fragment) {
        return fragment.app;
    }

    public static ArrayList<TextMatch> getResults(TextSearchFragment fragment) {
        return fragment.results;
    }

    /**
     * Returns its argument so the assignment can be used as an expression.
     */
    public static ArrayList<TextMatch> setResults(TextSearchFragment fragment, ArrayList<TextMatch> results) {
        fragment.results = results;
        return results;
    }

    public static RecyclerView getRecyclerView(TextSearchFragment fragment) {
        return fragment.recyclerView;
    }

    public static ViewAnimator getSwitcher(TextSearchFragment fragment) {
        return fragment.switcher;
    }

    public static AppCompatTextView getNoticeView(TextSearchFragment fragment) {
        return fragment.noticeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was built with newInstance or given
        // arguments some other way.
        pattern = getArguments().getString("pattern");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sun_reader_fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onResultClick(TextMatch match) {
        // The jump happens first; the popup work below then loads the same pattern and results
        // into the app.
        app.getTextView().gotoMatch(match);
        selectionListener.onSelected();
        KeyboardUtils.hideKeyboard(reader);

        reader.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast relies on the popup registered under the id "TextSearchPopup" being a
                // TextSearchPopup.
                TextSearchPopup popup = (TextSearchPopup) app.getPopupById("TextSearchPopup");
                popup.prepare();
                app.MiscOptions.textSearchPattern.setValue(pattern);
                // The full result list goes to the text view so it holds the same matches that the
                // list showed.
                app.getTextView().setSearchResults(results);
                app.showPopup(popup.getId());
                // Reset and then repaint so the page is redrawn at the new position with the
                // search state applied.
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
            }
        });
    }

    public static TextSearchFragment newInstance(String pattern, FBReader reader, FBReaderApp app) {
        TextSearchFragment newFragment = new TextSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pattern", pattern);
        newFragment.setArguments(bundle);
        // The reader and app are stored only in fields, not in the bundle, so a fragment recreated
        // by the system has both null and performSearch returns early.
        newFragment.setReader(reader);
        newFragment.setApp(app);
        return newFragment;
    }

    public void setReader(FBReader reader) {
        this.reader = reader;
    }

    public void setApp(FBReaderApp app) {
        this.app = app;
    }

    public void setSelectionListener(SearchSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void initViews(View view) {
        noticeView = view.findViewById(R.id.search_notice);
        switcher = view.findViewById(R.id.search_switch);
        recyclerView = view.findViewById(R.id.search_holder);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, whether dragging or settling, hides the keyboard as
                // soon as scrolling starts.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    KeyboardUtils.hideKeyboard(reader);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        FastScrollerBuilder scroller = new FastScrollerBuilder(recyclerView);
        scroller.useDefaultStyle();
        scroller.setThumbDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_thumb)));
        scroller.setTrackDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_track)));
        // Padding of 200 pixels at the top and bottom keeps the fast-scroll track clear of both
        // ends of the list.
        scroller.setPadding(0, 200, 0, 200);
        scroller.build();

        // The search starts only after every view field is assigned, since the display tasks write
        // to noticeView, switcher and recyclerView.
        performSearch(pattern);
    }

    private void performSearch(String pattern) {
        // A missing reader or app, or an empty pattern, skips the search, so no task changes the
        // notice or the animator.
        if (reader == null || app == null || TextUtils.isEmpty(pattern))
            return;

        // ProgressUtil receives the message key "search", the task and the reader activity it runs
        // against.
        ProgressUtil.runWithMessage("search", new SearchTask(this, pattern), reader);
    }

    public interface SearchSelectionListener {
        void onSelected();
    }
}
