/*
 * Hosts the bookmark list: it inflates a layout holding a ViewAnimator and a RecyclerView. Shortly
 * after the view is created, it sets up a fast scroller and a BookmarkAdapter that loads the
 * bookmarks. The adapter posts back through runOnUiThread and reports through onBookmarksLoaded,
 * which switches the animator between its empty child and its list child. onDestroy disconnects
 * the adapter from its library service.
 */
package org.geometerplus.android.fbreader.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.ui.android.R;

public class BookmarkFragment extends Fragment implements BookmarkAdapter.BookmarksListener {

    /**
     * Assigned inside the delayed runnable of setupRecycler, so it stays null if the fragment is
     * destroyed before that runs.
     */
    private volatile BookmarkAdapter adapter;
    private volatile ViewAnimator switcher;

    /**
     * Posts nothing when the fragment is no longer attached, since getActivity() returns null then.
     */
    public void runOnUiThread(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(runnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sun_reader_fragment_mark, container, false);
    }

    @Override
    public void onDestroy() {
        // Null when the delayed setup never ran.
        if (adapter != null) {
            adapter.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        bindSwitcher(view);
        setupRecycler(view);
    }

    private void bindSwitcher(View view) {
        switcher = view.findViewById(R.id.mark_switch);
    }

    private void setupRecycler(final View view) {
        // Setup runs 50 ms after the view is created. The check below drops it if the view was
        // replaced or the fragment detached in the meantime.
        view.postDelayed(new Runnable() {
            public void run() {
                if (getView() != view || getContext() == null) {
                    return;
                }
                RecyclerView holder = view.findViewById(R.id.mark_holder);
                holder.setLayoutManager(new LinearLayoutManager(view.getContext()));
                FastScrollerBuilder fastScroller = new FastScrollerBuilder(holder);
                fastScroller.useDefaultStyle();
                fastScroller.setThumbDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_thumb)));
                fastScroller.setTrackDrawable(Objects.requireNonNull(view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_track)));
                // Padding of 200 at the top and bottom of the scroller.
                fastScroller.setPadding(0, 200, 0, 200);
                fastScroller.build();
                // The fragment passes itself both as the owner used for UI-thread posts and as the
                // listener for load results.
                adapter = new BookmarkAdapter(getContext(), BookmarkFragment.this, holder, BookmarkFragment.this);
            }
        }, 50);
    }

    public static Fragment newInstance() {
        return new BookmarkFragment();
    }

    public void onBookmarksLoaded(List<Bookmark> bookmarks) {
        // Child 0 is shown for a null or empty list and child 1 otherwise. switcher is bound in
        // onViewCreated, before the adapter exists, so it is set by the time this is called.
        switcher.setDisplayedChild(bookmarks == null || bookmarks.size() == 0 ? 0 : 1);
    }
}
