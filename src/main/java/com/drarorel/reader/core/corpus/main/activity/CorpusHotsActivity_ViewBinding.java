/*
 * Binds CorpusHotsActivity to its layout. The constructor resolves the switcher, the MonitorView
 * list and the count text into the activity's fields, and attaches debounced click listeners that
 * call reload, more and onBack. unbind nulls the target first, then the three fields, then removes
 * the three listeners, so any later use of the activity's view fields sees null.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusHotsActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: unbind throws IllegalStateException when it is already
     * null, so unbinding twice fails loudly.
     */
    public CorpusHotsActivity target;

    public View failureView;
    public View moreView;
    public View backView;

    public CorpusHotsActivity_ViewBinding(final CorpusHotsActivity target, View source) {
        this.target = target;

        View view;
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hots_switcher, "field 'mSwitcher'"), R.id.corpus_hots_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // MonitorView is cast by its raw class, so its generic item and adapter types are not
        // checked here.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hots_recycler, "field 'mRecyclerView'"), R.id.corpus_hots_recycler, "field 'mRecyclerView'", MonitorView.class);
        target.mCountText = Utils.castView(Utils.findRequiredView(source, R.id.corpus_hots_count, "field 'mCountText'"), R.id.corpus_hots_count, "field 'mCountText'", TextView.class);
        // Clicking this view calls reload, which restarts the first-page load.
        view = Utils.findRequiredView(source, R.id.corpus_hots_failure, "method 'reload'");
        failureView = view;
        // Butter Knife's debouncing listener ignores rapid repeat taps, so a burst of clicks
        // triggers a single reload request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload();
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_hots_more, "method 'more'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.more();
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_hots_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusHotsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitcher = null;
        target.mRecyclerView = null;
        target.mCountText = null;

        failureView.setOnClickListener(null);
        failureView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
