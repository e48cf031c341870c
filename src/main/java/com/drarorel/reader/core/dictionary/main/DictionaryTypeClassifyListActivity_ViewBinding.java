/*
 * Binds the title view of DictionaryTypeClassifyListActivity and sends clicks on its finish and
 * search views to the same target.OnClick, passing the clicked view. unbind clears the field and
 * both listeners. The one-argument constructor binds against the window's decor view, so the
 * activity's content must already be set.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

/**
 * Binds the title of DictionaryTypeClassifyListActivity and routes its back and search buttons to
 * target.OnClick, in the form of the other generated bindings.
 */
public class DictionaryTypeClassifyListActivity_ViewBinding implements Unbinder {
    public DictionaryTypeClassifyListActivity target;
    public View viewFinish;
    public View viewSearch;

    public DictionaryTypeClassifyListActivity_ViewBinding(DictionaryTypeClassifyListActivity target) {
        // The decor view spans the whole window, so it contains every id in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public DictionaryTypeClassifyListActivity_ViewBinding(final DictionaryTypeClassifyListActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.dictionary_type_list_title, "field 'mTitleView'", TextView.class);
        viewFinish = Utils.findRequiredView(source, R.id.dictionary_type_list_finish, "method 'OnClick'");
        viewFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        viewSearch = Utils.findRequiredView(source, R.id.dictionary_type_list_search, "method 'OnClick'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryTypeClassifyListActivity bound = this.target;
        // Works only once: a second unbind throws.
        if (bound == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        bound.mTitleView = null;
        // Each listener is removed because each anonymous listener holds target.
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
