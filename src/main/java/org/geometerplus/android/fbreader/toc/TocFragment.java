/*
 * Shows the current book's table of contents in a RecyclerView with a styled fast scroller. Setup
 * runs 50 ms after the view is created, reads the TOC tree from the running app and only then
 * builds a TocAdapter over it. If the app, its model or the tree is null at that moment, the list
 * is left without an adapter and setup is not retried.
 */
package org.geometerplus.android.fbreader.toc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class TocFragment extends Fragment {

    /**
     * Takes no arguments, because the contents are read from the running app when the list is set
     * up.
     */
    public static Fragment newInstance() {
        return new TocFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sun_reader_fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(view);
    }

    private void setupList(@NonNull final View view) {
        // The tree is read when this delayed task runs, not when the view is created.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                final FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
                // Each link is checked in turn; any null one skips all setup, including the
                // scroller.
                if (fbReader != null && fbReader.Model != null && fbReader.Model.TOCTree != null) {
                    // The whole tree, root included, goes to the adapter, which leaves the root
                    // out of its rows itself.
                    final TocNode root = fbReader.Model.TOCTree;
                    final TocAdapter adapter = new TocAdapter(root);
                    final RecyclerView holder = view.findViewById(R.id.catalog_holder);
                    holder.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    FastScrollerBuilder fastScroller = new FastScrollerBuilder(holder);
                    fastScroller.useDefaultStyle();
                    Context context = view.getContext();
                    Drawable thumb = context.getDrawable(R.drawable.sun_reader_scrollbar_thumb);
                    // Fails with NullPointerException if a scrollbar drawable cannot be loaded.
                    Objects.requireNonNull(thumb);
                    fastScroller.setThumbDrawable(thumb);
                    Drawable track = view.getContext().getDrawable(R.drawable.sun_reader_scrollbar_track);
                    Objects.requireNonNull(track);
                    fastScroller.setTrackDrawable(track);
                    // Insets the scroller's track by 200 at the top and bottom.
                    fastScroller.setPadding(0, 200, 0, 200);
                    fastScroller.build();
                    // The adapter is set last, after the layout manager and the scroller are in
                    // place.
                    holder.setAdapter(adapter);
                }
            }
        }, 50);
    }

}
