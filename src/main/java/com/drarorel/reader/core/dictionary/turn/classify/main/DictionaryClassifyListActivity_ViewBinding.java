/*
 * Connects DictionaryClassifyListActivity to its layout. The constructor resolves the title and
 * all-view text fields into the activity. It also hooks the finish, search and bottom views so
 * their clicks reach the activity's OnClick, which tells them apart by view id. unbind clears the
 * two text fields, detaches all three listeners and refuses a second call.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryClassifyListActivity_ViewBinding implements Unbinder {

    public DictionaryClassifyListActivity target;
    public View finishView;
    public View searchView;
    public View bottomView;

    public DictionaryClassifyListActivity_ViewBinding(DictionaryClassifyListActivity target, View source) {
        this.target = target;
        // findRequiredView throws with the quoted field name when the id is missing from the
        // layout, and castView throws when the view is not a TextView, so a layout mismatch shows
        // up at bind time.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_classify_list_title, "field 'mTitleView'"), R.id.dictionary_classify_list_title, "field 'mTitleView'", TextView.class);
        target.mAllView = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_classify_all, "field 'mAllView'"), R.id.dictionary_classify_all, "field 'mAllView'", TextView.class);
        // The three click views are kept in fields only so unbind can remove their listeners; the
        // activity itself never holds them.
        View view = Utils.findRequiredView(source, R.id.dictionary_classify_list_finish, "method 'OnClick'");
        finishView = view;
        // Clicks pass through a debouncing listener, so a second tap that arrives too soon is
        // ignored instead of, for example, opening the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_classify_list_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_classify_bottom, "method 'OnClick'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryClassifyListActivity target = this.target;
        // A null target means unbind already ran, and a second call is rejected instead of failing
        // on the cleared view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.mTitleView = null;
        target.mAllView = null;

        // Each listener is removed so these views no longer reach the activity through the
        // forwarding listeners.
        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
