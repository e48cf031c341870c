/*
 * Binds CorpusFragment's switcher and list fields by id and routes clicks on the loading-failure
 * view to ReLoad. unbind reverses this and may run only once.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class CorpusFragment_ViewBinding implements Unbinder {
    public CorpusFragment target;

    /**
     * Kept so unbind can remove the listener, which holds a reference back to the fragment.
     */
    public View failureView;

    public CorpusFragment_ViewBinding(final CorpusFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing from source or the view is of another
        // type.
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_switcher, "field 'mSwitcherView'"), R.id.corpus_switcher, "field 'mSwitcherView'", ViewAnimator.class);
        target.mRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_content, "field 'mRecycleView'"), R.id.corpus_content, "field 'mRecycleView'", MonitorView.class);

        view = Utils.findRequiredView(source, R.id.corpus_loading_failure, "method 'ReLoad'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ReLoad();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitcherView = null;
        target.mRecycleView = null;

        failureView.setOnClickListener(null);
        failureView = null;
    }
}
