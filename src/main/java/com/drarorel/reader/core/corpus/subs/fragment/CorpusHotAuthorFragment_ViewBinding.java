/*
 * Assigns CorpusHotAuthorFragment's switcher and recycler fields from the layout by id and sends
 * clicks on the failure view to reload. unbind clears those fields, detaches the listener and
 * throws if the bindings were already cleared.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpusHotAuthorFragment_ViewBinding implements Unbinder {
    public CorpusHotAuthorFragment target;

    /**
     * Held so unbind can detach the listener, which keeps a reference to the fragment.
     */
    public View failureView;

    public CorpusHotAuthorFragment_ViewBinding(final CorpusHotAuthorFragment target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException when the id is absent or the view has a different type.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hot_author_holder_sub_switcher, "field 'mSwitcher'"), R.id.corpus_hot_author_holder_sub_switcher, "field 'mSwitcher'", ViewAnimator.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hot_author_holder_sub_recycler, "field 'mRecyclerView'"), R.id.corpus_hot_author_holder_sub_recycler, "field 'mRecyclerView'", MonitorView.class);

        view = Utils.findRequiredView(source, R.id.corpus_hot_author_holder_sub_failure, "method 'reload'");
        failureView = view;
        // Debounced, so repeated taps within a single main-loop pass start only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusHotAuthorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitcher = null;
        target.mRecyclerView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
