/*
 * Moves the pager to the tapped tab's index. When the page changes, the pager's change listener
 * records the new tab. Reselecting the current tab does nothing.
 */
package com.drarorel.android.cajreader;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectSync implements OnTabSelectListener {

    public final CatalogNoteDialog fragment;
    public final ViewPager pager;

    public TabSelectSync(CatalogNoteDialog fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public void onTabSelect(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

}
