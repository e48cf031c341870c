/*
 * Connects CorpusFocusAuthorActivity to its layout: the constructor looks up the switcher and the
 * list view by id and stores them in the activity's fields. It then wires the failure area to
 * onReloadAction and the back icon to onBackAction. unbind reverses this once, clearing the
 * activity's fields and detaching both click listeners; a second call throws.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusFocusAuthorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value is how unbind detects that
     * it already ran.
     */
    public CorpusFocusAuthorActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    public View failureView;
    public View backView;

    public CorpusFocusAuthorActivity_ViewBinding(final CorpusFocusAuthorActivity target, View source) {
        this.target = target;

        View view;
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.va_switcher_corpus_focus_author, "field 'mSwitcher'"), R.id.va_switcher_corpus_focus_author, "field 'mSwitcher'", ViewAnimator.class);
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.lv_corpus_focus_author, "field 'mListView'"), R.id.lv_corpus_focus_author, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_failure_corpus_focus_author, "method 'onReloadAction'");
        failureView = view;
        // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps
        // calls onReloadAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReloadAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_corpus_focus_author, "method 'onBackAction'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackAction();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusFocusAuthorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwitcher = null;
        target.mListView = null;

        failureView.setOnClickListener(null);
        failureView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
