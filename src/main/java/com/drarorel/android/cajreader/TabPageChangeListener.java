/*
 * Keeps the tab bar and the remembered tab in step with the pager. On each page selection it moves
 * the tab bar to that index and stores the index in CatalogNoteDialog's static lastTab. Scroll
 * callbacks are ignored.
 */
package com.drarorel.android.cajreader;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final CatalogNoteDialog fragment;
    public final SegmentTabLayout layout;

    public TabPageChangeListener(CatalogNoteDialog fragment, SegmentTabLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        layout.setCurrentTab(position);
        CatalogNoteDialog.setLastTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
