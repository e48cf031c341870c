/*
 * Wires the activity's views for Butter Knife. The constructor looks up the tab bar, pager and
 * back view in the given root, stores them into the activity's fields, and puts a click listener
 * on the back view that calls onClick. unbind reverses this once, clearing the fields and the
 * listener.
 */
package com.drarorel.reader.core.collection.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CollectionActivity_ViewBinding implements Unbinder
{
    public CollectionActivity target;

    public View backView;

    public CollectionActivity_ViewBinding(final CollectionActivity target, View view)
    {
        this.target = target;
        // findRequiredView throws when the root has no view with this id, and castView throws when
        // the view is not the expected type, so a layout change surfaces here at bind time.
        target.mTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.collection_tabs, "field 'mTabLayout'"), R.id.collection_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.collection_viewpager, "field 'mViewPager'"), R.id.collection_viewpager, "field 'mViewPager'", ViewPager.class);
        View back = Utils.findRequiredView(view, R.id.collection_back, "method 'onClick'");
        this.backView = back;
        // Taps on the back view go through a DebouncingOnClickListener into the activity's onClick.
        back.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }

        });
    }

    @Override
    public void unbind()
    {
        CollectionActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            // Detaching the listener drops its reference to the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }

}
