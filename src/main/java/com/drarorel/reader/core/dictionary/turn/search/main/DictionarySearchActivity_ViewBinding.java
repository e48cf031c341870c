/*
 * Connects DictionarySearchActivity to its layout. The constructor finds, casts and stores each
 * required view on the activity. The back, search, filter and delete views forward clicks to
 * OnClick, and the filter list forwards item taps to onItemClick with the row position. Call
 * unbind at most once; it clears the activity's fields and removes every listener attached here.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionarySearchActivity_ViewBinding implements Unbinder {
    public DictionarySearchActivity target;
    /**
     * These views are kept only so unbind can detach their listeners. The back and search views
     * have no field on the activity.
     */
    public View viewFilter;
    public View viewDelete;
    public View viewScreen;
    public View viewBack;
    public View viewSearch;

    public DictionarySearchActivity_ViewBinding(final DictionarySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws on a type mismatch,
        // so layout changes surface here at startup.
        view = Utils.findRequiredView(source, R.id.dictionary_search_filter, "field 'mFilterView' and method 'OnClick'");
        target.mFilterView = Utils.castView(view, R.id.dictionary_search_filter, "field 'mFilterView'", TextView.class);
        viewFilter = view;
        // The debouncing listener drops rapid repeat taps. All four click targets share OnClick,
        // which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mTexBoxView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_search_textbox, "field 'mTexBoxView'"), R.id.dictionary_search_textbox, "field 'mTexBoxView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dictionary_search_delete, "field 'mDeleteView' and method 'OnClick'");
        target.mDeleteView = Utils.castView(view, R.id.dictionary_search_delete, "field 'mDeleteView'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mShadowView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_search_shadow, "field 'mShadowView'"), R.id.dictionary_search_shadow, "field 'mShadowView'", ShadowView.class);
        target.mTchBoxView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_search_tchtext, "field 'mTchBoxView'"), R.id.dictionary_search_tchtext, "field 'mTchBoxView'", TouchTextView.class);
        view = Utils.findRequiredView(source, R.id.dictionary_search_screen, "field 'mScreenView' and method 'onItemClick'");
        target.mScreenView = Utils.castView(view, R.id.dictionary_search_screen, "field 'mScreenView'", MuxListView.class);
        viewScreen = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                target.onItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_search_back, "method 'OnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_search_search, "method 'OnClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DictionarySearchActivity bound = this.target;
        // target is null after a first unbind, so a repeat call throws.
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulls the activity's view fields so the views can be released. Code that runs after
            // this sees null, which is why the delete branch in OnClick checks its fields.
            bound.mFilterView = null;
            bound.mTexBoxView = null;
            bound.mDeleteView = null;
            bound.mShadowView = null;
            bound.mTchBoxView = null;
            bound.mScreenView = null;
            this.viewFilter.setOnClickListener(null);
            this.viewFilter = null;
            this.viewDelete.setOnClickListener(null);
            this.viewDelete = null;
            ((AdapterView) this.viewScreen).setOnItemClickListener(null);
            this.viewScreen = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewSearch.setOnClickListener(null);
            this.viewSearch = null;
        }
    }
}
