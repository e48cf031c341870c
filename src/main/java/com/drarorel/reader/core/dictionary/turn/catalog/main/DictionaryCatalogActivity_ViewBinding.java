/*
 * Connects DictionaryCatalogActivity to its layout. It looks up the title, tab and pager views and
 * stores them in the activity's public fields. It also routes clicks on the finish view to the
 * activity's OnClick. Clicks pass through DebouncingOnClickListener, which collapses rapid
 * repeated clicks into one. unbind() clears those fields and the listener, and it can succeed only
 * once.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

public class DictionaryCatalogActivity_ViewBinding implements Unbinder {
    public DictionaryCatalogActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    public View finishView;

    public DictionaryCatalogActivity_ViewBinding(final DictionaryCatalogActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.catalog_title, "field 'mTitleView'"), R.id.catalog_title, "field 'mTitleView'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.catalog_tabs, "field 'mTabLayout'"), R.id.catalog_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager2 = Utils.castView(Utils.findRequiredView(source, R.id.catalog_vp, "field 'mViewPager2'"), R.id.catalog_vp, "field 'mViewPager2'", ViewPager2.class);
        // findRequiredView throws when the layout lacks the id, so a missing finish view fails at
        // bind time rather than on the first click.
        View view = Utils.findRequiredView(source, R.id.catalog_finish, "method 'OnClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mTabLayout = null;
        target.mViewPager2 = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
