/*
 * Binds CorpusAuthorMoreActivity's five annotated view fields from the inflated layout. The
 * constructor looks up each id as a required view and casts it wherever the field type is narrower
 * than View, and unbind clears the same fields. Click listeners for these views are set by the
 * activity's init, not here.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class CorpusAuthorMoreActivity_ViewBinding implements Unbinder {
    public CorpusAuthorMoreActivity target;

    public CorpusAuthorMoreActivity_ViewBinding(CorpusAuthorMoreActivity target, View source) {
        this.target = target;

        target.mBackView = Utils.findRequiredView(source,
                R.id.iv_back_corpus_author_more, "field 'mBackView'");
        target.mReloadView = Utils.findRequiredView(source,
                R.id.ll_failure_corpus_author_more, "field 'mReloadView'");
        // castView checks the found view against the field's class, here ViewAnimator, and reports
        // a mismatch together with the field's description.
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source,
                R.id.va_switcher_corpus_author_more, "field 'mSwitcher'"),
                R.id.va_switcher_corpus_author_more, "field 'mSwitcher'", ViewAnimator.class);
        target.mListView = Utils.castView(Utils.findRequiredView(source,
                R.id.lv_corpus_author_more, "field 'mListView'"),
                R.id.lv_corpus_author_more, "field 'mListView'", ListView.class);
        target.mAuthText = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_title_corpus_author_more, "field 'mAuthText'"),
                R.id.tv_title_corpus_author_more, "field 'mAuthText'", TextView.class);
    }

    @Override
    public void unbind() {
        final CorpusAuthorMoreActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBackView = null;
        target.mReloadView = null;
        target.mSwitcher = null;
        target.mListView = null;
        target.mAuthText = null;
    }
}
