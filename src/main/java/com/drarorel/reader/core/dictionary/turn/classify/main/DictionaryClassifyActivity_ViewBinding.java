/*
 * Connects DictionaryClassifyActivity to its inflated layout. The constructor looks up the tab
 * layout and the pager and stores them in the activity's fields, then routes clicks on the finish
 * and search views to the activity's OnClick. unbind undoes this by clearing the activity's fields
 * and both click listeners, and it accepts only one call.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryClassifyActivity_ViewBinding implements Unbinder {

    public DictionaryClassifyActivity target;
    public View finishView;
    public View searchView;

    public DictionaryClassifyActivity_ViewBinding(DictionaryClassifyActivity target, View source) {
        this.target = target;
        // findRequiredView throws with the quoted field name when the id is missing from the
        // layout, and castView throws when the view has the wrong type, so a layout mismatch fails
        // at bind time.
        target.mTaberLayout = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_classify_tabs, "field 'mTaberLayout'"), R.id.dictionary_classify_tabs, "field 'mTaberLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.dictionary_classify_viewpager, "field 'mViewPager'"), R.id.dictionary_classify_viewpager, "field 'mViewPager'", ViewPager.class);
        // Each click view is kept in a field so unbind can detach its listener. The debouncing
        // wrapper drops a click that follows another too closely.
        View view = Utils.findRequiredView(source, R.id.dictionary_classify_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_classify_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryClassifyActivity target = this.target;
        // A cleared target marks a second unbind, which is rejected with an explicit message.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTaberLayout = null;
        target.mViewPager = null;

        // Removing the listeners drops the views' references to the activity, which each
        // forwarding listener holds.
        finishView.setOnClickListener(null);
        finishView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
