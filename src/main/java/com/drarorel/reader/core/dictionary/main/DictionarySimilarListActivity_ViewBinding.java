/*
 * Binds DictionarySimilarListActivity to its layout. The constructor sets mContentView and sends
 * clicks on the finish and search views to the activity's OnClick through debouncing listeners.
 * unbind clears the field and both listeners, and it throws if called twice.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionarySimilarListActivity_ViewBinding implements Unbinder {
    public DictionarySimilarListActivity target;

    public View finishView;
    public View searchView;

    public DictionarySimilarListActivity_ViewBinding(final DictionarySimilarListActivity target, View source) {
        this.target = target;

        View view;
        // The content view must exist and be a MonitorView, or binding fails with an error naming
        // mContentView.
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_similar_list_content, "field 'mContentView'"),
                R.id.dictionary_similar_list_content, "field 'mContentView'", MonitorView.class);
        // finishView and searchView are kept only so unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.dictionary_similar_list_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_similar_list_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionarySimilarListActivity target = this.target;
        // A cleared target marks an earlier unbind, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContentView = null;

        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
