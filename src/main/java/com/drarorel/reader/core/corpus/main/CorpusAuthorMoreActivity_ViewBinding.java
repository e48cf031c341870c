/*
 * Binds the five annotated views of CorpusAuthorMoreActivity from its layout and clears them on
 * unbind. Each lookup is required, so a missing id or wrong view type fails at bind time with the
 * quoted field name in the message.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusAuthorMoreActivity_ViewBinding implements Unbinder {
    public CorpusAuthorMoreActivity target;

    public CorpusAuthorMoreActivity_ViewBinding(CorpusAuthorMoreActivity target, View source) {
        this.target = target;

        target.mBackView = Utils.findRequiredView(source, R.id.iv_back_corpus_author_more, "field 'mBackView'");
        target.mReloadView = Utils.findRequiredView(source, R.id.ll_failure_corpus_author_more, "field 'mReloadView'");
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.va_switcher_corpus_author_more, "field 'mSwitcher'", ViewAnimator.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_corpus_author_more, "field 'mListView'", ListView.class);
        target.mAuthText = Utils.findRequiredViewAsType(source, R.id.tv_title_corpus_author_more, "field 'mAuthText'", TextView.class);
    }

    @Override
    public void unbind() {
        CorpusAuthorMoreActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call, which also leaves
        // the activity's view fields null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackView = null;
        target.mReloadView = null;
        target.mSwitcher = null;
        target.mListView = null;
        target.mAuthText = null;
    }
}
