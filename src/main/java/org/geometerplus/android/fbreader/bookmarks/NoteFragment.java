/*
 * Hosts the note list: it inflates the layout, sets up the RecyclerView with a fast scroller and
 * creates the NoteAdapter, then switches between an empty view and the list as bookmarks change.
 * The adapter is only created 50 ms after the view exists, so showIdeas, showMarks, showEmptyMarks
 * and the sort toggle need that delayed step to have run first. The NoteActionListener is given
 * this fragment on attach, and the adapter reports loads, filters and clicks to it. The service
 * binding is released in onDestroy.
 */
package org.geometerplus.android.fbreader.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.ui.android.R;

public class NoteFragment extends Fragment implements NoteAdapter.NoteChangeListener {

    private volatile ViewAnimator switcher;
    private volatile NoteAdapter adapter;
    private volatile NoteActionListener listener;

    public static Fragment createInstance(NoteActionListener listener) {
        // attachListener calls onAttach right away, so the listener must not be null.
        return new NoteFragment().attachListener(listener);
    }

    public NoteFragment attachListener(NoteActionListener listener) {
        this.listener = listener;
        this.listener.onAttach(this);
        return this;
    }

    /**
     * Mode 0 hides the row icons, makes taps open the reader and reports an empty selection.
     */
    public void showIdeas() {
        adapter.setDisplayMode(0);
        adapter.reportEmptyList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Mode 1 shows the row icons and reports every bookmark as selected.
     */
    public void showMarks() {
        adapter.setDisplayMode(1);
        adapter.reportAllBookmarks();
        adapter.notifyDataSetChanged();
    }

    public void showEmptyMarks() {
        adapter.setDisplayMode(1);
        adapter.reportEmptyList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sun_reader_fragment_note, container, false);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // The adapter's reloadBookmarks only unbinds the bookmark service.
            adapter.reloadBookmarks();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void setupViews(View view) {
        bindHeader(view);
        setupRecycler(view);
    }

    private void bindHeader(View view) {
        switcher = view.findViewById(R.id.note_switch);
        final AppCompatTextView order = view.findViewById(R.id.note_order);
        order.setOnClickListener(v -> swapSortOrder(order, v));
    }

    private void setupRecycler(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed runnable may fire after this view was destroyed or replaced; it then
                // does nothing, so no adapter is bound to a stale view.
                if (getView() != view) {
                    return;
                }
                RecyclerView recycler = view.findViewById(R.id.note_holder);
                recycler.setLayoutManager(new LinearLayoutManager(view.getContext()));

                final FastScrollerBuilder fastScroller = new FastScrollerBuilder(recycler);
                fastScroller.useDefaultStyle();
                fastScroller.setThumbDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_thumb)));
                fastScroller.setTrackDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_track)));
                // Keeps the scroll thumb 200 units away from the top and bottom edges of the list.
                fastScroller.setPadding(0, 200, 0, 200);
                fastScroller.build();

                // The fragment is both the owner that runs work on the UI thread and the change
                // listener that toggles the switcher.
                adapter = new NoteAdapter(getContext(), NoteFragment.this, recycler, listener, NoteFragment.this);
            }
        }, 50);
    }

    private void swapSortOrder(AppCompatTextView order, View v) {
        // Both branches reverse the list, so each tap flips the order; only the label tells which
        // way it now runs.
        if ("正序".equals(order.getText().toString())) {
            order.setText("倒序");
            adapter.reverseOrder();
        } else {
            order.setText("正序");
            adapter.reverseOrder();
        }
    }

    @Override
    public void onBookmarksChanged(List<Bookmark> bookmarks) {
        // Child 0 is shown for a null or empty list, child 1 otherwise.
        switcher.setDisplayedChild(bookmarks == null || bookmarks.size() == 0 ? 0 : 1);
    }

    public void runOnUi(final Runnable runnable) {
        // Needs the fragment to be attached, since getActivity supplies the UI thread.
        getActivity().runOnUiThread(runnable);
    }

    public interface NoteActionListener {

        void onAttach(NoteFragment note);

        void onBookmarksLoaded(List<Bookmark> bookmarks);

        void onBookmarksFiltered(List<Bookmark> bookmarks, int itemCount);

        void onBookmarkClick(Bookmark bookmark, int itemCount);

        boolean isBookmarkActive(Bookmark bookmark);

    }

}
