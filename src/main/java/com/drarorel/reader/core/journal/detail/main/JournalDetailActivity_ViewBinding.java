/*
 * Binds the journal detail screen to its layout. The constructor finds each required view in
 * `source`, casts it, and assigns it to the activity's field. The focus, collect, share, search
 * and back views send clicks to `target.onClick` through debounced listeners. Those five views are
 * kept here so `unbind` can detach their listeners. `unbind` clears every binding and may run only
 * once per binder.
 */
package com.drarorel.reader.core.journal.detail.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null in `unbind`, which is how a second `unbind` call is
     * detected.
     */
    public JournalDetailActivity target;
    /**
     * Held only so `unbind` can remove the listener. The back view has no activity field, so this
     * class is its only reference.
     */
    public View focusView;
    public View collectView;
    public View shareView;
    public View searchView;
    public View backView;

    public JournalDetailActivity_ViewBinding(final JournalDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description strings name the field or method being bound and are used in the error
        // raised when an id is missing from `source` or has the wrong type.
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.catalog_journal_holder_title, "field 'mTitle'"), R.id.catalog_journal_holder_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.catalog_journal_holder_focus, "field 'mFocus' and method 'onClick'");
        target.mFocus = Utils.castView(view, R.id.catalog_journal_holder_focus, "field 'mFocus'", ViewAnimator.class);
        focusView = view;
        // A DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick
        // double tap reaches `onClick` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catalog_journal_holder_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = Utils.castView(view, R.id.catalog_journal_holder_collect, "field 'mCollect'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catalog_journal_holder_share, "field 'mShare' and method 'onClick'");
        target.mShare = Utils.castView(view, R.id.catalog_journal_holder_share, "field 'mShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catalog_journal_holder_search, "field 'mSearch' and method 'onClick'");
        target.mSearch = Utils.castView(view, R.id.catalog_journal_holder_search, "field 'mSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBackGround = Utils.castView(Utils.findRequiredView(source, R.id.catalog_journal_holder_bg, "field 'mBackGround'"), R.id.catalog_journal_holder_bg, "field 'mBackGround'", ImageView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.catalog_journal_holder_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JournalDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mFocus = null;
            target.mCollect = null;
            target.mShare = null;
            target.mSearch = null;
            target.mBackGround = null;
            this.focusView.setOnClickListener(null);
            this.focusView = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
