/*
 * Binds DictionaryCatalogEntryListActivity's title view from the layout. It also routes debounced
 * clicks on the finish view to the activity's no-argument OnClick, discarding the clicked view.
 * unbind() clears the title field and the click listener, and throws if called a second time.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class DictionaryCatalogEntryListActivity_ViewBinding implements Unbinder {
    public DictionaryCatalogEntryListActivity target;

    /**
     * Kept so that unbind can detach the listener it set.
     */
    public View finishView;

    public DictionaryCatalogEntryListActivity_ViewBinding(final DictionaryCatalogEntryListActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.catalog_entry_list_title, "field 'mTitleView'"), R.id.catalog_entry_list_title, "field 'mTitleView'", TextView.class);
        // Throws at bind time if the layout lacks the finish view.
        View view = Utils.findRequiredView(source, R.id.catalog_entry_list_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryCatalogEntryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
