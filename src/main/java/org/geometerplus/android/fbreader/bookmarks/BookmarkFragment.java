/*
 * Shows the bookmark list for a book and switches between two children of a ViewAnimator depending
 * on whether any bookmarks loaded. The bookId travels both in a field and in the arguments bundle.
 * onViewCreated falls back to the arguments when the field is null, as after the system recreates
 * the fragment. The RecyclerView and its adapter are built 50 ms after the view exists, and the
 * adapter is released in onDestroy.
 */
package org.geometerplus.android.fbreader.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.ui.android.R;

public class BookmarkFragment extends Fragment implements BookmarkAdapter.BookmarkListener {

    /**
     * Null until the delayed setup runs, which is why onDestroy checks it.
     */
    private volatile BookmarkAdapter adapter;
    private volatile String bookId;
    private ViewAnimator switcher;

    public static Fragment newInstance(String bookId) {
        // setBookId fills the field for immediate use; the copy in the arguments survives
        // recreation, when the field starts out null again.
        BookmarkFragment fragment = new BookmarkFragment().setBookId(bookId);
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews(@NonNull View view) {
        switcher = view.findViewById(R.id.hunt_switch);
    }

    public BookmarkFragment setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sun_reader_fragment_hunt, container, false);
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bookId == null && getArguments() != null) {
            bookId = getArguments().getString("bookId");
        }
        setupViews(view);
    }

    private void setupRecycler(@NonNull final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view was destroyed or replaced during the 50 ms delay, nothing is built
                // for the stale view.
                if (getView() != view) {
                    return;
                }
                RecyclerView holder = view.findViewById(R.id.note_holder);
                holder.setLayoutManager(new LinearLayoutManager(view.getContext()));
                FastScrollerBuilder fastScroller = new FastScrollerBuilder(holder);
                fastScroller.useDefaultStyle();
                Context context = view.getContext();
                Drawable thumb = context.getDrawable(R.drawable.sun_reader_scrollbar_thumb);
                // A missing drawable fails here with NullPointerException rather than later inside
                // the scroller.
                Objects.requireNonNull(thumb);
                fastScroller.setThumbDrawable(thumb);
                Drawable track = view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_track);
                Objects.requireNonNull(track);
                fastScroller.setTrackDrawable(track);
                // Insets the scroller's track by 200 at the top and bottom of the list.
                fastScroller.setPadding(0, 200, 0, 200);
                fastScroller.build();
                // The adapter binds its library in its constructor and sets itself on holder only
                // once bound, so the list stays empty until then.
                adapter = new BookmarkAdapter(getContext(), BookmarkFragment.this, bookId, holder, BookmarkFragment.this);
            }
        }, 50);
    }

    private void setupViews(@NonNull View view) {
        findViews(view);
        setupRecycler(view);
    }

    /**
     * Posts nothing when the fragment is no longer attached to an activity. Called from the
     * adapter's loading thread.
     */
    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onBookmarksLoaded(List<Bookmark> list) {
        // Child 0 is shown for a null or empty list, child 1 otherwise.
        switcher.setDisplayedChild(list == null || list.size() == 0 ? 0 : 1);
    }
}
