/*
 * Connects CorpusSearchActivity to its inflated layout. It looks up the clear icon, keyword field
 * and back button, stores the first two in the activity's fields, and routes clicks on the clear
 * icon and back button to the activity's onClick; unbind reverses all of this.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusSearchActivity_ViewBinding implements Unbinder {
    public CorpusSearchActivity target;
    public View clearView;
    public View backView;

    public CorpusSearchActivity_ViewBinding(CorpusSearchActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.corpus_search_clear, "field 'mClearView' and method 'onClick'");
        target.mClearView = Utils.castView(view, R.id.corpus_search_clear, "field 'mClearView'", ImageView.class);
        clearView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mKeyWordView = Utils.findRequiredViewAsType(source, R.id.corpus_search_keyword, "field 'mKeyWordView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.corpus_search_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusSearchActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mClearView = null;
        target.mKeyWordView = null;
        // Removing the listeners drops their references to the activity.
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
