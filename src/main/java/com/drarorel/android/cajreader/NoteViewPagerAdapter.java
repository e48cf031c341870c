/*
 * A pager adapter over a fixed list of ready-made page views. Each page's key object is the view
 * itself, so isViewFromObject is an identity check. Pages are added to and removed from the
 * container as the pager asks, and the count is read live from the list.
 */
package com.drarorel.android.cajreader;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

class NoteViewPagerAdapter extends PagerAdapter {

    public final ArrayList views;
    public final CatalogNoteDialog fragment;

    public NoteViewPagerAdapter(CatalogNoteDialog fragment, ArrayList views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

}
