/*
 * Butter Knife binding for the dictionary page. The constructor stores the tab bar and pager found
 * in the root view into the fragment's fields, and unbind clears both once, throwing on a second
 * call. Either lookup throws at bind time if the layout lacks the id or the view has the wrong
 * type.
 */
package com.drarorel.reader.core.collection.subs.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class DictionaryCollectionFragment_ViewBinding implements Unbinder
{
    public DictionaryCollectionFragment target;

    public DictionaryCollectionFragment_ViewBinding(DictionaryCollectionFragment target, View view)
    {
        this.target = target;
        target.mTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_collection_tabs, "field 'mTabLayout'"), R.id.dictionary_collection_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.dictionary_collection_vp, "field 'mViewPager'"), R.id.dictionary_collection_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        DictionaryCollectionFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
        }
    }

}
