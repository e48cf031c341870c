/*
 * Attaches JournalSearchHolderFragment's six view fields to the given layout and wires its
 * listeners. The filter, delete and search views all call onClick(View), which branches on the
 * view id, and list item clicks call onItemClick with the row position. The search button gets no
 * field on the fragment; it is kept here only so its listener can be removed. unbind works once:
 * it nulls every field, removes all four listeners, and throws IllegalStateException when called
 * again.
 */
package com.drarorel.reader.core.search.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

public class JournalSearchHolderFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public JournalSearchHolderFragment target;

    public View filterTrigger;
    public View deleteTrigger;
    public View screenView;
    public View searchTrigger;

    public JournalSearchHolderFragment_ViewBinding(final JournalSearchHolderFragment target, View source) {
        this.target = target;

        // One lookup serves both the field and the click listener, and the description names both
        // uses, so an error for a missing view says what needed it.
        View view = Utils.findRequiredView(source, R.id.fragment_general_search_filter, "field 'mFilterView' and method 'onClick'");
        target.mFilterView = Utils.castView(view, R.id.fragment_general_search_filter, "field 'mFilterView'", TextView.class);
        this.filterTrigger = view;
        // Debounced, so a quick double tap on the filter does not open and close the list in one
        // go.
        filterTrigger.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTexBoxView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_textbox, "field 'mTexBoxView'"), R.id.fragment_general_search_textbox, "field 'mTexBoxView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_general_search_delete, "field 'mDeleteView' and method 'onClick'");
        target.mDeleteView = Utils.castView(view, R.id.fragment_general_search_delete, "field 'mDeleteView'", ImageView.class);
        this.deleteTrigger = view;
        deleteTrigger.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mShadowView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_shadow, "field 'mShadowView'"), R.id.fragment_general_search_shadow, "field 'mShadowView'", ShadowView.class);
        target.mTchBoxView = Utils.castView(Utils.findRequiredView(source, R.id.fragment_general_search_tchtext, "field 'mTchBoxView'"), R.id.fragment_general_search_tchtext, "field 'mTchBoxView'", TouchTextView.class);
        // The list gets an item-click listener rather than a click listener, so the row position
        // reaches the fragment.
        view = Utils.findRequiredView(source, R.id.fragment_general_search_screen, "field 'mScreenView' and method 'onItemClick'");
        target.mScreenView = Utils.castView(view, R.id.fragment_general_search_screen, "field 'mScreenView'", MuxListView.class);
        this.screenView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                target.onItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_general_search_search, "method 'onClick'");
        this.searchTrigger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after this.target has been set to
        // null.
        JournalSearchHolderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterView = null;
        target.mTexBoxView = null;
        target.mDeleteView = null;
        target.mShadowView = null;
        target.mTchBoxView = null;
        target.mScreenView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        this.filterTrigger.setOnClickListener(null);
        this.filterTrigger = null;
        this.deleteTrigger.setOnClickListener(null);
        this.deleteTrigger = null;
        ((AdapterView<?>) this.screenView).setOnItemClickListener(null);
        this.screenView = null;
        this.searchTrigger.setOnClickListener(null);
        this.searchTrigger = null;

    }
}
