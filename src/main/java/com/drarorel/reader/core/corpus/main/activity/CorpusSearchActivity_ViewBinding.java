/*
 * Connects CorpusSearchActivity to its layout. It finds the clear button, keyword box and back
 * button by id, casts them onto the activity's fields, and routes both button clicks into the
 * activity's onClick. unbind undoes all of this, and a second call throws.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 文件：activity_corpus_search.xml
 */
public class CorpusSearchActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public CorpusSearchActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    public View clearView;
    public View backView;

    public CorpusSearchActivity_ViewBinding(final CorpusSearchActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        View mClearView = Utils.findRequiredView(source, R.id.corpus_search_clear, "field 'mClearView' and method 'onClick'");
        target.mClearView = Utils.castView(mClearView, R.id.corpus_search_clear, "field 'mClearView'", ImageView.class);
        clearView = mClearView;
        // Clear and back both go through DebouncingOnClickListener into target.onClick, which chooses
        // by view id.
        mClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View mKeyWordView = Utils.findRequiredView(source, R.id.corpus_search_keyword, "field 'mKeyWordView'");
        // No listener is set on the keyword box here; the activity's init attaches its text
        // watcher and editor action listener.
        target.mKeyWordView = Utils.castView(mKeyWordView, R.id.corpus_search_keyword, "field 'mKeyWordView'", EditText.class);

        // The back button has no field on the activity; it is looked up only to receive the click
        // listener.
        View back = Utils.findRequiredView(source, R.id.corpus_search_back, "method 'onClick'");
        backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusSearchActivity corpusSearchActivity = this.target;
        // The activity's field references are released here, but the views themselves are not
        // touched beyond their click listeners.
        if (corpusSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            corpusSearchActivity.mClearView = null;
            corpusSearchActivity.mKeyWordView = null;

            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
