/*
 * Binds CorpusHotAuthorSortFragment's switcher and recycler fields by id and connects two click
 * views: the cancel view to cancel and the failure view to reload. unbind nulls the fields,
 * removes both listeners and throws if called a second time.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusHotAuthorSortFragment_ViewBinding implements Unbinder {
    public CorpusHotAuthorSortFragment target;

    /**
     * Both click views are held only so unbind can remove their listeners.
     */
    public View cancelView;
    public View failureView;

    public CorpusHotAuthorSortFragment_ViewBinding(final CorpusHotAuthorSortFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing from source or the view is
        // not of the field's type, so a layout without these ids fails during binding.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hot_author_sort_sub_switcher, "field 'mSwitcher'"), R.id.corpus_hot_author_sort_sub_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hot_author_sort_sub_recycler, "field 'mRecyclerView'"), R.id.corpus_hot_author_sort_sub_recycler, "field 'mRecyclerView'", RecyclerView.class);

        // Clicking this view calls the fragment's cancel, which passes null to its listener.
        view = Utils.findRequiredView(source, R.id.corpus_hot_author_sort_sub_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_hot_author_sort_sub_failure, "method 'reload'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusHotAuthorSortFragment target = this.target;
        // Because target is cleared before the fields, any later unbind call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitcher = null;
        target.mRecyclerView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
