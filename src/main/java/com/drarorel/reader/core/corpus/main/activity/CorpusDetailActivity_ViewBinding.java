/*
 * Wires CorpusDetailActivity's bound ImageView field and its OnClick method to the inflated
 * layout. The constructor finds the collect, back, search and share views as required views and
 * stores the collect view as the activity's ImageView. Each of the four gets a
 * DebouncingOnClickListener that forwards to target.OnClick. The views are kept in fields so
 * unbind can detach their listeners and drop the references.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusDetailActivity_ViewBinding implements Unbinder {
    public CorpusDetailActivity target;
    public View searchView, shareView, collectView, backView;

    public CorpusDetailActivity_ViewBinding(CorpusDetailActivity target, View source) {
        this.target = target;

        // The description names both the field and the method, so an error for a missing view
        // lists every binding that depends on it.
        View view = Utils.findRequiredView(source,
                R.id.corpus_detail_collect,
                "field 'mCollectIcon' and method 'OnClick'");
        target.mCollectIcon = Utils.castView(view,
                R.id.corpus_detail_collect, "field 'mCollectIcon'", ImageView.class);
        collectView = view;
        // The debouncing listener ignores a rapid second click, so a double tap does not start two
        // collect or share actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.OnClick(view2);
            }
        });

        view = Utils.findRequiredView(source, R.id.corpus_detail_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.OnClick(view2);
            }
        });

        view = Utils.findRequiredView(source, R.id.corpus_detail_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.OnClick(view2);
            }
        });

        view = Utils.findRequiredView(source, R.id.corpus_detail_share, "method 'OnClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        final CorpusDetailActivity target = this.target;
        // Unbinding twice throws, because target is already null.
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectIcon = null;
        // Each listener holds target, so removing them keeps the activity from staying reachable
        // through these views.
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
