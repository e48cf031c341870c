/*
 * Butter Knife binder for the search result fragment. The constructor finds the search_result_tabs
 * and search_result_pager views in the given root. It casts them to TabLayout and ViewPager2 and
 * stores them in the target, and unbind clears both fields.
 */
package com.drarorel.reader.core.reading.subs;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class ReadingSearchResultFragment_ViewBinding implements Unbinder {
    public ReadingSearchResultFragment target;

    public ReadingSearchResultFragment_ViewBinding(ReadingSearchResultFragment target, View view) {
        this.target = target;

        // findRequiredView throws when a view is missing, and castView throws when the view has
        // another type.
        target.mTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.search_result_tabs, "field 'mTabLayout'"),
                R.id.search_result_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.search_result_pager, "field 'mViewPager'"),
                R.id.search_result_pager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ReadingSearchResultFragment target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
